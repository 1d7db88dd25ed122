package com.meta.wearable.dat.core.internal.crashreporting

import android.content.Context
import android.os.Build
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Device info collection and report utilities. */
internal object CrashReportUtils {

  /** Builds a [CrashReportStorage] under the application's files directory. */
  internal fun createDefaultStorage(context: Context): CrashReportStorage =
      CrashReportStorage(File(context.filesDir, "mwdat_crash_reports"))

  /** Collects current device information for crash report metadata. */
  internal fun collectDeviceInfo(): CrashDeviceInfo =
      CrashDeviceInfo(
          model = Build.MODEL,
          osVersion = Build.VERSION.RELEASE,
          architecture = Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown",
      )

  /** Formats the given epoch millis as an ISO 8601 UTC string. */
  internal fun iso8601FromMillis(millis: Long): String =
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
          .apply {
            // Formatting in UTC keeps the literal 'Z' suffix correct. A new formatter is built per
            // call because SimpleDateFormat is not thread-safe.
            timeZone = TimeZone.getTimeZone("UTC")
          }
          .format(Date(millis))

  internal fun iso8601Now(): String = iso8601FromMillis(System.currentTimeMillis())

  internal fun signalName(signal: Int): String =
      when (signal) {
        // Unlisted signal numbers fall through to "SIGNAL_<n>".
        11 -> "SIGSEGV"
        7 -> "SIGBUS"
        8 -> "SIGFPE"
        4 -> "SIGILL"
        5 -> "SIGTRAP"
        6 -> "SIGABRT"
        else -> "SIGNAL_$signal"
      }
}
