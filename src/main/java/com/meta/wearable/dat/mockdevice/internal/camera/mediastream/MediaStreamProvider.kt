package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.facebook.debug.log.BLog
import java.nio.ByteBuffer

/**
 * Demuxes a video file into its encoded access units, so the mock stream can send them as they
 * are without decoding; its audio track, if any, goes along with the video.
 */
internal class MediaStreamProvider {

  /**
   * The encoded frames of one video track, with the codec config (VPS/SPS/PPS) kept apart, and the
   * encoded frames of the file's audio track (empty when it has none) with their sample rate.
   */
  class MediaStreamData(
      val frames: List<ByteBuffer>,
      val configFrame: ByteBuffer,
      val mimeType: String,
      val audioFrames: List<ByteBuffer> = emptyList(),
      val audioSampleRate: Int = 0,
  )

  /** Returns null when the file cannot be read or holds no video track. */
  fun provideVideoFrameData(context: Context, uri: Uri): MediaStreamData? {
    val (format, frames) = readTrack(context, uri, "video/") ?: return null
    val mimeType = format.getString(MediaFormat.KEY_MIME) ?: MediaFormat.MIMETYPE_VIDEO_HEVC
    BLog.d(TAG, "Extracted ${frames.size} $mimeType frames from $uri")
    val audio = readTrack(context, uri, "audio/")
    val sampleRate = audio?.first?.takeIf { it.containsKey(MediaFormat.KEY_SAMPLE_RATE) }?.getInteger(MediaFormat.KEY_SAMPLE_RATE)
    return MediaStreamData(frames, configFrame(format), mimeType, audio?.second.orEmpty(), sampleRate ?: 0)
  }

  /** The format and samples of the file's first track whose mime type starts with [kind]. */
  private fun readTrack(context: Context, uri: Uri, kind: String): Pair<MediaFormat, List<ByteBuffer>>? {
    val extractor = MediaExtractor()
    return try {
      extractor.setDataSource(context, uri, null)
      val trackIndex =
          (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(kind) == true
          }
      if (trackIndex == null) {
        if (kind == "video/") BLog.e(TAG, "No video track in $uri")
        return null
      }
      val format = extractor.getTrackFormat(trackIndex)
      extractor.selectTrack(trackIndex)

      val maxInputSize =
          if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
          } else {
            DEFAULT_MAX_SAMPLE_SIZE
          }
      val sampleBuffer = ByteBuffer.allocate(maxInputSize)
      val frames = mutableListOf<ByteBuffer>()
      while (true) {
        sampleBuffer.clear()
        val sampleSize = extractor.readSampleData(sampleBuffer, 0)
        if (sampleSize < 0) break
        sampleBuffer.position(0)
        sampleBuffer.limit(sampleSize)
        frames += ByteBuffer.allocate(sampleSize).put(sampleBuffer).apply { flip() }
        if (!extractor.advance()) break
      }
      format to frames
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to extract $kind frames from $uri", e)
      null
    } finally {
      extractor.release()
    }
  }

  /** The codec-specific data buffers (csd-0, csd-1, ...) joined in order. */
  private fun configFrame(format: MediaFormat): ByteBuffer {
    val parts = generateSequence(0) { it + 1 }
        .map { "csd-$it" }
        .takeWhile { format.containsKey(it) }
        .mapNotNull { format.getByteBuffer(it)?.duplicate()?.apply { rewind() } }
        .toList()
    val config = ByteBuffer.allocate(parts.sumOf { it.remaining() })
    parts.forEach { config.put(it) }
    config.flip()
    return config
  }

  private companion object {
    private const val TAG = "MediaStreamProvider"
    private const val DEFAULT_MAX_SAMPLE_SIZE = 1024 * 1024
  }
}
