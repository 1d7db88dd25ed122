/*
 * Records timestamped state changes for the main link and for the LOW, MEDIUM and HIGH links, each
 * in its own ring buffer. Both log methods stamp an entry with the current time and enqueue it.
 * dump reads every buffer and prints the current state of each link, followed by its history.
 */
package com.meta.wearable.acdc.sdk.log.linkstate

import com.facebook.common.collectlite.RingBuffer
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.LinkState
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LinkStateLogger() {

  /**
   * US locale keeps the digits and the numeric zone offset the same on every device locale.
   */
  private val formatter: SimpleDateFormat =
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

  private val mainLinkStateLogs = RingBuffer<MainLinkStateLog>(RING_LOG_SIZE)
  private val lowLinkStateLogs = RingBuffer<AuxiliaryLinkStateLog>(RING_LOG_SIZE)
  private val mediumLinkStateLogs = RingBuffer<AuxiliaryLinkStateLog>(RING_LOG_SIZE)
  private val highLinkStateLogs = RingBuffer<AuxiliaryLinkStateLog>(RING_LOG_SIZE)

  /**
   * SimpleDateFormat has mutable internal state, so format calls coming from different logging
   * threads are serialized on the formatter.
   */
  private fun getCurrentDateTime(): String = Date().let { synchronized(formatter) { formatter.format(it) } }

  fun dump(writer: PrintWriter) {
    // Each buffer is read once, and both the current state and the printed history below come from
    // that one list.
    val mainLinkStateLog = mainLinkStateLogs.asList()
    val lowLinkStateLog = lowLinkStateLogs.asList()
    val mediumLinkStateLog = mediumLinkStateLogs.asList()
    val highLinkStateLog = highLinkStateLogs.asList()

    // An empty history reports DISCONNECTED; otherwise the newest entry, which is last in the
    // list, is the current state.
    val currentMainLinkState =
        if (mainLinkStateLog.isEmpty()) LinkState.DISCONNECTED else mainLinkStateLog.last()?.state
    val currentLowLinkState =
        if (lowLinkStateLog.isEmpty()) AuxiliaryLinkState.DISCONNECTED
        else lowLinkStateLog.last()?.state
    val currentMediumLinkState =
        if (mediumLinkStateLog.isEmpty()) AuxiliaryLinkState.DISCONNECTED
        else mediumLinkStateLog.last()?.state
    val currentHighLinkState =
        if (highLinkStateLog.isEmpty()) AuxiliaryLinkState.DISCONNECTED
        else highLinkStateLog.last()?.state
    writer.println("Main Connection Status: $currentMainLinkState")
    writer.println("History:")
    mainLinkStateLog.forEach { stateLog ->
      writer.println("  $stateLog")
    }
    writer.println("")
    // The LOW, MEDIUM and HIGH links print their value strings, while the main link prints the
    // LinkState name.
    writer.println("LOW (BLE): ${currentLowLinkState?.value}")
    writer.println("History:")
    lowLinkStateLog.forEach { stateLog ->
      writer.println("  $stateLog")
    }
    writer.println("")
    writer.println("MEDIUM (BTC): ${currentMediumLinkState?.value}")
    writer.println("History:")
    mediumLinkStateLog.forEach { stateLog ->
      writer.println("  $stateLog")
    }

    writer.println("")
    writer.println("HIGH (Wi-Fi Direct): ${currentHighLinkState?.value}")
    writer.println("History:")
    highLinkStateLog.forEach { stateLog ->
      writer.println("  $stateLog")
    }

    writer.flush()
  }

  fun logAuxiliaryLinkState(
      targetLinkState: LinkState,
      linkState: AuxiliaryLinkState,
      reason: ACDCReason
  ) {
    // Only LOW, MEDIUM and HIGH have histories; for example, logging READY against CONNECTING
    // returns without recording anything.
    val stateLogs =
        when (targetLinkState) {
          LinkState.LOW -> lowLinkStateLogs
          LinkState.MEDIUM -> mediumLinkStateLogs
          LinkState.HIGH -> highLinkStateLogs
          LinkState.REMOVED,
          LinkState.DISCONNECTED,
          LinkState.CONNECTING,
          LinkState.CONNECTING_UNSURE -> return
        }

    stateLogs.enqueue(AuxiliaryLinkStateLog(getCurrentDateTime(), linkState, reason))
  }

  fun logMainLinkState(linkState: LinkState, reason: ACDCReason) {
    // Every LinkState value is recorded here, including REMOVED and CONNECTING_UNSURE.
    mainLinkStateLogs.enqueue(MainLinkStateLog(getCurrentDateTime(), linkState, reason))
  }

  /**
   * state is public so dump can read the current state, while toString gives the indented history
   * text with the result code and message.
   */
  private class AuxiliaryLinkStateLog(
      private val dateTime: String,
      val state: AuxiliaryLinkState,
      private val reason: ACDCReason
  ) {
    override fun toString(): String =
        "$dateTime - ${state.value}\n    Result Code: ${reason.resultCode}\n" +
            "    Reason: ${reason.resultMessage}"
  }

  private class MainLinkStateLog(
      private val dateTime: String,
      val state: LinkState,
      private val reason: ACDCReason
  ) {
    /**
     * Prints the LinkState enum name, since LinkState has no value string here.
     */
    override fun toString(): String =
        "$dateTime - $state\n    Result Code: ${reason.resultCode}\n" +
            "    Reason: ${reason.resultMessage}"
  }

  companion object {
    /** Number of entries kept per link history. */
    private const val RING_LOG_SIZE = 20
  }
}
