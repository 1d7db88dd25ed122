package com.meta.wearable.acdc.sdk.analytics.api

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import java.util.UUID

/**
 * One step of a link lease or connection of a device. resultCode and resultMessage are null when
 * the step has no outcome to report.
 */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
public data class ACDCLinkConnectionEvent(
    public val leaseId: UUID,
    public val timestamp: Long,
    public val deviceUUID: UUID,
    public val deviceType: Int,
    public val targetState: Int,
    public val resultCode: Int?,
    public val resultMessage: String?,
)
