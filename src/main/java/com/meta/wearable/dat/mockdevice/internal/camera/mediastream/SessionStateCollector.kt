/*
 * Turns session state changes into stream messages on the service, acting only when a state
 * differs from the last one seen. Pausing mid-stream sets awaitingResumeRestart and sends a
 * user-pause stop; a later PAUSED-to-RUNNING change sends a resume only if that flag is still set.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

internal class SessionStateCollector(
    private var previousState: SessionState?,
    private val service: MediaStreamingWarpService,
) : FlowCollector<SessionState> {

  override suspend fun emit(value: SessionState) {
    when {
      value == SessionState.PAUSED && previousState != SessionState.PAUSED -> {
        if (service.isStreamingActive.get()) {
          service.awaitingResumeRestart = true
          service.sendStreamStoppedForUserPause()
        }
      }
      value == SessionState.RUNNING && previousState == SessionState.PAUSED -> {
        if (service.awaitingResumeRestart) {
          service.awaitingResumeRestart = false
          service.sendStreamResume()
        }
      }
      value == SessionState.STOPPED && previousState != SessionState.STOPPED -> {
        // Session stopped: no resume will follow, so tell the client the stream is ending.
        service.awaitingResumeRestart = false
        if (service.isStreamingActive.get()) {
          service.sendStreamStoppedForSystemShutdown()
        }
      }
    }
    // Updated after each emission, so two PAUSED values in a row send the stop only once.
    previousState = value
  }
}
