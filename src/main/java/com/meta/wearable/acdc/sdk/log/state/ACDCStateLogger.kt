/*
 * Keeps a short history of ACDC state changes and prints it for diagnostics. logState stamps each
 * state with the current time and adds it to a ring buffer that holds 15 entries. dump reports the
 * last entry in the buffer's list as the current state, then prints every stored entry.
 */
package com.meta.wearable.acdc.sdk.log.state

import com.facebook.common.collectlite.RingBuffer
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.meta.wearable.acdc.sdk.api.ACDCState
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ACDCStateLogger {

  private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
  private val stateLogs = RingBuffer<ACDCStateLog>(15)

  private fun getCurrentDateTime(): String {
    val date = Date()
    // SimpleDateFormat is not thread-safe, so concurrent logState calls format under a lock on the
    // shared formatter.
    return synchronized(formatter) { formatter.format(date) }
  }

  fun dump(writer: PrintWriter) {
    val logs = stateLogs.asList()
    // With nothing logged yet, lastOrNull yields null and the header reads "ACDC State: null".
    writer.println("ACDC State: ${logs.lastOrNull()?.state}")
    writer.println("History:")
    for (log in logs) {
      writer.println("  $log")
    }
    writer.flush()
  }

  fun logState(state: ACDCState) {
    stateLogs.enqueue(ACDCStateLog(getCurrentDateTime(), state))
  }

  @DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.OMIT)
  private data class ACDCStateLog(
      private val dateTime: String,
      val state: ACDCState,
  ) {
    override fun toString(): String = "$dateTime - $state"
  }

  companion object {}
}
