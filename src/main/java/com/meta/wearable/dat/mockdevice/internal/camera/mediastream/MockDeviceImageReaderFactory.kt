/*
 * Creates ImageReader instances that receive JPEG still captures of a given size.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.media.ImageReader

internal interface MockDeviceImageReaderFactory {
  fun createJpegReader(width: Int, height: Int): ImageReader
}
