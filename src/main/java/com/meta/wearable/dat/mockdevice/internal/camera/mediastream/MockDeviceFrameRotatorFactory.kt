/*
 * Creates a MockDeviceFrameRotator for an encoder surface, a rotation in degrees and the camera
 * frame size.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.view.Surface

internal interface MockDeviceFrameRotatorFactory {
  fun create(
      encoderSurface: Surface,
      rotationDegrees: Int,
      cameraWidth: Int,
      cameraHeight: Int,
  ): MockDeviceFrameRotator
}
