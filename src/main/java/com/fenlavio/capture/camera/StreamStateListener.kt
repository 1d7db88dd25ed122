package com.fenlavio.capture.camera

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.types.StreamState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class StreamStateListener(
    private val stream: Stream,
    private val model: CameraViewModel,
) {
  suspend fun listen(): Unit {
    // True from the first active state until the next STOPPED or CLOSED. Termination is therefore
    // reported once per active period, and a stream that starts stopped reports nothing.
    var hasBeenActive = false
    stream.state.collect {
      model._uiState.update { prev -> prev.copy(streamState = it) }
      if (it != StreamState.STOPPED && it != StreamState.CLOSED) {
        // The audio option is read only on the first active state. Changing it mid-stream has no
        // effect until the next activation.
        if (!hasBeenActive && model._uiState.value.includeAudioInStream) {
          // Prewarm the glasses audio when the stream first goes active and the user has
          // opted into including the glasses mic. Runs in a viewModelScope launch so it
          // doesn't block this collect pass. Failures are only logged; CancellationException
          // is rethrown so structured concurrency keeps working.
          model.viewModelScope.launch {
            try {
              model.videoRecorder.prewarmGlassesAudio()
            } catch (e: CancellationException) {
              throw e
            } catch (e: Exception) {
              Log.e("CameraAccess:CameraViewModel", "stream-active glasses audio prewarm failed", e)
            }
          }
        }
        hasBeenActive = true
      } else if (hasBeenActive) {
        // Cleared before the termination callback so the next activation prewarms again.
        hasBeenActive = false
        model.onStreamTerminated()
      }
    }
  }
}
