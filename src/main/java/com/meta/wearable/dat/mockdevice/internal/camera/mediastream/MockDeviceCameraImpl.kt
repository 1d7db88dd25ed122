package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.SessionConfiguration
import android.os.Handler
import android.util.Range
import android.view.Surface

/**
 * Wraps a live [CameraDevice] to expose only the operations needed by the mock device camera —
 * creating a capture session, setting a repeating preview request, capturing a photo, and closing
 * the device.
 */
internal class MockDeviceCameraImpl(private val cameraDevice: CameraDevice) : MockDeviceCamera {
  override fun close() {
    cameraDevice.close()
  }

  override fun setRepeatingPreviewRequest(
      session: CameraCaptureSession,
      target: Surface,
      handler: Handler?,
      fps: Int,
  ) {
    val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
    builder.addTarget(target)
    // Pinning the auto-exposure target range to (fps, fps) asks for a fixed frame rate instead of
    // letting exposure vary it.
    builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(fps, fps))
    // Capture results are not observed because no callback is passed. This replaces any earlier
    // repeating request on the session.
    session.setRepeatingRequest(builder.build(), null, handler)
  }

  override fun createCaptureSession(sessionConfig: SessionConfiguration) {
    // Whether the session opened is reported only through the callback carried in sessionConfig.
    cameraDevice.createCaptureSession(sessionConfig)
  }

  override fun capturePhoto(
      session: CameraCaptureSession,
      target: Surface,
      jpegOrientation: Int,
      handler: Handler?,
  ) {
    val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
    builder.addTarget(target)
    // The orientation in degrees is recorded in the JPEG instead of rotating the pixels.
    builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
    session.capture(builder.build(), null, handler)
  }
}
