package com.meta.wearable.dat.camera.photo.types

/** Target photo resolution for still photo capture. */
public enum class PhotoResolution {
  /**
   * Each value maps one-to-one onto a SnapshotSizeProto in toProto().
   */
  SMALL,
  MEDIUM,
  LARGE,
  FULL,
}
