package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

/** A photo captured from the stream, either as encoded HEIC bytes or as a decoded bitmap. */
sealed class PhotoData {
  data class HEIC(val data: ByteBuffer) : PhotoData()

  data class Bitmap(val bitmap: android.graphics.Bitmap) : PhotoData()
}
