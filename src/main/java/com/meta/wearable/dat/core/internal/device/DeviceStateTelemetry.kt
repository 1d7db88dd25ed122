/*
 * Turns device state, error reasons and thermal changes into analytics events while limiting how
 * often each kind is sent. Callers pass raw enums to the record methods. Each method decides under
 * a lock on the instance whether to send, updating the shared timestamps or last thermal level as
 * it does. It then calls the emitter outside that lock. The clock and the three emitters are
 * constructor parameters, so the defaults that build and log analytics events can be replaced.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEventType
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.HingeState
import com.meta.wearable.dat.core.types.ThermalLevel
import java.util.concurrent.TimeUnit

/**
 * Rate-limited emitter for device-state and error telemetry events.
 *
 * `DEVICE_STATE_SNAPSHOT` is throttled to at most one event per 60-second window, and `ERROR`
 * to at most one event per reason per window; `DEVICE_STATE_THERMAL_CHANGED` is emitted only on
 * thermal transitions (no timer).
 */
public class DeviceStateTelemetry(
    private val deviceIdentifier: DeviceIdentifier,
    private val nowNanos: () -> Long = { System.nanoTime() },
    private val emitSnapshot: (DeviceIdentifier, SnapshotFields) -> Unit = { id, snapshot ->
      WearablesSDKDeviceAnalyticsEvent(Analytics)
          .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_STATE_SNAPSHOT)
          .setDeviceIdentifier(id.identifier)
          .setBatteryLevel(snapshot.batteryLevel)
          .setChargingState(snapshot.chargingState)
          .setDonState(snapshot.donState)
          .setHingeState(snapshot.hingeState)
          .setThermalLevel(snapshot.thermalLevel)
          .log()
    },
    private val emitThermalChange: (DeviceIdentifier, String) -> Unit = { id, thermalLevel ->
      WearablesSDKDeviceAnalyticsEvent(Analytics)
          .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_STATE_THERMAL_CHANGED)
          .setDeviceIdentifier(id.identifier)
          .setThermalLevel(thermalLevel)
          .log()
    },
    private val emitError: (DeviceIdentifier, String) -> Unit = { id, reason ->
      WearablesSDKDeviceAnalyticsEvent(Analytics)
          .setEventType(WearablesSDKDeviceAnalyticsEventType.ERROR)
          .setDeviceIdentifier(id.identifier)
          .setError(reason)
          .log()
    },
) {

  /** Wire-format fields of a device-state snapshot. */
  public data class SnapshotFields(
      val batteryLevel: Int?,
      val chargingState: String,
      val donState: String,
      val hingeState: String,
      val thermalLevel: String,
  )

  // Null until the first snapshot is sent, so the first call to recordSnapshot is never throttled.
  private var lastSnapshotEmittedNanos: Long? = null
  // Starts as null, so the first recordThermalChange call always sends, because no enum value
  // equals null.
  private var lastThermal: ThermalLevel? = null
  // One timestamp per distinct error reason, so reasons are throttled independently; this class
  // never removes entries.
  private val lastEmittedNanosByReason = HashMap<String, Long>()

  // These `when` expressions cover every enum constant, so adding a constant makes them fail to
  // compile until it is given a wire string.
  private fun wire(state: ChargingState): String =
      when (state) {
        ChargingState.CHARGING -> "charging"
        ChargingState.NOT_CHARGING -> "not_charging"
        ChargingState.UNKNOWN -> "unknown"
      }

  private fun wire(state: DonState): String =
      when (state) {
        DonState.DONNED -> "donned"
        DonState.DOFFED -> "doffed"
        DonState.UNKNOWN -> "unknown"
      }

  private fun wire(state: HingeState): String =
      when (state) {
        HingeState.OPEN -> "open"
        HingeState.CLOSED -> "closed"
        HingeState.UNKNOWN -> "unknown"
      }

  private fun wire(state: ThermalLevel): String =
      when (state) {
        ThermalLevel.NONE -> "none"
        ThermalLevel.LIGHT -> "light"
        ThermalLevel.MODERATE -> "moderate"
        ThermalLevel.SEVERE -> "severe"
        ThermalLevel.CRITICAL -> "critical"
        ThermalLevel.EMERGENCY -> "emergency"
        ThermalLevel.SHUTDOWN -> "shutdown"
        ThermalLevel.UNKNOWN -> "unknown"
      }

  // Example: reason "x" is sent at t=0s. A call at 30s is dropped because 30s < 60s. A call at 60s
  // is sent because the difference equals the window and is not below it. A different reason is
  // unaffected by "x".
  public fun recordError(reason: String) {
    synchronized(this) {
      val now = nowNanos()
      val last = lastEmittedNanosByReason[reason]
      // A dropped call does not update the stored time, so the window always counts from the last
      // event that was actually sent.
      if (last != null && (now - last) < THROTTLE_WINDOW_NANOS) return
      lastEmittedNanosByReason[reason] = now
    }
    // The emitter runs after the lock is released, so slow logging does not block other callers of
    // this instance.
    emitError(deviceIdentifier, reason)
  }

  public fun recordSnapshot(
      batteryLevel: Int?,
      chargingState: ChargingState,
      donState: DonState,
      hingeState: HingeState,
      thermalLevel: ThermalLevel,
  ) {
    synchronized(this) {
      val now = nowNanos()
      val last = lastSnapshotEmittedNanos
      // The same rule as recordError, using one shared timestamp for all snapshots whatever their
      // contents.
      if (last != null && (now - last) < THROTTLE_WINDOW_NANOS) return
      lastSnapshotEmittedNanos = now
    }
    // The enums are converted to wire strings only after the throttle check passes, so dropped
    // calls do no conversion work.
    emitSnapshot(
        deviceIdentifier,
        SnapshotFields(
            batteryLevel = batteryLevel,
            chargingState = wire(chargingState),
            donState = wire(donState),
            hingeState = wire(hingeState),
            thermalLevel = wire(thermalLevel),
        ),
    )
  }

  public fun recordThermalChange(thermalLevel: ThermalLevel) {
    synchronized(this) {
      // Suppresses only repeats of the previous level, with no time limit, so NONE→LIGHT→NONE
      // sends three events.
      if (thermalLevel == lastThermal) return
      lastThermal = thermalLevel
    }
    emitThermalChange(deviceIdentifier, wire(thermalLevel))
  }

  private companion object {
    /**
     * Sixty seconds, expressed as 60,000,000,000 nanoseconds to match the units of nowNanos.
     */
    private val THROTTLE_WINDOW_NANOS = TimeUnit.MINUTES.toNanos(1)
  }
}
