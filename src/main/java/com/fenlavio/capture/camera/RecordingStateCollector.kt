/*
 * Writes each recording flag it receives into the UI state, where ElapsedSecondsCollector reads it
 * to decide whether to stop.
 */
package com.fenlavio.capture.camera

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RecordingStateCollector(private val viewModel: CameraViewModel) :
    FlowCollector<Boolean> {
  override suspend fun emit(recording: Boolean) {
    viewModel._uiState.update { it.copy(isRecording = recording) }
  }
}
