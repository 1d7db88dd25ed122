// Stands in for the maker's DumpsysBLog (not served by any registry): logs through BLog and keeps
// the last `logSize` lines in a ring that `dump` prints.
package com.meta.wearable.common.logging.dumpsys

import com.facebook.common.collectlite.RingBuffer
import com.facebook.debug.log.BLog
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class DumpsysBLog(logSize: Int, private val tagBase: String) {
  private val lines = RingBuffer<String>(logSize)
  private val formatter = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

  fun d(tag: String, msg: String) = write("D", tag, msg, null) { t, m -> BLog.d(t, m) }

  fun d(tag: String, msg: String, t: Throwable?) = write("D", tag, msg, t) { tg, m -> BLog.d(tg, m, t) }

  fun i(tag: String, msg: String) = write("I", tag, msg, null) { t, m -> BLog.i(t, m) }

  fun i(tag: String, msg: String, t: Throwable?) = write("I", tag, msg, t) { tg, m -> BLog.i(tg, m, t) }

  fun w(tag: String, msg: String) = write("W", tag, msg, null) { t, m -> BLog.w(t, m) }

  fun w(tag: String, msg: String, t: Throwable?) = write("W", tag, msg, t) { tg, m -> BLog.w(tg, m, t) }

  fun e(tag: String, msg: String) = write("E", tag, msg, null) { t, m -> BLog.e(t, m) }

  fun e(tag: String, msg: String, t: Throwable?) = write("E", tag, msg, t) { tg, m -> BLog.e(tg, m, t) }

  open fun dump(indent: String?, pw: PrintWriter) {
    val prefix = indent ?: ""
    lines.asList().forEach { if (it != null) pw.println(prefix + it) }
  }

  /** Called with each formatted line after it has been kept in the ring. */
  open fun onLogWritten(formattedMessage: String) {}

  private inline fun write(
      level: String,
      tag: String,
      msg: String,
      t: Throwable?,
      log: (String, String) -> Unit,
  ) {
    val fullTag = "$tagBase:$tag"
    log(fullTag, msg)
    val line =
        synchronized(formatter) { formatter.format(Date()) } +
            " $level/$fullTag: $msg" +
            (t?.let { " ($it)" } ?: "")
    lines.enqueue(line)
    onLogWritten(line)
  }
}
