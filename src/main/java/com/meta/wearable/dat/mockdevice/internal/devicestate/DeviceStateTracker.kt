/*
 * Holds device state as one immutable Snapshot inside a StateFlow, so observers of state see each
 * change and the getters return fields of the latest value. A fresh tracker starts powered off,
 * not donned, folded, at battery 100, not charging and with thermal level NONE. Every change goes
 * through update.
 */
package com.meta.wearable.dat.mockdevice.internal.devicestate

import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Tracks battery, charging, thermal, and lifecycle state for the session. */
internal class DeviceStateTracker {
  data class Snapshot(
      val isPoweredOn: Boolean = false,
      val isDonned: Boolean = false,
      val isUnfolded: Boolean = false,
      val batteryLevel: Int = 100,
      val chargingState: ChargingState = ChargingState.NOT_CHARGING,
      val thermalLevel: ThermalLevel = ThermalLevel.NONE,
  )

  private val _state = MutableStateFlow(Snapshot())

  val state: StateFlow<Snapshot> = _state.asStateFlow()

  /**
   * Each getter reads the current value on its own, so two getter calls can see different
   * snapshots if an update lands between them; read state.value once to get a consistent set.
   */
  val batteryLevel: Int
    get() = _state.value.batteryLevel

  val chargingState: ChargingState
    get() = _state.value.chargingState

  val thermalLevel: ThermalLevel
    get() = _state.value.thermalLevel

  val isDonned: Boolean
    get() = _state.value.isDonned

  val isUnfolded: Boolean
    get() = _state.value.isUnfolded

  /** Atomically updates the state using a transform function. */
  fun update(transform: (Snapshot) -> Snapshot) {
    // MutableStateFlow.update retries the transform on contention through compare-and-set, so the
    // transform may run more than once and should have no side effects.
    _state.update(transform)
  }
}
