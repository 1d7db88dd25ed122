/*
 * Builds JPEG ImageReaders that hold at most two images at once, so consumers must close each
 * acquired image to make room for later captures.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.media.ImageReader

internal class MockDeviceImageReaderFactoryImpl : MockDeviceImageReaderFactory {
  override fun createJpegReader(width: Int, height: Int): ImageReader =
      ImageReader.newInstance(
          width,
          height,
          android.graphics.ImageFormat.JPEG,
          2,
      )
}
