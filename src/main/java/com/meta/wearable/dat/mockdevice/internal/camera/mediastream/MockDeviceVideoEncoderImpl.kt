/*
 * Sets up an HEVC MediaCodec encoder that takes its frames from a Surface instead of input
 * buffers. The codec is configured but not started; the caller receives it with its input surface
 * in a VideoEncoderSession and is responsible for starting and releasing it.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.facebook.debug.log.BLog

internal class MockDeviceVideoEncoderImpl : MockDeviceVideoEncoder {

  override fun createEncoder(
      width: Int,
      height: Int,
      fps: Int,
      bitrate: Int,
  ): VideoEncoderSession? {
    val format =
        MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_HEVC,
            width,
            height,
        )
    format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
    format.setInteger(MediaFormat.KEY_FRAME_RATE, fps)
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1) // 1 second keyframe interval
    // COLOR_FormatSurface is what lets the encoder take its input from the Surface made by
    // createInputSurface.
    @Suppress("InlinedApi")
    format.setInteger(
        MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)

    var codec: MediaCodec? = null
    try {
      codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC)
      codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
      // createInputSurface has to follow configure and come before start.
      val surface = codec.createInputSurface()
      return VideoEncoderSession(encoder = codec, inputSurface = surface)
    } catch (e: Exception) {
      BLog.e(TAG, e, "Failed to create encoder")
      // Any failure, such as no HEVC encoder or an unsupported size, releases the codec if it was
      // created and returns null.
      codec?.release()
      return null
    }
  }

  private companion object {
    private const val TAG = "MockDeviceVideoEncoderImpl"
  }
}
