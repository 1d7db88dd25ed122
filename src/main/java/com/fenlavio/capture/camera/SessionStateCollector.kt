/*
 * Stores every session state in the UI state and cleans up the session when the state becomes
 * STOPPED.
 */
package com.fenlavio.capture.camera

import com.meta.wearable.dat.core.session.DeviceSessionState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SessionStateCollector(private val viewModel: CameraViewModel) :
    FlowCollector<DeviceSessionState> {
  override suspend fun emit(value: DeviceSessionState) {
    // Runs before the STOPPED check, so STOPPED reaches the UI state before cleanup.
    viewModel._uiState.update { it.copy(sessionState = value) }
    if (value == DeviceSessionState.STOPPED) {
      viewModel.cleanupSession()
    }
  }
}
