package com.meta.wearable.dat.camera.internal.codec.types

/**
 * Audio codec profiles supported by the AudioEncoder
 */
public enum class AudioCodecProfile {
  /**
   * AAC_LC is the profile used by the default audio format.
   */
  AAC_LC,
  AAC_HE,
}
