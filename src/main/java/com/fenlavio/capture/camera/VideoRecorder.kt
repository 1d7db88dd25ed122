/*
 * Records the live stream to an mp4 without re-encoding video. writeVideo always keeps the latest
 * parameter sets and, while recording, opens a MediaMuxer on the first key frame and writes each
 * HEVC frame as one sample. Audio runs separately: prewarmGlassesAudio starts an AAC encoder and
 * feeds it the stream's PCM. The encoder's output format becomes an audio track only if it is
 * known when the muxer is created. One lock guards the muxer, tracks, encoder and format across
 * start, stop, writeVideo and writeAudio.
 */
package com.fenlavio.capture.camera

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.util.Log
import com.fenlavio.capture.stream.extractHevcCsd
import com.fenlavio.capture.stream.isHevcKeyFrame
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.VideoFrame
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Writes the stream's HEVC frames into an mp4 with MediaMuxer. When the glasses mic is chosen, its
 * PCM audio is encoded to AAC and written as a second track.
 */
internal class VideoRecorder(private val outputDir: File, private val scope: CoroutineScope) {
  private val lock = Any()
  private val recording = MutableStateFlow(false)
  private val _elapsedSeconds = MutableStateFlow(0L)
  val elapsedSeconds: StateFlow<Long> = _elapsedSeconds.asStateFlow()
  private val _glassesAudioActive = MutableStateFlow(false)
  val glassesAudioActive: StateFlow<Boolean> = _glassesAudioActive.asStateFlow()

  /** The current stream's audio, or null when the stream carries none. */
  var audioSource: Flow<AudioFrame>? = null
  private var audioJob: Job? = null
  private var audioEncoder: MediaCodec? = null
  private var audioFormat: MediaFormat? = null

  /**
   * Kept across recordings, so a recording started mid-stream can use parameter sets sent when the
   * stream began.
   */
  private var parameterSets: ByteArray? = null
  private var file: File? = null
  private var muxer: MediaMuxer? = null
  private var videoTrack = -1
  /**
   * -1 means no track. Audio stays -1 when the encoder's format was unknown at muxer creation, and
   * then no audio is written for that file.
   */
  private var audioTrack = -1
  /**
   * The presentation time of the file's first sample; elapsed seconds count from it.
   */
  private var firstPtsUs = 0L

  fun isRecording(): StateFlow<Boolean> = recording.asStateFlow()

  fun start() {
    synchronized(lock) {
      // A second start while recording is ignored and keeps the current file.
      if (recording.value) return
      outputDir.mkdirs()
      // Only the name is chosen here; the file appears on disk when the muxer opens on a key
      // frame.
      file = File(outputDir, "glasses-${System.currentTimeMillis()}.mp4")
      _elapsedSeconds.value = 0L
      recording.value = true
    }
  }

  /** Ends the recording; returns the file, or null when no frame was written. */
  fun stop(): Uri? =
      synchronized(lock) {
        // Stopping when not recording returns null and changes nothing.
        if (!recording.value) return null
        // recording is cleared under the lock, so a writeVideo waiting on the lock finds it off
        // and writes nothing to the closing muxer.
        recording.value = false
        val output = file
        val current = muxer
        file = null
        muxer = null
        videoTrack = -1
        audioTrack = -1
        // No key frame arrived while recording, so no muxer was made; deleting a file that was
        // never created just returns false.
        if (current == null) {
          output?.delete()
          return null
        }
        // stop finalizes the mp4, so the returned Uri points at a complete file.
        current.stop()
        current.release()
        Uri.fromFile(output)
      }

