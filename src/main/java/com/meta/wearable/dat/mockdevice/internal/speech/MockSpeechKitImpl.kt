/*
 * Implements the public mock speech API by logging each call at debug level and then forwarding it
 * unchanged to a SpeechCapabilityHandler. The diagnostic flow is captured from the handler once,
 * when this object is constructed. isListening, by contrast, reads the handler again on every
 * access, so it always reflects the handler's current value.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechKit
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechSource
import kotlinx.coroutines.flow.StateFlow

/** Thin [MockSpeechKit] facade that delegates to [SpeechCapabilityHandler]. */
internal class MockSpeechKitImpl(private val handler: SpeechCapabilityHandler) : MockSpeechKit {

  override val liveSourceDiagnostic: StateFlow<String?> = handler.liveSourceDiagnostic

  override val isListening: Boolean
    get() = handler.isListening

  override fun setLocale(locale: String) {
    BLog.d(TAG, "Setting speech locale: $locale")
    handler.setLocale(locale)
  }

  override fun setTranscriptionSource(source: MockSpeechSource) {
    BLog.d(TAG, "Setting transcription source: $source")
    handler.setTranscriptionSource(source)
  }

  override fun simulateTranscription(text: String, isFinal: Boolean, confidence: Float) {
    // Only the final flag is logged; the transcript text and the confidence are not.
    BLog.d(TAG, "Simulating transcription (isFinal=$isFinal)")
    handler.simulateTranscription(text, isFinal, confidence)
  }

  override fun simulateCompletion() {
    BLog.d(TAG, "Simulating speech completion")
    handler.simulateCompletion()
  }

  /**
   * The error code is logged, but the message text is left out of the log.
   */
  override fun simulateError(errorCode: Int, message: String) {
    BLog.d(TAG, "Simulating speech error (code=$errorCode)")
    handler.simulateError(errorCode, message)
  }

  private companion object {
    private const val TAG = "MockSpeechKitImpl"
  }
}
