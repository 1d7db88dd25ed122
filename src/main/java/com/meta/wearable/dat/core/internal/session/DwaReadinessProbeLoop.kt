/*
 * Polls DWA readiness for a started session, then either runs onReady or deactivates sourceChannel
 * and reports an error. Probing stops early once the channel is inactive or the session leaves
 * STARTED. Teardown on either failure path happens only when tryDeactivateCurrentChannel returns
 * true.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.LocalChannel
import com.meta.wearable.dat.core.session.DeviceSessionState

import kotlinx.coroutines.delay

// ---- Private helpers ----

// Periodically probes DWA to determine when the device is truly ready.
// An inactive channel or a session no longer STARTED ends probing as a failure.
internal suspend fun SessionChannel.runDwaReadinessProbeLoop(
    sessionId: String,
    onReady: () -> Unit,
    sourceChannel: LocalChannel,
) {
  BLog.i("DAT:CORE:SessionChannel", "Starting DWA readiness probe for session $sessionId")
  // The deadline is taken before the first one-second wait, so that wait uses part of the 15
  // seconds.
  val deadline = elapsedRealtimeMs() + 15000L
  delay(1000L)
  var dwaReady = false
  if (checkActive() && datSession.state.value == DeviceSessionState.STARTED) {
    dwaReady = attemptDwaReadinessProbe()
    // The deadline is checked before the delay, so a check passing at 14.9s still probes near
    // 15.9s.
    while (!dwaReady && elapsedRealtimeMs() < deadline) {
      delay(1000L)
      if (!checkActive() || datSession.state.value != DeviceSessionState.STARTED) break
      dwaReady = attemptDwaReadinessProbe()
    }
  }
  if (dwaReady) {
    BLog.i("DAT:CORE:SessionChannel", "DWA readiness probe: DWA confirmed reachable")
    try {
      onReady()
    } catch (e: Exception) {
      BLog.e("DAT:CORE:SessionChannel", "Failed to restore capabilities after session reconnect", e)
      if (tryDeactivateCurrentChannel(sourceChannel)) {
        onDeactivated()
        if (datSession.state.value != DeviceSessionState.STOPPED) {
          datSession.processError(SessionError.START_ERROR_GENERIC)
        }
      }
    }
  } else {
    // STARTED is read again here, so a session that left STARTED while probing gets no error from
    // this path.
    if (
        datSession.state.value == DeviceSessionState.STARTED &&
            tryDeactivateCurrentChannel(sourceChannel)
    ) {
      BLog.e(
          "DAT:CORE:SessionChannel",
          "DWA readiness probe failed — DWA not reachable within 15000ms for session $sessionId",
      )
      onDeactivated()
      datSession.processError(SessionError.START_ERROR_DWA_UNAVAILABLE)
      datSession.onStateUpdate(sessionId, DeviceSessionState.STOPPED)
    }
  }
}
