/*
 * Describes the settings for encoded audio output, with a default AAC configuration.
 */
package com.meta.wearable.dat.camera.internal.codec.types

/**
 * Audio format specification
 */
public data class AudioFormat(
  val codec: AudioCodec,
  val codecProfile: AudioCodecProfile,
  val sampleRate: Int,
  val bitRate: Int,
  val channelCount: Int,
) {
  public companion object {
    /**
     * A new instance is built on each access: AAC-LC, 44100 Hz, 96000 bit/s, two channels.
     */
    public val defaultFormat: AudioFormat
      get() =
        AudioFormat(
          AudioCodec.AAC,
          AudioCodecProfile.AAC_LC,
          44100,
          96000,
          2,
        )
  }
}
