/*
 * Feeds encoded video frames into a MediaCodec decoder that runs in asynchronous callback mode,
 * and hands decoded output to VideoDecoderBufferHandler. Callers push frames into a bounded queue
 * with enqueue, while the codec reports free input slots through Processor. feedInputBuffers pairs
 * a slot with a frame under the availableInputBuffers lock and submits each pair. Codec callbacks
 * and posted feeds run on one dedicated handler thread, so activate must start that thread before
 * setupDecoder reads its looper.
 */
package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame
import java.util.concurrent.LinkedBlockingQueue

class AsyncFrameHandler(
    private val decoder: MediaCodec,
    val decoderData: DecoderData,
    private val clock: Clock = SystemClock(),
) {
  /**
   * Holds at most 100 frames; when it is full, enqueue reports a decoder fault and drops the frame
   * rather than blocking.
   */
  private val incomingDataQueue = LinkedBlockingQueue<VideoFrame>(100)
  private val availableInputBuffers = ArrayDeque<Int>()
  private lateinit var decoderThread: HandlerThread
  /**
   * Volatile because enqueue reads it on caller threads while setupDecoder and deactivate write
   * it.
   */
  @Volatile private var decoderHandler: Handler? = null

  inner class Processor : MediaCodec.Callback() {
    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
      synchronized(availableInputBuffers) { availableInputBuffers.addLast(index) }
      feedInputBuffers()
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ) {
      try {
        // While decoding is inactive, output is released without rendering.
        if (!decoderData.active) {
          codec.releaseOutputBuffer(index, false)
          return
        }
        val buffer = codec.getOutputBuffer(index)
        VideoDecoderBufferHandler.onOutputBuffer(codec, index, buffer, info, decoderData)
      } catch (t: Throwable) {
        // The finally block releases the output buffer even if the error handler throws, so the
        // codec gets its slot back.
        try {
          VideoDecoderBufferHandler.onDequeueError(t, decoderData)
        } finally {
          try {
            codec.releaseOutputBuffer(index, false)
          } catch (_: Throwable) {}
        }
      }
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
      BLog.d(TAG, "Processor.onOutputFormatChanged: $format")
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
      BLog.d(TAG, "Processor.onError: ${e.message}")
    }
  }

  private val feedRunnable = Runnable { feedInputBuffers() }

  private fun feedInputBuffers() {
    while (true) {
      val (index, frame) =
          synchronized(availableInputBuffers) {
            // If there is no data on either queue, then return immediately
            if (availableInputBuffers.isEmpty() || incomingDataQueue.isEmpty()) return

            val frame = incomingDataQueue.poll()
            if (frame != null) {
              val idx = availableInputBuffers.removeFirst()
              idx to frame
            } else {
              null
            }
          } ?: return

      // Submission happens outside the lock, so the lock covers only the bookkeeping of the two
      // queues.
      submit(index, frame)
    }
  }

  private fun submit(index: Int, videoFrame: VideoFrame) {
    try {
      val buffer = decoder.getInputBuffer(index)
      VideoDecoderBufferHandler.onInputBuffer(videoFrame, buffer, index, decoder, decoderData)
    } catch (t: Throwable) {
      VideoDecoderBufferHandler.onEnqueueError(t, decoderData)
      try {
        // Queues an empty buffer so the index returns to the codec instead of staying held.
        decoder.queueInputBuffer(index, 0, 0, 0L, 0)
      } catch (_: Throwable) {}
    }
  }

  fun activate(): Boolean {
    try {
      if (::decoderThread.isInitialized) {
        // Quits any earlier live thread so that repeated activation does not leave its looper
        // running.
        decoderThread.takeIf { it.isAlive }?.quit()
      }

      decoderThread = HandlerThread("AsyncVideoFrameHandlerThread", Process.THREAD_PRIORITY_VIDEO)

      decoderThread.start()
    } catch (e: Throwable) {
      BLog.d(TAG, "Exception while activating decoder", e)
      return false
    }

    return true
  }

  fun deactivate() {
    decoderHandler = null
    if (::decoderThread.isInitialized) {
      decoderThread.takeIf { it.isAlive }?.quit()
    }
    incomingDataQueue.clear()
    synchronized(availableInputBuffers) { availableInputBuffers.clear() }
  }

  fun enqueue(videoFrame: VideoFrame) {
    if (incomingDataQueue.remainingCapacity() == 0) {
      decoderData.onDecoderFault()
      return
    }
    val success = incomingDataQueue.offer(videoFrame)

    if (success) {
      // Without a handler, the frame stays queued until the next onInputBufferAvailable drains it.
      decoderHandler?.post(feedRunnable)
    }
  }

  fun setupDecoder() {
    // Drops indices from an earlier codec session, since they do not belong to the new callbacks.
    synchronized(availableInputBuffers) { availableInputBuffers.clear() }
    val looper = decoderThread.looper
    val handler = Handler(looper)
    decoderHandler = handler
    val processor = Processor()
    decoder.setCallback(processor, handler)
  }

  companion object {
    private const val TAG = "DAT:STREAM:AsyncFrameHandler"
  }
}
