package com.fenlavio.capture.camera

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AudioStreamStopCollector(private val viewModel: CameraViewModel) :
    FlowCollector<Boolean> {
  override suspend fun emit(isActive: Boolean) {
    // Turns audio off in the UI state when the audio source stops during a recording.
    if (!isActive &&
        viewModel.videoRecorder.isRecording().value &&
        viewModel._uiState.value.includeAudioInStream) {
      // Only this false write happens here; active signals never turn audio back on.
      viewModel._uiState.update { it.copy(includeAudioInStream = false) }
    }
  }
}
