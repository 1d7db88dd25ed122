package com.meta.wearable.acdc.sdk.api

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import java.util.UUID

/** The metadata for a linked device. */
@DataClassGenerate(toString_uniqueJvmName = Mode.KEEP, equalsHashCode = Mode.OMIT)
data class LinkedDeviceMetadata(
    /** The user-facing name of the device. */
    val deviceName: String,
    /**
     * The [DeviceTypeRegistry] ID of the glasses device model.
     *
     * If 0, then the peer is an unknown device.
     */
    val deviceType: Int,
    /** Unique UUID identifying the device as reported by the SDK. */
    val deviceUUID: UUID,
    /** A stable, opaque identifier for the remote peer. */
    val deviceStableId: ByteArray,
)
