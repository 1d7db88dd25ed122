/*
 * Asks for camera permission through the injected suspend function and, only on Granted, starts
 * the stream through the view model.
 */
package com.fenlavio.capture.camera

import android.app.Application

import com.fenlavio.capture.R
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

internal class CameraPermissionRedirect(
    private val viewModel: CameraViewModel,
    private val requestPermission: suspend (Permission) -> PermissionStatus,
) {
  suspend fun run() {
    val permissionStatus = requestPermission(Permission.CAMERA)
    if (permissionStatus == PermissionStatus.Granted) {
      viewModel.beginStream()
    } else {
      // Any other status, including a denial, becomes a localized error on the wearables view
      // model, and no stream starts.
      viewModel.wearablesViewModel.setRecentError(
          viewModel.getApplication<Application>().getString(R.string.error_camera_permission_denied))
    }
  }
}
