package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaFormat
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame
import java.nio.ByteBuffer

/**
 * Moves frames into the decoder's input buffers and decoded output to the surface or to the
 * decoded-video callback. AsyncFrameHandler calls it on the decoder thread.
 */
object VideoDecoderBufferHandler {
  private const val TAG = "DAT:STREAM:VideoDecoderBufferHandler"

  fun onInputBuffer(
      videoFrame: VideoFrame,
      buffer: ByteBuffer?,
      index: Int,
      codec: MediaCodec,
      decoderData: DecoderData,
  ) {
    // Without a buffer the index is handed back empty, so the codec can offer it again.
    if (buffer == null) {
      codec.queueInputBuffer(index, 0, 0, videoFrame.presentationTimeUs, 0)
      return
    }
    val data = videoFrame.data.duplicate()
    data.position(videoFrame.offset)
    data.limit(videoFrame.offset + videoFrame.size)
    // A frame larger than the input buffer throws BufferOverflowException; the caller reports it
    // through onEnqueueError.
    buffer.clear()
    buffer.put(data)
    codec.queueInputBuffer(index, 0, videoFrame.size, videoFrame.presentationTimeUs, videoFrame.flags)
  }

  fun onOutputBuffer(
      codec: MediaCodec,
      index: Int,
      buffer: ByteBuffer?,
      info: MediaCodec.BufferInfo,
      decoderData: DecoderData,
  ) {
    if (decoderData.renderToSurface) {
      try {
        codec.releaseOutputBuffer(index, info.size > 0)
      } catch (e: IllegalStateException) {
        BLog.w(TAG, "Rendering to the preview surface failed", e)
        decoderData.onInvalidSurface?.invoke()
        throw e
      }
      return
    }
    val callback = decoderData.onDecodedVideoAvailable
    if (buffer == null || info.size <= 0 || callback == null) {
      codec.releaseOutputBuffer(index, false)
      return
    }
    // The codec reuses its buffer once released, so the frame is copied out first.
    val source = buffer.duplicate()
    source.position(info.offset)
    source.limit(info.offset + info.size)
    val frame = ByteBuffer.allocateDirect(info.size)
    frame.put(source)
    frame.flip()
    val format = codec.outputFormat
    val width = format.getInteger(MediaFormat.KEY_WIDTH)
    val height = format.getInteger(MediaFormat.KEY_HEIGHT)
    codec.releaseOutputBuffer(index, false)
    callback(frame, width, height, info.presentationTimeUs)
  }

  fun onEnqueueError(t: Throwable, decoderData: DecoderData) {
    BLog.e(TAG, "Failed to enqueue a frame into the decoder", t)
    decoderData.onDecoderFault()
  }

  fun onDequeueError(t: Throwable, decoderData: DecoderData) {
    BLog.e(TAG, "Failed to take decoded output from the decoder", t)
  }
}
