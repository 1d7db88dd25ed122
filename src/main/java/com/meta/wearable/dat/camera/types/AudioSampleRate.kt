package com.meta.wearable.dat.camera.types

/**
 * Available audio sample rates
 *
 * @property hertz The sample rate value in Hz
 */
enum class AudioSampleRate(internal val hertz: Int) {
  /**
   * Only these three rates are offered. hertz is internal, so outside callers choose by constant.
   */
  RATE_16000(16000),
  RATE_44100(44100),
  RATE_48000(48000),
}
