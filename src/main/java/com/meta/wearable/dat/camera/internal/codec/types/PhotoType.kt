package com.meta.wearable.dat.camera.internal.codec.types

/** Available photo formats */
public enum class PhotoType {
  HEIC,
  /**
   * BITMAP is the type the default photo format uses.
   */
  BITMAP,
}
