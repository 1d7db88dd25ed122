package com.meta.wearable.dat.camera.internal.codec.types

import android.media.MediaCodec
import java.nio.ByteBuffer

/** Represents a chunk of encoded video data */
public class VideoFrame(
  /** BufferInfo-compatible encoded video data */
  public val data: ByteBuffer,
  /** Offset of data bytes in the buffer */
  public val offset: Int = 0,
  /** Size of data in bytes */
  public val size: Int = data.remaining(),
  /** Set true if this frame represents end of stream */
  public val isEndOfStream: Boolean = false,
  /** Set true if this frame represents a key frame */
  public val isKeyFrame: Boolean = false,
  /** Set true if this frame represents configuration data */
  public val isConfigFrame: Boolean = false,
  /** Presentation time (start to 0), if handled internally */
  public val presentationTimeUs: Long = 0,
  /** Reference the original BufferInfo if passed directly from a source codec */
  private val bufferInfo: MediaCodec.BufferInfo? = null,
) {
  /**
   * Rebuilt from the three booleans on every read, as MediaCodec buffer flag bits. bufferInfo's
   * own flags are not read.
   */
  public val flags: Int
    get() {
      // An ordinary frame with no flags set yields 0.
      var flags = 0
      if (isEndOfStream) {
        flags = flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
      }
      if (isKeyFrame) {
        flags = flags or MediaCodec.BUFFER_FLAG_KEY_FRAME
      }
      if (isConfigFrame) {
        flags = flags or MediaCodec.BUFFER_FLAG_CODEC_CONFIG
      }

      return flags
    }
}
