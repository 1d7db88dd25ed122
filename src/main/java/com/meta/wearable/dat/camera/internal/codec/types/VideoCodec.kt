package com.meta.wearable.dat.camera.internal.codec.types

/** Video codecs supported by the hardware codec */
public enum class VideoCodec(val type: String) {
  /**
   * type holds the MIME type. H265 is the default codec.
   */
  H264("video/avc"),
  H265("video/hevc"),
}
