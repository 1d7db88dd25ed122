/*
 * Maps each PhotoQuality to its SnapshotQualityProto for the DWA capture capability. The
 * exhaustive when stops compiling if a constant is added without a mapping.
 */
@file:JvmName("PhotoQualityKt")

package com.meta.wearable.dat.camera.photo.types

import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SnapshotQualityProto

/** Convert PhotoQuality to the corresponding SnapshotQualityProto for the DWA capability. */
internal fun PhotoQuality.toProto(): SnapshotQualityProto =
    when (this) {
      PhotoQuality.LOW -> SnapshotQualityProto.SNAPSHOT_QUALITY_LOW
      PhotoQuality.MEDIUM -> SnapshotQualityProto.SNAPSHOT_QUALITY_MEDIUM
      PhotoQuality.HIGH -> SnapshotQualityProto.SNAPSHOT_QUALITY_HIGH
    }
