/*
 * A callback that takes an ACDCLinkError and writes an error-level log line under the job's TAG,
 * naming the lease id and the error.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

internal class DisposeMwaWiFiLeaseFailure(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {

    override fun invoke(error: ACDCLinkError) {
        ACDCLog.e(
            job.TAG,
            "[leaseId=${leaseMetadata.leaseId}] Failed to dispose MWA Wi-Fi Direct Link Lease for error: $error",
        )
    }
}
