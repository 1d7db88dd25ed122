/*
 * Runs Android platform speech recognition for AsrEngine. start checks availability and picks an
 * on-device recognizer only on API 33+ when one is available. It builds a recognition intent from
 * the locale and records the session in volatile fields. Then it either starts listening at once
 * or first checks on-device language support, which may trigger a model download. Recognizer work
 * goes through runOnMain, and asynchronous callbacks compare the recognizer and intent they
 * captured against the current fields, so a stale session does nothing. rearm restarts listening
 * after a delay while the session is active, and destroy clears the session, releases the
 * recognizer and drops pending scheduled blocks.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.facebook.debug.log.BLog
import com.facebook.wearable.platform.executors.Handlers
import java.util.concurrent.Executor

/**
 * Android platform speech recognition backed by [SpeechRecognizer].
 *
 * Availability checks, on-device recognizer selection and language support checks are supplied
 * through the constructor. Recognizer interactions are dispatched to the main thread.
 */
internal class SpeechRecognizerAsrEngine(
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

  /**
   * Created lazily by the first start and reused by later ones until destroy sets it back to null,
   * so the on-device choice made at creation sticks for later starts even if availability changes.
   */
  @Volatile
  private var recognizer: SpeechRecognizerClient? = null
  /**
   * Each start builds a new intent, so reference identity with this field marks the current
   * session for the support callback.
   */
  @Volatile private var currentIntent: Intent? = null
  /**
   * Read by rearm when its delayed block runs, so a restart reports to the latest start's
   * callback.
   */
  @Volatile private var activeCallback: AsrCallback? = null
  /**
   * True from start until destroy; the listener adapter reads it live through the isListening
   * lambda, and rearm and download success check it before restarting.
   */
  @Volatile private var listening: Boolean = false

  /**
   * Queries the provider directly on the calling thread, without going through runOnMain.
   */
  override fun isAvailable(): Boolean = recognitionAvailableProvider()

  /**
   * On the main thread the body runs before start returns; from any other thread it is posted and
   * start returns first.
   */
  override fun start(locale: String, callback: AsrCallback) {
    runOnMain {
      if (!recognitionAvailableProvider()) {
        callback.onError(AsrError.RecognitionUnavailable)
        return@runOnMain
      }

      val sdkInt = sdkIntProvider()
      val useOnDevice = shouldUseOnDeviceRecognizer(sdkInt, onDeviceRecognitionAvailableProvider())
      // Reuses an existing recognizer regardless of the current useOnDevice value.
      val sr = recognizer ?: recognizerFactory(useOnDevice).also { recognizer = it }

      // The listener is replaced on every start, so recognition events go to the newest callback.
      sr.setRecognitionListener(
          SpeechRecognitionListenerAdapter(
              callback = callback,
              isListening = { listening },
              rearm = ::rearm,
          )
      )

      // Converts underscore locales to BCP 47 form, for example "en_US" becomes "en-US".
      val bcp47Tag = locale.replace('_', '-')
      val intent = buildSpeechRecognizerIntent(bcp47Tag)

      // Set before starting so the support callback's staleness check accepts this session, while
      // an earlier start's intent no longer matches currentIntent.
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

  /**
   * listening is cleared first, so the adapter and any queued callbacks see the session as ended
   * before the recognizer is released.
   */
  override fun destroy() {
    runOnMain {
      listening = false
      currentIntent = null
      activeCallback = null
      // The exception is caught so the recognizer reference and pending scheduled blocks are still
      // cleared.
      try {
        recognizer?.destroy()
      } catch (e: Exception) {
        BLog.w(TAG, "destroy() threw during teardown", e)
      }
      recognizer = null
      // Drops pending rearm and download-timeout blocks so they cannot fire after teardown.
      mainThreadScheduler.removeCallbacksAndMessages()
    }
  }

  /**
   * Asks the recognizer which languages it has installed, supports or is still fetching, with
   * results delivered on callbackExecutor. If the check fails or throws, it falls back to starting
   * anyway.
   */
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
              // Callbacks from a recognizer that was destroyed or replaced, that arrive after
              // listening stopped, or that belong to an earlier start, are dropped so a stale
              // session never starts again.
              if (recognizer !== sr || !listening || currentIntent !== intent) return
              // Installed starts at once, supported or pending downloads first, and anything else
              // reports ERROR_LANGUAGE_UNAVAILABLE.
              when (
                  onDeviceRecognitionAction(
                      installedLanguages = recognitionSupport.installedLanguages,
                      supportedLanguages = recognitionSupport.supportedLanguages,
                      pendingLanguages = recognitionSupport.pendingLanguages,
                      bcp47Tag = bcp47Tag,
                  )) {
                OnDeviceRecognitionAction.START_LISTENING -> startListeningNow(sr, intent, callback)
                OnDeviceRecognitionAction.DOWNLOAD_MODEL ->
                    downloadModelThenStart(sr, intent, bcp47Tag, callback)
                OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE ->
                    callback.onError(
                        AsrError.PlatformError(
                            code = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                            description =
                                "On-device model for '$bcp47Tag' is not available on this host",
                        ))
              }
            }

            override fun onError(error: Int) {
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
      // A synchronous throw takes the same fallback as an asynchronous error.
      BLog.w(TAG, "checkRecognitionSupport() threw; attempting start anyway", e)
      startListeningNow(sr, intent, callback)
    }
  }

  /**
   * On API 34+ it uses a listener that reports progress, starts listening on success and has a
   * timeout. Below that it only triggers the download, reports -1 and never starts listening
   * itself.
   */
  private fun downloadModelThenStart(
      sr: SpeechRecognizerClient,
      intent: Intent,
      bcp47Tag: String,
      callback: AsrCallback,
  ) {
    BLog.i(TAG, "On-device model for '$bcp47Tag' not installed; triggering download")
    if (sdkIntProvider() >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      try {
        // This local is captured by the listener closures; any progress, success or error sets it
        // so the timeout stays silent.
        var downloadAdvanced = false
        sr.triggerModelDownload(
            intent,
            callbackExecutor,
            object : ModelDownloadClientListener {
              override fun onScheduled() {
                // -1 is reported before any percentage is known.
                callback.onModelDownloadProgress(-1)
                // Scheduling accepted is not the same as the model finishing, so bound the wait:
                // if neither progress nor a result arrives, fail descriptively.
                mainThreadScheduler.postDelayed(MODEL_DOWNLOAD_TIMEOUT_MS) {
                  // Runs 45,000 ms after scheduling and reports an error only if this recognizer
                  // is still current and no other listener event has arrived.
                  if (recognizer === sr && !downloadAdvanced) {
                    callback.onError(
                        AsrError.PlatformError(
                            code = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                            description =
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
                // Starts only if this recognizer is still current and the session has not been
                // destroyed.
                if (recognizer === sr && listening) {
                  startListeningNow(sr, intent, callback)
                }
              }

              override fun onError(error: Int) {
                downloadAdvanced = true
                BLog.w(TAG, "On-device model download for '$bcp47Tag' failed: $error")
                // Download failures reuse ERROR_LANGUAGE_UNAVAILABLE, with the platform error
                // number placed in the description.
                callback.onError(
                    AsrError.PlatformError(
                        code = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                        description = "On-device model download for '$bcp47Tag' failed ($error)",
                    ))
              }
            },
        )
      } catch (e: Exception) {
        BLog.w(TAG, "triggerModelDownload() threw", e)
        callback.onError(
            AsrError.PlatformError(
                code = SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
                description = "On-device model download for '$bcp47Tag' could not be started: ${e.message}",
            ))
      }
    } else {
      // With no completion signal on this path, a throw is only logged, and the caller still gets
      // -1 progress.
      try {
        sr.triggerModelDownload(intent)
      } catch (e: Exception) {
        BLog.w(TAG, "triggerModelDownload threw", e)
      }
      callback.onModelDownloadProgress(-1)
    }
  }

  /**
   * Converts a synchronous throw from startListening into MicrophoneStartFailed through the
   * callback instead of propagating it.
   */
  private fun startListeningNow(
      sr: SpeechRecognizerClient,
      intent: Intent,
      callback: AsrCallback,
  ) {
    try {
      sr.startListening(intent)
    } catch (e: Exception) {
      BLog.e(TAG, "startListening() threw", e)
      callback.onError(AsrError.MicrophoneStartFailed("Failed to start recognizer: ${e.message}"))
    }
  }

  /**
   * The adapter calls this to restart after a session ends. The fields are read when the delayed
   * block runs, not when it is scheduled, so it uses the current session and does nothing after
   * destroy.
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
   * Keeps the recognizer calls in start and destroy on the main thread.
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

/**
 * Example: SDK 33 with on-device recognition available gives true; SDK 32 gives false whatever the
 * availability.
 */
internal fun shouldUseOnDeviceRecognizer(sdkInt: Int, onDeviceRecognitionAvailable: Boolean): Boolean =
    sdkInt >= Build.VERSION_CODES.TIRAMISU && onDeviceRecognitionAvailable

/**
 * A null bundle, a missing or empty list, or an empty first string all yield null.
 */
internal fun Bundle?.firstRecognitionResult(): String? =
    this?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        ?.firstOrNull()
        ?.takeIf(String::isNotEmpty)

/**
 * Defaults to 1f when the bundle or its score array is null or empty.
 */
internal fun Bundle?.firstRecognitionConfidence(): Float =
    this?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.firstOrNull() ?: 1f

/**
 * A candidate matches on the full tag, on the tag's primary subtag, or when the tag equals the
 * candidate's primary subtag, ignoring case and "_" versus "-". For example, "en-US" matches
 * "en_us" or "en", and "en" matches "en-GB", but "en-US" does not match "en-GB"; an empty list
 * never matches.
 */
internal fun matchesOnDeviceLanguage(available: List<String>, bcp47Tag: String): Boolean {
  val normalized = bcp47Tag.replace('_', '-')
  val primary = normalized.substringBefore('-')
  return available.any { candidate ->
    val normalizedCandidate = candidate.replace('_', '-')
    normalizedCandidate.equals(normalized, ignoreCase = true) ||
        normalizedCandidate.equals(primary, ignoreCase = true) ||
        normalized.equals(normalizedCandidate.substringBefore('-'), ignoreCase = true)
  }
}

/**
 * Installed is checked first, so a language that is both installed and pending starts listening.
 */
internal fun onDeviceRecognitionAction(
    installedLanguages: List<String>,
    supportedLanguages: List<String>,
    pendingLanguages: List<String>,
    bcp47Tag: String,
): OnDeviceRecognitionAction =
    when {
      matchesOnDeviceLanguage(installedLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.START_LISTENING
      matchesOnDeviceLanguage(supportedLanguages, bcp47Tag) ||
          matchesOnDeviceLanguage(pendingLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.DOWNLOAD_MODEL
      else -> OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE
    }

/**
 * Only no-match, speech timeout and busy count as recoverable.
 */
internal fun Int.isRecoverableRecognitionError(): Boolean =
    when (this) {
      SpeechRecognizer.ERROR_NO_MATCH,
      SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
      SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> true
      else -> false
    }

/**
 * Requests free-form recognition with partial results and a preference for offline recognition.
 */
internal fun buildSpeechRecognizerIntent(bcp47Tag: String): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
      putExtra(
          RecognizerIntent.EXTRA_LANGUAGE_MODEL,
          RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
      )
      putExtra(RecognizerIntent.EXTRA_LANGUAGE, bcp47Tag)
      putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
      putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
    }

internal fun androidMainThreadScheduler(
    handler: Handler = Handlers.ui(),
): MainThreadScheduler =
    object : MainThreadScheduler {
      // Compares the current thread's looper with the main looper and does not look at the
      // handler.
      override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

      override fun post(block: () -> Unit) {
        handler.post { block() }
      }

      override fun postDelayed(delayMs: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMs)
      }

      override fun removeCallbacksAndMessages() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
      }
    }
