package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.flow.Flow

/**
 * Chooses the device a session or stream works with.
 */
public interface DeviceSelector {
  /** The device chosen now, or null when none fits. */
  public fun activeDevice(): DeviceIdentifier?

  /** The chosen device over time. */
  public fun activeDeviceFlow(): Flow<DeviceIdentifier?>
}
