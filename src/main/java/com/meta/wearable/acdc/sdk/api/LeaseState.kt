package com.meta.wearable.acdc.sdk.api

/** The state of the lease. */
enum class LeaseState {
  /**
   * Delivered to the createLinkLease callback when the lease changes.
   */
  ACTIVE,
  TERMINATED,
}
