package com.meta.wearable.dat.camera.photo.types

/** Image quality setting. Controls photo compression quality. */
public enum class PhotoQuality {
  /**
   * Each value maps one-to-one onto a SnapshotQualityProto in toProto().
   */
  LOW,
  MEDIUM,
  HIGH,
}
