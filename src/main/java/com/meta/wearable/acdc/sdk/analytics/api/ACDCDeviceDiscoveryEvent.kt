/*
 * Carries a timestamped device discovery or forget event, with an optional result code and
 * message.
 */
package com.meta.wearable.acdc.sdk.analytics.api

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import java.util.UUID

/**
 * The generated toString is omitted, while equals and hashCode stay field-based.
 */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
public data class ACDCDeviceDiscoveryEvent(
    public val timestampInMs: Long,
    public val deviceId: UUID,
    public val deviceType: Int,
    public val resultCode: Int?,
    public val resultMessage: String?,
)
