/*
 * Simulates capacitive-touch gestures against the remote session service. Each gesture first
 * reports a SessionInput from the captouch source with the one-finger actuator, then applies its
 * effect to the session. A tap toggles pause, so two taps return the session to its starting pause
 * state; tap-and-hold ends the session through stop.
 */
package com.meta.wearable.dat.mockdevice.internal.captouch

import com.facebook.debug.log.BLog
import com.meta.coreux.session.experimental.proto.SessionInput
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.internal.session.RemoteSessionService

/** Real implementation of MockCaptouchKit wired to the session service. */
internal class MockCaptouchKitImpl(private val remoteSessionService: RemoteSessionService) :
    MockCaptouchKit {

  override fun tap() {
    BLog.d(TAG, "Simulating captouch single tap")
    remoteSessionService.sendSessionInput(
        source = SessionInput.Source.CAPTOUCH,
        gesture = SessionInput.Gesture.SINGLE_TAP,
        actuator = SessionInput.Actuator.CAPTOUCH_1F,
    )
    // Single-tap toggles the session's pause state
    remoteSessionService.togglePause()
  }

  override fun tapAndHold() {
    BLog.d(TAG, "Simulating captouch tap-and-hold (will stop session)")
    remoteSessionService.sendSessionInput(
        source = SessionInput.Source.CAPTOUCH,
        gesture = SessionInput.Gesture.HOLD,
        actuator = SessionInput.Actuator.CAPTOUCH_1F,
    )
    // Runs after the HOLD input, so that input is sent before the session is stopped.
    remoteSessionService.stop()
  }

  private companion object {
    const val TAG = "MockCaptouchKitImpl"
  }
}
