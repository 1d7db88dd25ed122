/*
 * Represents a capture as either a still bitmap or a video URI, each stamped with an ISO-8601 time
 * taken at construction unless given.
 */
package com.fenlavio.capture.camera

import android.graphics.Bitmap
import android.net.Uri
import java.time.Instant

sealed interface CapturePreview {
  val capturedAt: String

  data class Photo(
      val bitmap: Bitmap,
      override val capturedAt: String = Instant.now().toString(),
  ) : CapturePreview

  data class Video(
      val uri: Uri,
      override val capturedAt: String = Instant.now().toString(),
  ) : CapturePreview
}
