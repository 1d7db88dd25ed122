package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.api.Subscription

import java.util.UUID

internal data class MwaLeaseMetadata(
    val leaseId: UUID,
    val attribution: Int,
    val acdcLease: Subscription,
) {
    // Identity-based equality
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Kept as the instance hash so it agrees with the instance equals above.
     */
    override fun hashCode(): Int = super.hashCode()

    // acdcLease is left out of the string form
    override fun toString(): String =
        "MwaLeaseMetadata(leaseId=$leaseId, attribution=$attribution)"
}
