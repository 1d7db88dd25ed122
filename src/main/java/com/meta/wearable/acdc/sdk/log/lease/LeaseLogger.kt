/*
 * Records lease changes with a wall-clock timestamp in a fixed-size ring buffer and prints them on
 * demand. logLease stamps the current time and enqueues one LeaseLog; dump prints every entry the
 * buffer still holds under a "Lease History:" header.
 */
package com.meta.wearable.acdc.sdk.log.lease

import com.facebook.common.collectlite.RingBuffer
import com.meta.wearable.acdc.sdk.api.LeaseState
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** Keeps the recent lease changes of a device for dump. */
internal class LeaseLogger {
  /**
   * SimpleDateFormat is not thread-safe, so logLease formats while holding a lock on this
   * instance.
   */
  private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
  private val leaseLogs = RingBuffer<LeaseLog>(RING_LOG_SIZE)

  fun logLease(leaseId: UUID, targetState: Int, attribution: Int, leaseState: LeaseState) {
    leaseLogs.enqueue(
        LeaseLog(synchronized(formatter) { formatter.format(Date()) }, leaseId, targetState, attribution, leaseState))
  }

  fun dump(writer: PrintWriter) {
    writer.println("Lease History:")
    // Each entry spans three lines: the first is indented by two spaces, and the two lines after
    // it carry their own four-space indent from toString.
    leaseLogs.asList().forEach { writer.println("  $it") }
    writer.flush()
  }

  private class LeaseLog(
      private val dateTime: String,
      private val leaseId: UUID,
      private val targetState: Int,
      private val attribution: Int,
      private val leaseState: LeaseState,
  ) {
    override fun toString(): String =
        "$dateTime - $leaseState\n    Lease: $leaseId\n" +
            "    Target State: $targetState, Attribution: $attribution"
  }

  companion object {
    /**
     * Capacity of the ring buffer, which bounds how many entries a dump can show.
     */
    private const val RING_LOG_SIZE = 40
  }
}
