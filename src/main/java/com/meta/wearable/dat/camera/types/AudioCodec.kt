/*
 * Models selectable audio codecs; PCM carries a sample rate and channel count.
 */
package com.meta.wearable.dat.camera.types

/** Audio codec options. */
sealed interface AudioCodec {
  data class PCM(val sampleRate: AudioSampleRate, val numberOfChannels: Int) : AudioCodec
}
