/*
 * Turns a stream of heartbeat events into observable state: each event passed to
 * onHeartbeatReceived updates the StateFlows for signal, wear, hinge and battery, and marks the
 * DWA Available. Each heartbeat also restarts a timeout coroutine in the supplied scope, and if
 * that coroutine runs to the end it flips availability back to Unavailable. A single lock covers
 * the sequence counter, the timeout job and the availability change. reset and stop return every
 * flow to its initial value.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.dwa.protos.DonState
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import com.meta.wearable.dat.dwa.protos.HingeState
import com.meta.wearable.dat.dwa.protos.SignalQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Monitors DWA heartbeat events and provides reactive availability state.
 *
 * Consumes [HeartbeatEvent]s passed to [onHeartbeatReceived]. If no heartbeat is received
 * within [timeoutMs], transitions to [DwaAvailability.Unavailable].
 */
internal class DwaHeartbeatMonitor(private val scope: CoroutineScope, private val timeoutMs: Long = DEFAULT_TIMEOUT_MS) {

  companion object {
    private const val TAG = "DAT:HeartbeatMonitor"
    /**
     * Each heartbeat restarts this window, so availability drops only after 5 seconds with no
     * heartbeat at all.
     */
    const val DEFAULT_TIMEOUT_MS = 5_000L
  }

  /** Availability of the DWA running on the device. */
  sealed interface DwaAvailability {
    data object Available : DwaAvailability
    data object Unavailable : DwaAvailability
  }

  /**
   * Guards timeoutJob and lastSequenceNumber, and keeps an availability change and the re-arming
   * of the timeout as one step.
   */
  private val lock = Any()
  private var timeoutJob: Job? = null
  /**
   * -1 means no heartbeat has been seen yet, so the first event after construction or reset is
   * never reported as a gap.
   */
  private var lastSequenceNumber: Long = -1

  private val _availability = MutableStateFlow<DwaAvailability>(DwaAvailability.Unavailable)
  internal val availability: StateFlow<DwaAvailability> = _availability.asStateFlow()

  private val _signalQuality = MutableStateFlow(SignalQuality.SIGNAL_QUALITY_UNKNOWN)
  internal val signalQuality: StateFlow<SignalQuality> = _signalQuality.asStateFlow()

  private val _rawSignalStrength = MutableStateFlow(0)
  internal val rawSignalStrength: StateFlow<Int> = _rawSignalStrength.asStateFlow()

  private val _donState = MutableStateFlow(DonState.DON_STATE_UNKNOWN)
  internal val donState: StateFlow<DonState> = _donState.asStateFlow()

  private val _hingeState = MutableStateFlow(HingeState.HINGE_STATE_UNKNOWN)
  internal val hingeState: StateFlow<HingeState> = _hingeState.asStateFlow()

  private val _batteryLevel = MutableStateFlow(0)
  internal val batteryLevel: StateFlow<Int> = _batteryLevel.asStateFlow()

  /** Called when an [HeartbeatEvent] arrives. */
  internal fun onHeartbeatReceived(event: HeartbeatEvent) {
    BLog.d(TAG, "Heartbeat received: seq=${event.sequenceNumber} quality=${event.signalQuality}")

    synchronized(lock) {
      // For example, with a last value of 7, an event with 9 logs "expected 8, got 9". Repeated or
      // lower numbers are also reported. Every event is still accepted, and its number becomes the
      // new baseline.
      if (lastSequenceNumber >= 0 && event.sequenceNumber != lastSequenceNumber + 1) {
        BLog.w(TAG, "Sequence gap: expected ${lastSequenceNumber + 1}, got ${event.sequenceNumber}")
      }
      lastSequenceNumber = event.sequenceNumber
    }

    // These flows are written outside the lock, and each event replaces the previous values as a
    // whole.
    _signalQuality.value = event.signalQuality
    _rawSignalStrength.value = event.rawSignalStrength
    _donState.value = event.donState
    _hingeState.value = event.hingeState
    _batteryLevel.value = event.batteryLevel

    synchronized(lock) {
      if (_availability.value is DwaAvailability.Unavailable) {
        _availability.value = DwaAvailability.Available
      }

      // This runs under the same lock as the Available transition, so a timeout that fires
      // concurrently cannot set Unavailable between the two steps and leave them out of order.
      resetTimeout()
    }
  }

  private fun resetTimeout() {
    synchronized(lock) {
      // Cancelling the previous job means only the most recent heartbeat's window can expire.
      timeoutJob?.cancel()
      timeoutJob =
          scope.launch {
            delay(timeoutMs)
            synchronized(lock) {
              // If a newer heartbeat cancelled this job while it waited for the lock, this throws
              // CancellationException and the stale timeout never marks the DWA Unavailable.
              ensureActive()
              BLog.w(TAG, "Heartbeat timeout (${timeoutMs}ms) — DWA unavailable")
              _availability.value = DwaAvailability.Unavailable
            }
          }
    }
  }

  /** Resets all state to its defaults. */
  internal fun reset() {
    // The pending timeout is cancelled before anything else, so it cannot fire after the reset.
    synchronized(lock) {
      timeoutJob?.cancel()
      timeoutJob = null
      lastSequenceNumber = -1
    }
    _availability.value = DwaAvailability.Unavailable
    _signalQuality.value = SignalQuality.SIGNAL_QUALITY_UNKNOWN
    _rawSignalStrength.value = 0
    _donState.value = DonState.DON_STATE_UNKNOWN
    _hingeState.value = HingeState.HINGE_STATE_UNKNOWN
    _batteryLevel.value = 0
    BLog.d(TAG, "Monitor reset")
  }

  /** Stop monitoring entirely. */
  internal fun stop() {
    // Stopping is the same as a reset plus a log line, so a later heartbeat makes the monitor
    // active again.
    reset()
    BLog.d(TAG, "Monitor stopped")
  }
}
