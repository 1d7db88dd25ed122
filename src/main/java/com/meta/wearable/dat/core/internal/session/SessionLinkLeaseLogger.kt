/*
 * Logs each lease state change it receives at debug level and does nothing else.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.meta.wearable.acdc.sdk.api.LeaseState

internal object SessionLinkLeaseLogger : (LeaseState) -> Unit {
  override fun invoke(leaseState: LeaseState) {
    BLog.d("DAT:CORE:SessionChannel", "Session link lease state changed: $leaseState")
  }
}
