/*
 * Turns a device flow into a state held in an application-wide scope on the IO dispatcher, so
 * activeDevice reads its latest value and activeDeviceFlow exposes that same state.
 */
package com.meta.wearable.dat.core.selectors

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.types.DeviceIdentifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Base implementation of [DeviceSelector]. */
public abstract class DeviceSelectorBase(deviceFlow: Flow<DeviceIdentifier?>) : DeviceSelector {
  private val scope: CoroutineScope = WearableCoroutineScopes.applicationScope(WearableDispatchers.io())
  /**
   * Eager sharing starts collecting at construction, so the initial null is replaced as soon as
   * the flow emits.
   */
  private val activeDeviceState: StateFlow<DeviceIdentifier?> =
      deviceFlow.stateIn(scope, SharingStarted.Eagerly, null)

  override fun activeDevice(): DeviceIdentifier? = activeDeviceState.value

  override fun activeDeviceFlow(): Flow<DeviceIdentifier?> = activeDeviceState
}
