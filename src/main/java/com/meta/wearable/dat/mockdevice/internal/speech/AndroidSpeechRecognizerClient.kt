/*
 * Adapts an Android SpeechRecognizer to the SpeechRecognizerClient interface by forwarding each
 * call to the wrapped recognizer. Setting the listener, starting to listen and destroying pass
 * straight through. Support checks and model downloads instead wrap the client's own callback
 * types in anonymous platform callbacks. Support results are repackaged into a
 * RecognitionSupportSnapshot holding three language lists. Several methods require newer API
 * levels, so callers must check the SDK version before using them.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Intent
import android.os.Build
import android.speech.ModelDownloadListener
import android.speech.RecognitionListener
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.SpeechRecognizer
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor

internal class AndroidSpeechRecognizerClient(
    private val recognizer: SpeechRecognizer,
) : SpeechRecognizerClient {
  override fun setRecognitionListener(listener: RecognitionListener?) =
      recognizer.setRecognitionListener(listener)

  override fun startListening(intent: Intent) = recognizer.startListening(intent)

  /**
   * Requires API 33. The platform delivers results and errors on the given executor, and the error
   * code reaches the client callback unchanged.
   */
  @RequiresApi(Build.VERSION_CODES.TIRAMISU)
  override fun checkRecognitionSupport(
      intent: Intent,
      executor: Executor,
      callback: RecognitionSupportClientCallback,
  ) {
    recognizer.checkRecognitionSupport(
        intent,
        executor,
        object : RecognitionSupportCallback {
          // Each on-device language list maps one to one onto a snapshot field, keeping the
          // platform type out of callers' code.
          override fun onSupportResult(recognitionSupport: RecognitionSupport) {
            callback.onSupportResult(
                RecognitionSupportSnapshot(
                    installedLanguages = recognitionSupport.installedOnDeviceLanguages,
                    supportedLanguages = recognitionSupport.supportedOnDeviceLanguages,
                    pendingLanguages = recognitionSupport.pendingOnDeviceLanguages,
                )
            )
          }

          override fun onError(error: Int) {
            callback.onError(error)
          }
        },
    )
  }

  @RequiresApi(Build.VERSION_CODES.TIRAMISU)
  override fun triggerModelDownload(intent: Intent) = recognizer.triggerModelDownload(intent)

  /**
   * This overload needs API 34, one level above the plain download trigger, and relays all four
   * download events to the client listener.
   */
  @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  override fun triggerModelDownload(
      intent: Intent,
      executor: Executor,
      listener: ModelDownloadClientListener,
  ) {
    recognizer.triggerModelDownload(
        intent,
        executor,
        object : ModelDownloadListener {
          // The percent is passed on as received; nothing here clamps or converts it.
          override fun onProgress(completedPercent: Int) {
            listener.onProgress(completedPercent)
          }

          override fun onSuccess() {
            listener.onSuccess()
          }

          override fun onScheduled() {
            listener.onScheduled()
          }

          override fun onError(error: Int) {
            listener.onError(error)
          }
        },
    )
  }

  override fun destroy() = recognizer.destroy()
}
