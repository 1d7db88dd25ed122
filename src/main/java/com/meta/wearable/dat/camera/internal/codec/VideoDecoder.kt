package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.nalu.NalUnitUtil
import com.meta.wearable.dat.camera.internal.codec.types.VideoCodec
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame
import java.nio.ByteBuffer

/**
 * MediaCodec-based video decoder for the stream's Annex-B frames. Frames go through an
 * [AsyncFrameHandler]; output is rendered to the preview surface or handed to the decoded-video
 * callback.
 *
 * Order of use: [ensureCodecsCreated], [configure] (which also starts the codec), [setActive],
 * [enqueue]..., [release].
 */
class VideoDecoder(private val videoFormat: VideoFormat) {
  private var decoder: MediaCodec? = null
  private var frameHandler: AsyncFrameHandler? = null
  private var previewSurface: Surface? = null

  /**
   * Set after a dropped frame and at the start: frames that depend on earlier ones are skipped
   * until the next key frame, so the codec never decodes from a broken reference.
   */
  @Volatile private var awaitingKeyFrame = true

  private val decoderData =
      DecoderData(
          active = false,
          renderToSurface = false,
          onInvalidSurface = {
            BLog.w(TAG, "Preview surface is no longer valid, rendering stops")
            isRenderToSurface = false
          },
          onDecodedVideoAvailable = null,
          onDecoderFault = { awaitingKeyFrame = true },
      )

  /** When true, output is rendered to the preview surface instead of the callback. */
  var isRenderToSurface: Boolean
    get() = decoderData.renderToSurface
    set(value) {
      decoderData.renderToSurface = value
    }

  /** The surface takes effect at the next [configure]. */
  fun setPreviewSurface(surface: Surface?) {
    previewSurface = surface
  }

  /** Width and height are null when the decoder does not report them. */
  fun setOnDecodedVideoAvailable(callback: ((ByteBuffer, Int?, Int?, Long) -> Unit)?) {
    decoderData.onDecodedVideoAvailable = callback
  }

  fun ensureCodecsCreated() {
    if (decoder != null) return
    val codec =
        CodecFactory.createCodec(
            preferSoftwareCodec = false,
            mediaFormat = createMediaFormat(),
            videoFormat = videoFormat,
            isEncoder = false,
        )
    if (codec == null) {
      BLog.e(TAG, "No decoder available for ${videoFormat.codec.type}")
      return
    }
    decoder = codec
    frameHandler = AsyncFrameHandler(codec, decoderData)
  }

  fun configure() {
    val codec = decoder ?: return
    val handler = frameHandler ?: return
    try {
      // The callback must be set before configure for asynchronous mode, and setupDecoder needs
      // the thread that activate starts.
      if (!handler.activate()) return
      handler.setupDecoder()
      val surface = previewSurface?.takeIf { isRenderToSurface }
      codec.configure(createMediaFormat(), surface, null, 0)
      codec.start()
      awaitingKeyFrame = true
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to configure the video decoder", e)
      handler.deactivate()
    }
  }

  fun setActive(active: Boolean) {
    decoderData.active = active
  }

  fun enqueue(buffer: ByteBuffer, presentationTimeUs: Long) {
    val handler = frameHandler ?: return
    if (!decoderData.active) return
    val bytes = ByteArray(buffer.remaining())
    buffer.duplicate().get(bytes)
    val (isConfigFrame, isKeyFrame) = classify(bytes)
    if (awaitingKeyFrame && !isConfigFrame) {
      if (!isKeyFrame) return
      awaitingKeyFrame = false
    }
    handler.enqueue(
        VideoFrame(
            data = ByteBuffer.wrap(bytes),
            isKeyFrame = isKeyFrame,
            isConfigFrame = isConfigFrame,
            presentationTimeUs = presentationTimeUs,
        )
    )
  }

  fun release() {
    decoderData.active = false
    frameHandler?.deactivate()
    frameHandler = null
    val codec = decoder ?: return
    decoder = null
    try {
      codec.stop()
    } catch (e: IllegalStateException) {
      // A codec that never started cannot be stopped; it is released all the same.
    }
    codec.release()
  }

  private fun createMediaFormat(): MediaFormat =
      MediaFormat.createVideoFormat(videoFormat.codec.type, videoFormat.width, videoFormat.height)

  /**
   * Reads the NAL unit types of an access unit: it is configuration when every unit is a
   * parameter set, and a key frame when any unit is an IDR picture.
   */
  private fun classify(data: ByteArray): Pair<Boolean, Boolean> {
    val prefixFlags = BooleanArray(3)
    var isConfig = true
    var isKey = false
    var found = false
    var offset = NalUnitUtil.findNalUnit(data, 0, data.size, prefixFlags)
    while (offset + 3 < data.size) {
      found = true
      if (videoFormat.codec == VideoCodec.H264) {
        val type = NalUnitUtil.getH264NalUnitType(data, offset)
        isKey = isKey || NalUnitUtil.isH264NalUnitTypeKeyFrame(type)
        isConfig = isConfig && NalUnitUtil.isH264NalUnitTypeConfigFrame(type)
      } else {
        val type = NalUnitUtil.getH265NalUnitType(data, offset)
        isKey = isKey || NalUnitUtil.isH265NalUnitTypeKeyFrame(type)
        isConfig = isConfig && NalUnitUtil.isH265NalUnitTypeConfigFrame(type)
      }
      NalUnitUtil.clearPrefixFlags(prefixFlags)
      offset = NalUnitUtil.findNalUnit(data, offset + 3, data.size, prefixFlags)
    }
    return (found && isConfig) to isKey
  }

  private companion object {
    const val TAG = "DAT:STREAM:VideoDecoder"
  }
}
