package com.facebook.wearable.airship.api

/**
 * A lease that can be disposed by the caller. Lease holder should call [AirshipLease.dispose] when
 * the leased objects are no longer needed.
 *
 * By design, does not give the caller a reference to the object being leased.
 */
interface AirshipLease {
  /** Clean up leased objects. */
  fun dispose()

  /**
   * Chain a lease block to a larger lease. If the chained lease is called after dispose, it will no
   * longer be invoked.
   */
  fun chain(block: () -> Unit): Boolean
}
