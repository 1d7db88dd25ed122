package com.meta.wearable.dat.mockdevice.api.speech

import android.util.Log
import kotlinx.coroutines.flow.StateFlow

/**
 * Mock kit for injecting speech transcriptions into the glasses' speech pipeline.
 *
 * Two sources drive the kit; pick one with [setTranscriptionSource]:
 * - [MockSpeechSource.INJECTED]: the transcription is simulated from text supplied by a test via
 *   [simulateTranscription].
 * - [MockSpeechSource.LIVE_DEVICE_ASR]: the transcription is driven by live, on-device speech
 *   recognition.
 */
interface MockSpeechKit {
  /** Whether listening is currently active. */
  val isListening: Boolean

  /**
   * Emits a transcription into the glasses' speech-transcription pipeline.
   *
   * @param text The recognized speech text.
   * @param isFinal Whether this is the final result (true) or partial/interim result (false).
   * @param confidence Recognizer confidence.
   */
  fun simulateTranscription(text: String, isFinal: Boolean = false, confidence: Float = 1.0f)

  /** Completes the active transcription. */
  fun simulateCompletion()

  /**
   * Emits a mock speech error.
   *
   * @param errorCode Platform-specific error code.
   * @param message Human-readable error message.
   */
  fun simulateError(errorCode: Int, message: String)

  /**
   * Set the locale used for mocked speech recognition.
   *
   * Examples: "en-US", "es-ES", "fr-FR", etc.
   */
  fun setLocale(locale: String)

  /**
   * Selects the transcription [source]. The default implementation only logs a warning and ignores
   * the call.
   */
  fun setTranscriptionSource(source: MockSpeechSource) {
    // Because this has a body, existing implementations still compile without overriding it. The
    // default neither throws nor records the source, so the caller gets nothing but this log line
    // to show the selection had no effect. Implementations that support both sources must override
    // this method and also liveSourceDiagnostic.
    Log.w("DAT:MockSpeechKit",
      "setTranscriptionSource($source) ignored: not implemented by this MockSpeechKit")
  }

  /**
   * The last diagnostic message from the live recognizer. The default implementation always holds
   * `null`.
   */
  val liveSourceDiagnostic: StateFlow<String?>
    get() = EMPTY_LIVE_SOURCE_DIAGNOSTIC
}
