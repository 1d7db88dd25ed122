/*
 * Holds one photo with its PhotoType and two nullable payloads, an encoded ByteBuffer and a
 * Bitmap, so readers must check which one is set.
 */
package com.meta.wearable.dat.camera.internal.events

import android.graphics.Bitmap

import com.meta.wearable.dat.camera.internal.codec.types.PhotoType

import java.nio.ByteBuffer

data class PhotoData(val type: PhotoType, val encodedPhoto: ByteBuffer?, val rawBitmap: Bitmap?)
