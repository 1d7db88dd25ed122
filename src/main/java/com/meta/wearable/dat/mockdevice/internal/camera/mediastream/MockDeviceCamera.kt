package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.params.SessionConfiguration
import android.os.Handler
import android.view.Surface

/**
 * Camera2 API abstraction for handling camera lifecycle and capture operations.
 * - [setRepeatingPreviewRequest] - Start video preview to surface
 * - [capturePhoto] - Capture a photo to a surface
 * - [createCaptureSession] - Create a capture session
 * - [close] - Close the camera
 */
public interface MockDeviceCamera {
  /**
   * The repeating request keeps frames flowing to previewSurface; mediaStreamTargetFps gives the
   * target frame rate.
   */
  @Throws(CameraAccessException::class)
  public fun setRepeatingPreviewRequest(
      captureSession: CameraCaptureSession,
      previewSurface: Surface,
      mainHandler: Handler?,
      mediaStreamTargetFps: Int,
  )

  /**
   * A single capture to imageReaderSurface; currentOrientationDegrees is passed with it.
   */
  @Throws(CameraAccessException::class)
  public fun capturePhoto(
      captureSession: CameraCaptureSession,
      imageReaderSurface: Surface,
      currentOrientationDegrees: Int,
      mainHandler: Handler?,
  )

  /**
   * The captureSession the calls above take must come from a session created here.
   */
  @Throws(CameraAccessException::class)
  public fun createCaptureSession(session: SessionConfiguration)

  /**
   * Unlike the others, this declares no CameraAccessException.
   */
  public fun close()
}
