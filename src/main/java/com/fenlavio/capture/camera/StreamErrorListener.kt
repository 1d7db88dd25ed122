/*
 * Relays stream errors into the view model's recent-error state; listen suspends while it
 * collects, so it needs its own coroutine.
 */
package com.fenlavio.capture.camera

import android.app.Application
import android.util.Log
import com.meta.wearable.dat.camera.Stream

internal class StreamErrorListener(
    private val stream: Stream,
    private val model: CameraViewModel,
) {
  suspend fun listen() {
    stream.errorStream.collect {
      Log.e("CameraAccess:CameraViewModel", "Stream error: ${it.description}")
      // The log keeps the raw description, while the user-facing state gets the text localized
      // with the application context.
      model.wearablesViewModel.setRecentError(it.getLocalizedDescription(model.getApplication<Application>()))
    }
  }
}
