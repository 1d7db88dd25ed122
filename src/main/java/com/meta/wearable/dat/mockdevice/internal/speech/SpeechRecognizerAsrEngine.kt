package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.SpeechRecognizer
import com.facebook.debug.log.BLog
import java.util.concurrent.Executor

/**
 * Android platform speech recognition backed by [SpeechRecognizer].
 *
 * Availability checks, on-device recognizer selection and language support checks are supplied
 * through the constructor. Recognizer interactions are dispatched to the main thread.
 */
class SpeechRecognizerAsrEngine(
    private val callbackExecutor: Executor,
    private val mainThreadScheduler: MainThreadScheduler,
    private val recognitionAvailableProvider: () -> Boolean,
    private val onDeviceRecognitionAvailableProvider: () -> Boolean,
    private val sdkIntProvider: () -> Int,
    private val recognizerFactory: (Boolean) -> SpeechRecognizerClient,
) : AsrEngine {

  /** Convenience secondary constructor wiring real Android APIs. */
  constructor(
      context: Context
  ) : this(
      callbackExecutor = context.applicationContext.mainExecutor,
      mainThreadScheduler = androidMainThreadScheduler(),
      recognitionAvailableProvider = recognitionAvailableProvider(context.applicationContext),
      onDeviceRecognitionAvailableProvider =
          onDeviceRecognitionAvailableProvider(context.applicationContext),
      sdkIntProvider = { Build.VERSION.SDK_INT },
      recognizerFactory = recognizerFactory(context.applicationContext),
  )

  @Volatile
  private var recognizer: SpeechRecognizerClient? = null
  @Volatile private var currentIntent: Intent? = null
  @Volatile private var activeCallback: AsrCallback? = null
  @Volatile private var listening: Boolean = false

  override fun isAvailable(): Boolean = recognitionAvailableProvider()

  override fun start(locale: String, callback: AsrCallback) {
    runOnMain {
      if (!recognitionAvailableProvider()) {
        callback.onError(AsrError.RecognitionUnavailable)
        return@runOnMain
      }

      val sdkInt = sdkIntProvider()
      val useOnDevice = shouldUseOnDeviceRecognizer(sdkInt, onDeviceRecognitionAvailableProvider())
      // The recognizer is created once and reused, so useOnDevice only matters on the first start.
      // Later starts keep the existing recognizer even if on-device availability has changed.
      val sr = recognizer ?: recognizerFactory(useOnDevice).also { recognizer = it }

      // The listener is replaced on every start, so events go to the latest callback.
      sr.setRecognitionListener(
          SpeechRecognitionListenerAdapter(
              callback = callback,
              isListeningProvider = { listening },
              rearm = ::rearm,
          )
      )

      // Turns a locale string such as "en_US" into the tag form "en-US".
      val bcp47Tag = locale.replace('_', '-')
      val intent = buildSpeechRecognizerIntent(bcp47Tag)

      // State is set before any start path runs, because the support, download and rearm callbacks
      // check these fields.
      listening = true
      currentIntent = intent
      activeCallback = callback

      // On-device recognition on API 33+ may need the speech model to be downloaded first, so
      // check language support before starting.
      if (useOnDevice && sdkInt >= android.os.Build.VERSION_CODES.TIRAMISU) {
        startOnDeviceWhenModelReady(sr, intent, bcp47Tag, callback)
      } else {
        startListeningNow(sr, intent, callback)
      }
    }
  }

  override fun destroy() {
    runOnMain {
      // Clearing listening first turns any queued support, download or rearm work into a no-op.
      listening = false
      currentIntent = null
      activeCallback = null
      try {
        // A failing destroy must not stop the cleanup below.
        recognizer?.destroy()
      } catch (e: Exception) {
        BLog.w(TAG, "destroy() threw during teardown", e)
      }
      // Clearing this makes the next start create a fresh recognizer. It also makes every
      // `recognizer === sr` check reject callbacks from this one.
      recognizer = null
      // Drops any pending rearm and download timeout.
      mainThreadScheduler.removeCallbacksAndMessages()
    }
  }

  private fun startOnDeviceWhenModelReady(
      sr: SpeechRecognizerClient,
      intent: Intent,
      bcp47Tag: String,
      callback: AsrCallback,
  ) {
    try {
      sr.checkRecognitionSupport(
          intent,
          callbackExecutor,
          object : RecognitionSupportClientCallback {
            override fun onSupportResult(recognitionSupport: RecognitionSupportSnapshot) {
              // Callbacks from a recognizer that was destroyed or replaced, or that arrive after
              // listening stopped, are dropped so a stale session never starts again.
              if (recognizer !== sr || !listening) return
              when (
                  onDeviceRecognitionAction(
                      installedLanguages = recognitionSupport.installedLanguages,
                      supportedLanguages = recognitionSupport.supportedLanguages,
                      pendingLanguages = recognitionSupport.pendingLanguages,
                      target = bcp47Tag,
                  )) {
                OnDeviceRecognitionAction.START_LISTENING -> startListeningNow(sr, intent, callback)
                OnDeviceRecognitionAction.DOWNLOAD_MODEL ->
                    downloadModelThenStart(sr, intent, bcp47Tag, callback)
                OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE ->
                    callback.onError(
                        AsrError.PlatformError(
                            errorCode = 13,
                            message =
                                "On-device model for '$bcp47Tag' is not available on this host",
                        ))
              }
            }

            override fun onError(error: Int) {
              // Unlike onSupportResult, this path does not check listening before falling back to
              // a direct start.
              if (recognizer !== sr) return
              // Could not determine support; try to start anyway.
              BLog.w(
                  TAG,
                  "checkRecognitionSupport failed ($error); attempting start anyway",
              )
              startListeningNow(sr, intent, callback)
            }
          },
      )
    } catch (e: Exception) {
      // If the support check throws, it is treated like an unknown result and listening starts
      // directly.
      BLog.w(TAG, "checkRecognitionSupport() threw; attempting start anyway", e)
      startListeningNow(sr, intent, callback)
    }
  }

  private fun downloadModelThenStart(
      sr: SpeechRecognizerClient,
      intent: Intent,
      bcp47Tag: String,
      callback: AsrCallback,
  ) {
    BLog.i(TAG, "On-device model for '$bcp47Tag' not installed; triggering download")
    if (sdkIntProvider() >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      try {
        // Progress, success and error all set this flag, so the timeout posted in onScheduled
        // stays silent once the download has done anything.
        var downloadAdvanced = false
        sr.triggerModelDownload(
            intent,
            callbackExecutor,
            object : ModelDownloadClientListener {
              override fun onScheduled() {
                // -1 is reported before any percentage is known. The pre-API-34 path reports it
                // the same way.
                callback.onModelDownloadProgress(-1)
                // Scheduling accepted is not the same as the model finishing, so bound the wait:
                // if neither progress nor a result arrives, fail descriptively.
                mainThreadScheduler.postDelayed(MODEL_DOWNLOAD_TIMEOUT_MS) {
                  // Destroy removes this pending check. The identity test also covers a recognizer
                  // that was replaced.
                  if (recognizer === sr && !downloadAdvanced) {
                    callback.onError(
                        AsrError.PlatformError(
                            errorCode = 13,
                            message =
                                "On-device model download for '$bcp47Tag' did not start in time",
                        ))
                  }
                }
              }

              override fun onProgress(completedPercent: Int) {
                downloadAdvanced = true
                callback.onModelDownloadProgress(completedPercent)
              }

              override fun onSuccess() {
                downloadAdvanced = true
                BLog.i(TAG, "On-device model for '$bcp47Tag' downloaded; starting recognition")
                if (recognizer === sr && listening) {
                  startListeningNow(sr, intent, callback)
                }
              }

              override fun onError(error: Int) {
                downloadAdvanced = true
                BLog.w(TAG, "On-device model download for '$bcp47Tag' failed: $error")
                callback.onError(
                    AsrError.PlatformError(
                        errorCode = 13,
                        message = "On-device model download for '$bcp47Tag' failed ($error)",
                    ))
              }
            },
        )
      } catch (e: Exception) {
        BLog.w(TAG, "triggerModelDownload() threw", e)
        callback.onError(
            AsrError.PlatformError(
                errorCode = 13,
                message = "On-device model download for '$bcp47Tag' could not be started: ${e.message}",
            ))
      }
    } else {
      // This path gets no completion callback, so recognition is not started after the download.
      // The caller only receives the -1 progress report.
      try {
        sr.triggerModelDownload(intent)
      } catch (e: Exception) {
        BLog.w(TAG, "triggerModelDownload threw", e)
      }
      callback.onModelDownloadProgress(-1)
    }
  }

  private fun startListeningNow(
      sr: SpeechRecognizerClient,
      intent: Intent,
      callback: AsrCallback,
  ) {
    try {
      sr.startListening(intent)
    } catch (e: Exception) {
      BLog.e(TAG, "startListening() threw", e)
      // Any start failure is reported as MicrophoneStartFailed, whatever the exception was.
      callback.onError(AsrError.MicrophoneStartFailed("Failed to start recognizer: ${e.message}"))
    }
  }

  /**
   * The recognizer, intent and callback are read when the delay expires, not when the rearm is
   * scheduled. This way a rearm after destroy or a newer start uses the current state or does
   * nothing.
   */
  private fun rearm() {
    mainThreadScheduler.postDelayed(REARM_DELAY_MS) {
      val sr = recognizer
      val intent = currentIntent
      val callback = activeCallback
      if (listening && sr != null && intent != null && callback != null) {
        startListeningNow(sr, intent, callback)
      }
    }
  }

  /**
   * When already on the main thread the block runs inline, so start and destroy take effect before
   * returning. From other threads they are queued in call order.
   */
  private fun runOnMain(block: () -> Unit) {
    if (mainThreadScheduler.isMainThread()) {
      block()
    } else {
      mainThreadScheduler.post(block)
    }
  }

  companion object {
    private const val TAG = "SpeechRecognizerAsrEngine"

    /** Pause before re-arming the recognizer. */
    private const val REARM_DELAY_MS = 500L

    /** A scheduled download that neither succeeds, fails, nor reports progress within this window failed. */
    private const val MODEL_DOWNLOAD_TIMEOUT_MS = 45_000L

    private fun recognitionAvailableProvider(
        appContext: android.content.Context
    ): () -> Boolean = { SpeechRecognizer.isRecognitionAvailable(appContext) }

    private fun onDeviceRecognitionAvailableProvider(
        appContext: android.content.Context
    ): () -> Boolean = { SpeechRecognizer.isOnDeviceRecognitionAvailable(appContext) }

    private fun recognizerFactory(
        appContext: android.content.Context
    ): (Boolean) -> SpeechRecognizerClient = { useOnDevice ->
      val sr =
          if (useOnDevice) {
            SpeechRecognizer.createOnDeviceSpeechRecognizer(appContext)
          } else {
            SpeechRecognizer.createSpeechRecognizer(appContext)
          }
      AndroidSpeechRecognizerClient(sr)
    }
  }
}
