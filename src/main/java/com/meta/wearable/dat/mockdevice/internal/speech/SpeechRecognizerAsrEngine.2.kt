package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.facebook.wearable.platform.executors.Handlers

/**
 * On-device recognition is used only when the API level is 33 (TIRAMISU) or higher and the caller
 * reports it available.
 */
internal fun shouldUseOnDeviceRecognizer(sdkInt: Int, onDeviceRecognitionAvailable: Boolean): Boolean =
    sdkInt >= Build.VERSION_CODES.TIRAMISU && onDeviceRecognitionAvailable

/**
 * Null when the bundle, the list or its first entry is missing, or the first hypothesis is empty,
 * so callers never receive "".
 */
internal fun firstRecognitionResult(bundle: Bundle?): String? =
    bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        ?.firstOrNull()
        ?.takeIf(String::isNotEmpty)

/**
 * Missing scores count as full confidence (1.0).
 */
internal fun firstRecognitionConfidence(bundle: Bundle?): Float =
    bundle?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.firstOrNull() ?: 1f

/**
 * Case-insensitive, with '_' read as '-'. Matches an exact tag, a candidate equal to the requested
 * primary language, or a bare request against a regional candidate: "en_US" matches "en-us" and
 * "en"; "en" matches "en-GB".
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

internal fun onDeviceRecognitionAction(
    installedLanguages: List<String>,
    supportedLanguages: List<String>,
    pendingLanguages: List<String>,
    bcp47Tag: String,
): OnDeviceRecognitionAction =
    when {
      // An installed model wins. Pending languages are treated like supported ones, so a download
      // is requested again.
      matchesOnDeviceLanguage(installedLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.START_LISTENING
      matchesOnDeviceLanguage(supportedLanguages, bcp47Tag) ||
          matchesOnDeviceLanguage(pendingLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.DOWNLOAD_MODEL
      else -> OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE
    }

internal fun isRecoverableRecognitionError(error: Int): Boolean =
    when (error) {
      // Only these three codes count as recoverable; every other code returns false.
      SpeechRecognizer.ERROR_NO_MATCH,
      SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
      SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> true
      else -> false
    }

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
      // A thread without a looper gives null here, so it reports false.
      override val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

      override fun post(block: () -> Unit) {
        handler.post { block() }
      }

      override fun postDelayed(delayMs: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMs)
      }

      override fun removeCallbacksAndMessages() {
        // A null token clears every callback and message on this handler, not only those posted
        // through this scheduler.
        handler.removeCallbacksAndMessages(null)
      }
    }