  fun writeVideo(frame: VideoFrame) {
    // Copied from a duplicate before locking, which leaves the frame buffer's position unchanged
    // for the preview decoder.
    val bytes = ByteArray(frame.buffer.remaining()).also { frame.buffer.duplicate().get(it) }
    synchronized(lock) {
      // Config frames are stored even when not recording. When extractHevcCsd returns null, the
      // whole frame is kept as the parameter sets.
      if (frame.isCodecConfig) {
        parameterSets = extractHevcCsd(bytes) ?: bytes
        return
      }
      if (!recording.value) return
      val keyFrame = isHevcKeyFrame(bytes)
      val target =
          muxer
              ?: run {
                // The file starts at a key frame, so it decodes from its first sample.
                if (!keyFrame) return
                // Parameter sets come from the last config frame, or else from the key frame
                // itself. With neither, the frame is dropped and the next key frame tries again.
                val csd = parameterSets ?: extractHevcCsd(bytes) ?: return
                val format =
                    MediaFormat.createVideoFormat(
                        MediaFormat.MIMETYPE_VIDEO_HEVC, frame.width, frame.height)
                format.setByteBuffer("csd-0", ByteBuffer.wrap(csd))
                val created =
                    MediaMuxer(requireNotNull(file).path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                videoTrack = created.addTrack(format)
                // The audio track is added only if the encoder has already reported its format,
                // because MediaMuxer accepts no tracks after start.
                audioTrack = audioFormat?.let { created.addTrack(it) } ?: -1
                created.start()
                Log.i("CameraAccess:VideoRecorder", "Muxing ${file?.name}: video track $videoTrack, " +
                    if (audioTrack >= 0) "audio track $audioTrack" else "no audio track")
                firstPtsUs = frame.presentationTimeUs
                muxer = created
                created
              }
      val info = MediaCodec.BufferInfo()
      // Each sample is one whole frame; the key-frame flag marks it as a sync sample.
      info.set(0, bytes.size, frame.presentationTimeUs, if (keyFrame) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
      target.writeSampleData(videoTrack, ByteBuffer.wrap(bytes), info)
      // For example, a first PTS of 2_000_000 µs and a current PTS of 7_500_000 µs give 5 s, since
      // integer division truncates.
      _elapsedSeconds.value = (frame.presentationTimeUs - firstPtsUs) / 1_000_000L
    }
  }

  /** Starts taking the glasses audio so that a recording can include it. */
  fun prewarmGlassesAudio() {
    // Throws IllegalStateException when the stream was set up without audio.
    val source = checkNotNull(audioSource) { "The stream carries no glasses audio." }
    // A running collection means the encoder is already live, so a repeat call does nothing.
    if (audioJob?.isActive == true) return
    // AAC-LC at 64 kbit/s, using the same sample rate and channel count as the stream's PCM.
    val format =
        MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_SAMPLE_RATE, AUDIO_CHANNELS)
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
    format.setInteger(MediaFormat.KEY_BIT_RATE, 64_000)
    val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
    encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    encoder.start()
    synchronized(lock) {
      audioEncoder = encoder
      // The format is reset here. writeAudio sets it once the encoder reports
      // INFO_OUTPUT_FORMAT_CHANGED, and a muxer created before that gets no audio track.
      audioFormat = null
    }
    audioJob =
        scope.launch {
          try {
            source.collect { frame ->
              _glassesAudioActive.value = true
              writeAudio(frame)
            }
          } finally {
            _glassesAudioActive.value = false
          }
        }
  }

  fun releaseGlassesAudioPrewarm() {
    // A frame that arrives after the cancel finds audioEncoder null in writeAudio and is dropped.
    audioJob?.cancel()
    audioJob = null
    _glassesAudioActive.value = false
    synchronized(lock) {
      audioEncoder?.let {
        it.stop()
        it.release()
      }
      audioEncoder = null
      audioFormat = null
    }
  }

  private fun writeAudio(frame: AudioFrame) {
    synchronized(lock) {
      val encoder = audioEncoder ?: return
      val index = encoder.dequeueInputBuffer(10_000L)
      if (index >= 0) {
        val input = requireNotNull(encoder.getInputBuffer(index))
        input.clear()
        val data = frame.buffer.duplicate()
        // A frame larger than the input buffer is cut to fit, and its remainder is dropped.
        if (data.remaining() > input.remaining()) data.limit(data.position() + input.remaining())
        val size = data.remaining()
        input.put(data)
        // The frame's presentation time goes to the encoder, which carries it onto the AAC output.
        encoder.queueInputBuffer(index, 0, size, frame.presentationTimeUs, 0)
      }
      val info = MediaCodec.BufferInfo()
      while (true) {
        // Drains without waiting; one PCM frame may yield zero or several AAC frames.
        val out = encoder.dequeueOutputBuffer(info, 0L)
        if (out == MediaCodec.INFO_TRY_AGAIN_LATER) break
        // The format is kept for the next muxer. That code is negative, so the following continue
        // skips writing for it.
        if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) audioFormat = encoder.outputFormat
        if (out < 0) continue
        val current = muxer
        // Output is written only into an open muxer that has an audio track; otherwise it is
        // released unused, so audio before the first key frame never reaches the file.
        if (current != null && audioTrack >= 0 && info.size > 0 &&
            info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
          current.writeSampleData(audioTrack, requireNotNull(encoder.getOutputBuffer(out)), info)
        }
        encoder.releaseOutputBuffer(out, false)
      }
    }
  }

  companion object {
    /**
     * Also used in CameraViewModel's stream configuration, so the PCM and the encoder agree.
     */
    const val AUDIO_SAMPLE_RATE = 16000
    const val AUDIO_CHANNELS = 1
  }
}
