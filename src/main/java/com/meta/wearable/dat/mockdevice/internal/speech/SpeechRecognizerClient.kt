package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Intent
import android.speech.RecognitionListener
import java.util.concurrent.Executor

/** Thin wrapper around [android.speech.SpeechRecognizer]. */
internal interface SpeechRecognizerClient {
  fun setRecognitionListener(listener: RecognitionListener?)

  fun startListening(intent: Intent)

  /**
   * The answer arrives through [callback] on [executor].
   */
  fun checkRecognitionSupport(
      intent: Intent,
      executor: Executor,
      callback: RecognitionSupportClientCallback,
  )

  /** Triggers ASR model download for the language specified in [intent]. */
  fun triggerModelDownload(intent: Intent)

  /** Triggers ASR model download and reports its state to [listener]. */
  fun triggerModelDownload(
      intent: Intent,
      executor: Executor,
      listener: ModelDownloadClientListener,
  )

  /**
   * Releases the wrapped recognizer.
   */
  fun destroy()
}
