/*
 * Logs each device session error and shows it to the user as the wearables view model's recent
 * error.
 */
package com.fenlavio.capture.camera

import android.app.Application
import android.util.Log

import com.meta.wearable.dat.core.types.DeviceSessionError

import kotlinx.coroutines.flow.FlowCollector

internal class SessionErrorCollector(private val viewModel: CameraViewModel) :
    FlowCollector<DeviceSessionError> {
  override suspend fun emit(error: DeviceSessionError) {
    // The log gets the raw description, while the user sees text localized with the application
    // context.
    Log.e(TAG, "Session error: ${error.description}")
    viewModel.wearablesViewModel.setRecentError(
        error.getLocalizedDescription(viewModel.getApplication<Application>()))
  }

  private companion object {
    private const val TAG = "CameraAccess:CameraViewModel"
  }
}
