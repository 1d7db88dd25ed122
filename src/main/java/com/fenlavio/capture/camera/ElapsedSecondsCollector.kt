/*
 * Copies each elapsed-seconds value into the UI state and stops the recording once the count
 * reaches the limit.
 */
package com.fenlavio.capture.camera

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ElapsedSecondsCollector(private val viewModel: CameraViewModel) :
    FlowCollector<Long> {
  override suspend fun emit(seconds: Long) {
    viewModel._uiState.update { it.copy(recordingSeconds = seconds) }
    // Recording is stopped automatically once it reaches 30 seconds.
    if (seconds >= 30L && viewModel._uiState.value.isRecording) {
      viewModel.stopVideoRecording()
    }
  }
}
