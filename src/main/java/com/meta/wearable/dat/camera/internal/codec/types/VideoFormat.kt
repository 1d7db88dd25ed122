package com.meta.wearable.dat.camera.internal.codec.types

import android.media.MediaCodecInfo.CodecCapabilities

/** Video stream configuration */
public data class VideoFormat(
  /** Desired video codec */
  val codec: VideoCodec,
  /** Desired video width */
  val width: Int,
  /** Desired video height */
  val height: Int,
  /** Desired video frame rate */
  val frameRate: Int,
  /** Desired keyframe interval */
  val iFrameInterval: Int,
  /** Desired video bitrate */
  val bitRate: Int,
  /** Desired video color format */
  val colorFormat: Int,
) {
  // Bit rate is not part of equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is VideoFormat) {
      return false
    }
    return codec == other.codec &&
      width == other.width &&
      height == other.height &&
      frameRate == other.frameRate &&
      iFrameInterval == other.iFrameInterval &&
      colorFormat == other.colorFormat
  }

  /**
   * Leaves out bitRate to match equals. Formats that differ only in bit rate hash the same.
   */
  override fun hashCode(): Int =
    (((codec.ordinal * 2 + width) * 3 + height) * 5 + frameRate) * 7 + iFrameInterval + colorFormat.hashCode()

  public companion object {
    // A getter, so each read builds a new instance: 504x896 at 30 fps and 750000 bit/s.
    public val defaultFormat: VideoFormat
      get() =
        VideoFormat(
          VideoCodec.H265,
          504,
          896,
          30,
          3,
          750000,
          CodecCapabilities.COLOR_FormatYUV420Planar,
        )

    // Listed from highest to lowest. The default rate of 30 is the first entry.
    public val SUPPPORTED_FRAME_RATES: List<Int> = listOf(
      30,
      24,
      15,
      7,
      2,
    )
  }
}
