/*
 * Creates a new CameraFrameRotator on each call, passing the encoder surface, rotation and camera
 * size through unchanged.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.view.Surface

internal class MockDeviceFrameRotatorFactoryImpl : MockDeviceFrameRotatorFactory {
  override fun create(
      encoderSurface: Surface,
      rotationDegrees: Int,
      cameraWidth: Int,
      cameraHeight: Int,
  ): MockDeviceFrameRotator =
      CameraFrameRotator(encoderSurface, rotationDegrees, cameraWidth, cameraHeight)
}
