/*
 * A callback that takes Unit and writes an info-level log line under the job's TAG, saying that
 * the Wi-Fi Direct lease with this id was disposed.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.log.ACDCLog

internal class DisposeMwaWiFiLeaseSuccess(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (Unit) -> Unit {

    override fun invoke(unused: Unit) {
        ACDCLog.i(
            job.TAG,
            "[leaseId=${leaseMetadata.leaseId}] Successfully disposed MWA Wi-Fi Direct Link Lease",
        )
    }
}
