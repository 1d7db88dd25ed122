package com.meta.wearable.dat.mockdevice.api.camera

import android.net.Uri

/** Mock photo capture kit that allows setting custom photos to return from a capture. */
interface MockCameraCaptureKit {
  /**
   * Sets a custom photo file to return from a capture.
   *
   * @param fileUri The photo file to use for mock captures.
   */
  fun setCapturedPhoto(fileUri: Uri)

  /** Simulates a camera capture failure on the glasses side. */
  fun simulateCaptureFailure()
}
