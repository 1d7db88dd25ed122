package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.types.AudioCodecProfile
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.AudioFrame
import java.nio.ByteBuffer
import java.util.ArrayDeque
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// MediaCodec-based AAC decoder.
class AudioDecoder(
    private val audioFormat: AudioFormat,
) {
  /**
   * Empty companion object, declares nothing.
   */
  private companion object

  private var decoderThread: HandlerThread? = null
  private var codecHandler: Handler? = null
  /**
   * Volatile because start() and stop() write it on the caller's thread while the input loop and
   * output callback read it on other threads.
   */
  @Volatile private var isRunning: Boolean = false

  /**
   * Both deques are used by codec callbacks and posted runnables, which run on the codecHandler
   * looper. stop() replaces them rather than clearing them.
   */
  private var encodedFrameQueue: ArrayDeque<AudioFrame> = ArrayDeque()
  private var availableInputBuffers: ArrayDeque<Int> = ArrayDeque()
  private var decoder: MediaCodec? = null

  // Scope on which decoded output is delivered to the callback.
  private val backgroundScope by lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(Dispatchers.Default) }

  /**
   * Arguments are the output buffer flags, a private copy of the decoded bytes and the
   * presentation time in microseconds. It is invoked on Dispatchers.Default, not on the decoder
   * thread.
   */
  var onDecodedAudioAvailable: ((Int, ByteBuffer, Long) -> Unit)? = null

  /**
   * Constructs a new [MediaFormat] from an [AudioFormat].
   *
   * @return The [MediaFormat] for the configured [AudioFormat]
   */
  private fun createMediaFormat() =
      MediaFormat.createAudioFormat(
              audioFormat.codec.type,
              audioFormat.sampleRate,
              audioFormat.channelCount,
          )
          .apply {
            setInteger(
                MediaFormat.KEY_BIT_RATE,
                audioFormat.bitRate,
            )
            setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                when (audioFormat.codecProfile) {
                  AudioCodecProfile.AAC_LC ->
                      MediaCodecInfo.CodecProfileLevel.AACObjectLC
                  AudioCodecProfile.AAC_HE ->
                      MediaCodecInfo.CodecProfileLevel.AACObjectHE
                },
            )
            // csd-0 carries the two-byte AAC config. synthesizeAudioSpecificConfig throws
            // IllegalArgumentException for unsupported sample rates, so createDecoder fails before
            // configure.
            setByteBuffer(
                "csd-0",
                synthesizeAudioSpecificConfig(),
            )
          }

  /**
   * @return [this] if the thread is alive, null otherwise
   */
  private fun HandlerThread.ifAlive(): HandlerThread? = if (this.isAlive) this else null

  /**
   * Consumes encoded frames from the encoded frame queue and presents them to available
   * (dequeued) input buffers.
   */
  private fun processInputBuffer() {
    // Nothing to feed until createDecoder has run.
    val decoder: MediaCodec = decoder ?: return
    // Drains frames until the queue is empty, there is no free input buffer, or the decoder is
    // stopped.
    while (isRunning) {
      try {
        // Process each frame queued up to fill the decoder
        val encodedFrame: AudioFrame = encodedFrameQueue.poll() ?: return

        // Check if the decoder has buffers to receive data. If it has no more buffers,
        // we push the frame back onto the pending queue
        val availableBufferIndex: Int? = availableInputBuffers.poll()
        val buffer: ByteBuffer? =
            availableBufferIndex?.let { decoder.getInputBuffer(it) }
        // If an index exists but getInputBuffer gave null, the index goes back to the pool. The
        // frame returns to the front so order is kept, and the next onInputBufferAvailable resumes
        // the loop.
        if (buffer == null) {
          if (availableBufferIndex != null) {
            availableInputBuffers.add(availableBufferIndex)
          }
          encodedFrameQueue.offerFirst(encodedFrame)
          return
        }

        // We have an available input buffer, so populate it
        encodedFrame.data.rewind()
        // Measured after rewind, so the whole frame is sent even if the caller had already read
        // from it.
        val sampleSize: Int = encodedFrame.data.remaining()
        buffer.clear()
        buffer.put(encodedFrame.data)
        buffer.flip()
        decoder.queueInputBuffer(
            availableBufferIndex!!,
            0,
            sampleSize,
            encodedFrame.presentationTimeUs,
            if (encodedFrame.isCodecFrame) {
              // Marks config data so the decoder does not treat it as an audio frame.
              MediaCodec.BUFFER_FLAG_CODEC_CONFIG
            } else {
              0
            },
        )
      } catch (error: Throwable) {
        // A frame that throws here has already been polled, so it is dropped and the loop moves
        // on.
        BLog.d("DAT:STREAM:AudioDecoder", "Error in decoder input processor", error)
      }
    }
  }

  /**
   * callback interface to handle decoder availability, etc
   */
  inner class Processor : MediaCodec.Callback() {
    override fun onInputBufferAvailable(
        codec: MediaCodec,
        index: Int,
    ) {
      // Indices are pooled because frames may not be waiting yet; enqueue drains them later.
      availableInputBuffers.add(index)
      processInputBuffer()
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ) {
      try {
        val outputBuffer: ByteBuffer? = codec.getOutputBuffer(index)
        // Every output index must be released. Empty output, or output arriving after stop, is
        // returned without delivery.
        if (outputBuffer == null || info.size == 0 || !isRunning) {
          codec.releaseOutputBuffer(index, false)
          return
        }

        if (outputBuffer.hasRemaining()) {
          // Copied because the codec reuses this buffer once it is released below, while the
          // callback runs later on another thread.
          val clonedBuffer = outputBuffer.cloneByteBuffer()
          val presentationTimeUs = info.presentationTimeUs
          backgroundScope.launch {
            onDecodedAudioAvailable?.invoke(info.flags, clonedBuffer, presentationTimeUs)
          }
        }

        codec.releaseOutputBuffer(index, false)
      } catch (error: Throwable) {
        BLog.d("DAT:STREAM:AudioDecoder", "Error in decoder output processor", error)
      }
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
      BLog.d("DAT:STREAM:AudioDecoder", "Processor.onError: " + e.message)
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
      BLog.d("DAT:STREAM:AudioDecoder", "Processor.onOutputFormatChanged: " + format)
    }
  }

  /**
   * Starts a [HandlerThread] for the [AudioDecoder] to run on.
   */
  private fun startDecoderThread() {
    BLog.d("DAT:STREAM:AudioDecoder", "startDecoderThread")
    try {
      // Quit any previous thread that is still alive.
      decoderThread?.ifAlive()?.quit()
      val thread: HandlerThread = HandlerThread(
          "AsyncAudioFrameHandlerThread",
          Process.THREAD_PRIORITY_AUDIO,
      )
      thread.start()

      decoderThread = thread
      // Codec callbacks and enqueue runnables both run on this looper, so the deques are touched
      // from one thread.
      codecHandler = decoderThread?.let { t -> Handler(t.looper) }
    } catch (error: Throwable) {
      BLog.d("DAT:STREAM:AudioDecoder", "Exception while activating decoder", error)
    }
  }

  /**
   * Copies position..limit into a new buffer with the same capacity and the same direct or heap
   * kind. The source is rewound to 0 afterwards, not to its old position. Example: capacity 4096,
   * position 0, limit 1024 gives a clone with limit 1024.
   */
  internal fun ByteBuffer.cloneByteBuffer(): ByteBuffer {
    val clone: ByteBuffer =
        if (isDirect) {
          ByteBuffer.allocateDirect(capacity())
        } else {
          ByteBuffer.allocate(capacity())
        }
    clone.put(this)
    rewind()
    clone.flip()
    return clone
  }

  /**
   * Creates and configures the stream's decoder.
   */
  fun createDecoder() {
    BLog.d("DAT:STREAM:AudioDecoder", "createDecoder")
    decoder?.release()
    decoder = null
    startDecoderThread()
    val codec: MediaCodec = MediaCodec.createDecoderByType(audioFormat.codec.type)
    // setCallback must come before configure for asynchronous mode. With no handler, no callback
    // is set and queued frames are never fed.
    codecHandler?.let { codec.setCallback(Processor(), it) }
    codec.configure(
        createMediaFormat(),
        null,
        null,
        0,
    )

    // Stored only after configure succeeds, so start() never sees an unconfigured codec.
    decoder = codec
  }

  /**
   * Enqueues an [AudioFrame] to be decoded.
   *
   * @param isCodecFrame true if the frame data is codec specific data
   * @param data a ByteBuffer containing the frame data
   * @param presentationTimeUs the timestamp in microseconds
   */
  fun enqueue(
      isCodecFrame: Boolean,
      data: ByteBuffer,
      presentationTimeUs: Long,
  ): Boolean {
    val frame: AudioFrame = AudioFrame(isCodecFrame, data, presentationTimeUs)
    // Returns false and drops the frame when there is no handler, before createDecoder or after
    // stop, or when the looper is quitting.
    return codecHandler?.post(
        object : Runnable {
          override fun run() {
            encodedFrameQueue.add(frame)
            processInputBuffer()
          }
        }
    ) ?: false
  }

  /**
   * Transitions the stream's decoder to the Executing (Start) state.
   *
   * @return `true` if the decoder started successfully, `false` otherwise.
   */
  fun start(): Boolean {
    BLog.d("DAT:STREAM:AudioDecoder", "start")
    val decoder: MediaCodec? = decoder
    if (decoder == null) {
      BLog.e(
          "DAT:STREAM:AudioDecoder",
          "Cannot start: decoder not initialized. Call createDecoder() first",
      )
      return false
    }

    decoder.start()
    // Set only after decoder.start() returns; if start throws, frames stay queued and are never
    // drained.
    isRunning = true
    return true
  }

  /**
   * Transitions the stream's decoder and decoder thread back to the Uninitialized (Stop) state.
   *
   * @return `true` if the decoder stopped successfully, `false` otherwise.
   */
  fun stop(): Boolean {
    BLog.d("DAT:STREAM:AudioDecoder", "stop")
    // Cleared first so the input loop and output callback stop delivering before the codec is
    // stopped.
    isRunning = false
    // After this, enqueue returns false.
    codecHandler = null
    decoderThread?.ifAlive()?.quit()
    decoderThread = null
    val decoder: MediaCodec? = decoder
    if (decoder == null) {
      BLog.w("DAT:STREAM:AudioDecoder", "stop called but decoder not initialized")
    } else {
      decoder.stop()
      decoder.release()
      this.decoder = null
    }
    // Pending frames are discarded, and pooled indices are dropped because they belong to the
    // stopped session.
    encodedFrameQueue = ArrayDeque()
    availableInputBuffers = ArrayDeque()
    return decoder != null
  }

  /**
   * Synthesizes the Audio Specific Configuration (ASC) for AAC.
   *
   * The ASC is a 16-bit big-endian value encoded as:
   * - audioObjectType (5 bits): AAC Object Type (2 for AAC-LC, 5 for AAC-HE)
   * - samplingFreqIndex (4 bits): Index into standard frequency table
   * - channelConfiguration (4 bits): Number of channels
   * - Remaining 3 bits are zero-padded
   *
   * Example for 48kHz mono AAC-LC:
   * - audioObjectType = 2 (AAC-LC)
   * - samplingFreqIndex = 3 (48000 Hz)
   * - channelConfiguration = 1 (mono)
   * - Binary: 00010 0011 0001 000 = 0x1188
   *
   * @return A ByteBuffer containing the two-byte ASC in big-endian order
   */
  internal fun synthesizeAudioSpecificConfig(): ByteBuffer {
    // Map sample rate to frequency index
    // Only 16000 Hz, 44100 Hz, and 48000 Hz are supported (see AudioSampleRate).
    val samplingFreqIndex: Int =
        when (audioFormat.sampleRate) {
          // 48000 Hz
          48000 -> 3
          // 44100 Hz
          44100 -> 4
          // 16000 Hz
          16000 -> 8
          else ->
              throw IllegalArgumentException(
                  "Unsupported AAC sample rate: ${audioFormat.sampleRate}Hz. " +
                      "Only 16000, 44100, and 48000 are supported (see AudioSampleRate).",
              )
        }

    // AudioObjectType for the AAC profile
    val audioObjectType: Int =
        when (audioFormat.codecProfile) {
          // Object types 2 and 5 match the profile set under KEY_AAC_PROFILE.
          AudioCodecProfile.AAC_LC -> MediaCodecInfo.CodecProfileLevel.AACObjectLC
          AudioCodecProfile.AAC_HE -> MediaCodecInfo.CodecProfileLevel.AACObjectHE
        }

    // Build the 16-bit ASC value
    // Bits: [objectType(5)][freqIndex(4)][channels(4)][padding(3)]
    val asc: Int =
        ((audioObjectType and 0x1F) shl 11) or
            ((samplingFreqIndex and 0x0F) shl 7) or
            ((audioFormat.channelCount and 0x0F) shl 3)

    // High byte first. Example: 44100 Hz stereo AAC-LC gives (2 shl 11) or (4 shl 7) or (2 shl 3)
    // = 0x1210, written as 0x12, 0x10. Position 0 lets the codec read both bytes.
    return ByteBuffer.allocate(2)
        .put((asc shr 8).toByte())
        .put(asc.toByte())
        .apply { position(0) }
  }
}
