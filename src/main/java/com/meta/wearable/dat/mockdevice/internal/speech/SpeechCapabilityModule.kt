/*
 * Packages the speech capability as a module: it builds one SpeechCapabilityHandler from the given
 * session observer, permission check and event sender, and hands that same instance out and resets
 * it on disconnect.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

/** Module for the speech recognition capability. */
internal class SpeechCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    sendSpeechEvent: (ByteArray) -> Unit,
) : CapabilityModule {

  public override val capability: Capability = Capability.CAPABILITY_SPEECH

  /** The shared handler instance for speech lifecycle control. */
  public val handler: SpeechCapabilityHandler =
      SpeechCapabilityHandler(sessionStateObserver, isPermissionGranted, sendSpeechEvent)

  /**
   * Every call returns the shared handler, so locale, transcription source and engine factory set
   * on it apply to each client.
   */
  public override fun createHandler(): CapabilityHandler = handler

  public override fun onDisconnect() {
    // This clears listening and stops any live engine; the session-state job keeps running until
    // deactivate.
    handler.resetState()
  }
}
