package com.facebook.wearable.airship.api

/** A lease with nothing to clean up; chained blocks are never invoked. */
object NoOpAirshipLease : AirshipLease {
  override fun dispose() {}

  override fun chain(block: () -> Unit): Boolean = false
}
