/*
 * Holds one captured photo and its view model so that decode can later turn it into a bitmap.
 */
package com.fenlavio.capture.camera

import android.graphics.Bitmap

import com.meta.wearable.dat.camera.types.PhotoData

internal class PhotoBitmapDecoder(
    private val viewModel: CameraViewModel,
    private val photoData: PhotoData,
) {
  fun decode(): Bitmap = viewModel.decodePhoto(photoData)
}
