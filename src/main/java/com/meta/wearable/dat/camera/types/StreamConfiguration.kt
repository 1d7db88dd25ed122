/*
 * Bundles stream settings; defaults are no audio codec, MEDIUM quality, 24 fps, uncompressed
 * video.
 */
package com.meta.wearable.dat.camera.types

data class StreamConfiguration(
    val audioCodec: AudioCodec? = null,
    val videoQuality: VideoQuality = VideoQuality.MEDIUM,
    val frameRate: Int = 24,
    val compressVideo: Boolean = false,
)
