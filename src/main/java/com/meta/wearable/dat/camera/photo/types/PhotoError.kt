package com.meta.wearable.dat.camera.photo.types

import com.meta.wearable.dat.camera.R
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** The kinds of errors that can occur during still photo capture. */
public enum class PhotoError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /** The operation cannot complete because the capture service is not yet ready. */
  NOT_READY(R.string.dat_error_capture_not_ready),

  /** A photo capture attempt failed. */
  CAPTURE_FAILURE(R.string.dat_error_capture_failure),

  /** Capture setup failed. */
  SETUP_FAILED(R.string.dat_error_capture_setup_failed),

  /** The device disconnected before capture could complete. */
  DEVICE_DISCONNECTED(R.string.dat_error_capture_device_disconnected),

  /** The capture service is busy. */
  BUSY(R.string.dat_error_capture_busy),

  /** The capture service was unavailable. */
  SERVICE_UNAVAILABLE(R.string.dat_error_capture_service_unavailable),

  /** Camera permission was not granted. */
  PERMISSION_DENIED(R.string.dat_error_capture_permission_denied),

  /** Device health is too low to capture. */
  DEVICE_HEALTH_CRITICAL(R.string.dat_error_capture_device_health_critical),
}
