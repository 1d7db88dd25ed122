/*
 * Forwards mock camera settings to the MediaStreamingWarpService. The two setCameraFeed overloads
 * choose the streamed source, which is either a media file or a camera facing. setCapturedImage
 * sets the file used for captures.
 */
package com.meta.wearable.dat.mockdevice.internal.camera

import android.net.Uri

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.internal.camera.mediastream.MediaStreamingWarpService

internal class MockCameraKitImpl(private val mediaStreamingWarpService: MediaStreamingWarpService) :
    MockCameraKit {

  override fun setCameraFeed(fileUri: Uri) {
    BLog.d(TAG, "setCameraFeed: $fileUri")
    // The facing is cleared before the file is set, and the other overload clears the file before
    // setting a facing. After each call, one of the two sources is therefore null.
    mediaStreamingWarpService.setCameraFacing(null)
    mediaStreamingWarpService.setMediaFileUri(fileUri)
  }

  override fun setCameraFeed(cameraFacing: CameraFacing) {
    BLog.d(TAG, "setCameraFeed: $cameraFacing")
    mediaStreamingWarpService.setMediaFileUri(null)
    mediaStreamingWarpService.setCameraFacing(cameraFacing)
  }

  override fun setCapturedImage(fileUri: Uri) {
    BLog.d(TAG, "setCapturedImage: $fileUri")
    mediaStreamingWarpService.setCaptureFileUri(fileUri)
  }

  companion object {
    private val TAG = "MockCameraKit"
  }
}
