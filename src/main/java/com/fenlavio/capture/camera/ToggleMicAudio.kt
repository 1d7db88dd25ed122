package com.fenlavio.capture.camera

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Prewarms the glasses audio when the mic is enabled and releases the prewarm when it is
 * disabled. Failures are logged; CancellationException is rethrown.
 */
internal class ToggleMicAudio(
    private val enabled: Boolean,
    private val model: CameraViewModel,
) {
  suspend fun run() {
    try {
      if (enabled) model.videoRecorder.prewarmGlassesAudio()
      else model.videoRecorder.releaseGlassesAudioPrewarm()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Log.e("CameraAccess:CameraViewModel", "toggleMic glasses audio prewarm/release failed", e)
    }
  }
}
