/*
 * Encodes a photo preview's bitmap as JPEG at quality 88 and returns the encoded bytes.
 */
package com.fenlavio.capture.pm

import android.graphics.Bitmap
import com.fenlavio.capture.camera.CapturePreview
import java.io.ByteArrayOutputStream

internal class JpegBytesTask(
    private val preview: CapturePreview.Photo,
) {
    operator fun invoke(): ByteArray =
        ByteArrayOutputStream().use { output ->
            check(preview.bitmap.compress(Bitmap.CompressFormat.JPEG, 88, output))
            output.toByteArray()
        }
}
