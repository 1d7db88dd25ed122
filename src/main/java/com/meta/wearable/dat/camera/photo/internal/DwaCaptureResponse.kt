/*
 * Closed set of capture outcomes: three payload-free success cases, plus Error carrying a numeric
 * code, a message and whether it is recoverable.
 */
package com.meta.wearable.dat.camera.photo.internal

internal sealed interface DwaCaptureResponse {
  data object AddCapabilitySuccess : DwaCaptureResponse

  data object RemoveCapabilitySuccess : DwaCaptureResponse

  data object GetImageSuccess : DwaCaptureResponse

  data class Error(
      val code: Int,
      val message: String,
      val recoverable: Boolean,
  ) : DwaCaptureResponse
}
