/*
 * A predicate that matches any MwaLeaseMetadata whose leaseId equals the captured one, even when
 * it is a different instance.
 */
package com.meta.wearable.acdc.sdk.device

internal class SameWiFiLeaseId(private val leaseMetadata: MwaLeaseMetadata) :
    (MwaLeaseMetadata) -> Boolean {

    override fun invoke(it: MwaLeaseMetadata): Boolean = it.leaseId == leaseMetadata.leaseId
}
