package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * Camera frames go into inputSurface, and drawFrame renders the latest one.
 */
internal interface MockDeviceFrameRotator {
  val surfaceTexture: SurfaceTexture

  val inputSurface: Surface

  /**
   * The output size is given per call, not fixed at creation.
   */
  fun drawFrame(outputWidth: Int, outputHeight: Int)

  fun release()
}
