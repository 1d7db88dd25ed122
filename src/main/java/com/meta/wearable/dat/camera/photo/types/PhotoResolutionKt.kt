/*
 * Maps each public PhotoResolution to its SnapshotSizeProto for the DWA capture capability. The
 * exhaustive when stops compiling if a constant is added without a mapping.
 */
@file:JvmName("PhotoResolutionKt")

package com.meta.wearable.dat.camera.photo.types

import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SnapshotSizeProto

/** Convert PhotoResolution to the corresponding SnapshotSizeProto for the DWA capability. */
internal fun PhotoResolution.toProto(): SnapshotSizeProto =
    when (this) {
      PhotoResolution.SMALL -> SnapshotSizeProto.SNAPSHOT_SIZE_SMALL
      PhotoResolution.MEDIUM -> SnapshotSizeProto.SNAPSHOT_SIZE_MEDIUM
      PhotoResolution.LARGE -> SnapshotSizeProto.SNAPSHOT_SIZE_LARGE
      PhotoResolution.FULL -> SnapshotSizeProto.SNAPSHOT_SIZE_FULL
    }
