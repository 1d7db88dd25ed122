/*
 * Compose DisposableEffect result that shuts down the given TextToSpeech engine when the effect is
 * disposed.
 */
package com.fenlavio.capture.pm

import android.speech.tts.TextToSpeech
import androidx.compose.runtime.DisposableEffectResult

internal class SpeakerDisposable(private val speaker: TextToSpeech) : DisposableEffectResult {
  /**
   * After shutdown the engine releases its resources and cannot speak again, so a new TextToSpeech
   * is needed.
   */
  override fun dispose() {
    speaker.shutdown()
  }
}
