package com.meta.wearable.dat.core.internal.registration

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether a target device is available to register with.
 */
interface DeviceDetectionProvider {
  /** Emits whether a target device is available while detection runs. */
  val deviceAvailabilityStream: Flow<Boolean>

  val isStarted: Boolean

  fun start()

  fun stop()

  /** Checks now whether a target device is available. */
  fun checkForTargetDevices(): Boolean
}
