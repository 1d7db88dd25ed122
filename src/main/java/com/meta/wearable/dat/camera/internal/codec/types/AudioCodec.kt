package com.meta.wearable.dat.camera.internal.codec.types

/**
 * Supported audio codecs, each with its MIME type.
 */
public enum class AudioCodec(val type: String) {
  /**
   * type holds the AAC MIME type.
   */
  AAC("audio/mp4a-latm"),
}
