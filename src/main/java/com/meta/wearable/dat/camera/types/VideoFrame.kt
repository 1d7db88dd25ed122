/*
 * Holds one video frame's bytes, its pixel size, its presentation timestamp and its encoding
 * flags.
 */
package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

data class VideoFrame(
    val buffer: ByteBuffer,
    val width: Int,
    val height: Int,
    val presentationTimeUs: Long,
    val isCompressed: Boolean = false,
    val isCodecConfig: Boolean = false,
)
