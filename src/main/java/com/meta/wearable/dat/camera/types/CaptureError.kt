package com.meta.wearable.dat.camera.types

import com.meta.wearable.dat.camera.R
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Reasons why capturing a photo from the stream failed. */
sealed class CaptureError(resourceId: Int) : DatError by DatErrorImpl(resourceId = resourceId) {
  /** The glasses sent no usable photo, or none before the timeout. */
  object CaptureFailed : CaptureError(R.string.dat_error_photo_capture_failed)

  /** The device disconnected before the photo arrived. */
  object DeviceDisconnected : CaptureError(R.string.dat_error_capture_device_disconnected)

  /** Another capture is still waiting for its photo. */
  object CaptureInProgress : CaptureError(R.string.dat_error_capture_busy)

  /** The stream is not streaming, so there is nothing to capture from. */
  object NotStreaming : CaptureError(R.string.dat_error_capture_not_ready)
}
