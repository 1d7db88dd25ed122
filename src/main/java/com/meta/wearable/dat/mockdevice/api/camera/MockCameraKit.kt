package com.meta.wearable.dat.mockdevice.api.camera

import android.net.Uri

/** Mock kit for the glasses camera feed and the image it captures. */
interface MockCameraKit {
  /**
   * Streams the video file at [fileUri] as the camera feed.
   *
   * @param fileUri The video file to stream.
   */
  fun setCameraFeed(fileUri: Uri)

  /**
   * Streams a phone camera as the camera feed.
   *
   * @param cameraFacing The phone camera to use.
   */
  fun setCameraFeed(cameraFacing: CameraFacing)

  /**
   * Sets the image returned when a photo is captured during a stream.
   *
   * @param fileUri The image file to return.
   */
  fun setCapturedImage(fileUri: Uri)
}
