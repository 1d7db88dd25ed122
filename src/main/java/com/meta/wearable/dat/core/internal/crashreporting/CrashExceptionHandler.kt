/*
 * Captures uncaught JVM exceptions whose stack contains SDK frames and writes each one as a JSON
 * crash report in the output directory. The constructor records whichever default handler is
 * installed at that moment. uncaughtException writes the report and then forwards to that recorded
 * handler, and uninstall restores it as the default.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.facebook.debug.log.BLog
import com.google.gson.Gson
import java.io.File
import java.util.UUID

/**
 * Uncaught-exception handler that writes a JSON crash report then delegates to the previously
 * installed handler.
 */
internal class CrashExceptionHandler(private val outputDirectory: File) :
    Thread.UncaughtExceptionHandler {

  /**
   * Read once at construction; when it is null, nothing is forwarded.
   */
  private val previousHandler: Thread.UncaughtExceptionHandler? =
      Thread.getDefaultUncaughtExceptionHandler()
  private val gson = Gson()

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    try {
      writeCrashReport(thread, throwable)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to write crash report", e)
    } finally {
      // The finally block forwards even when writing fails, so the previous handler's crash
      // behaviour still runs.
      previousHandler?.uncaughtException(thread, throwable)
    }
  }

  /** Restores the previous default handler. */
  internal fun uninstall() {
    Thread.setDefaultUncaughtExceptionHandler(previousHandler)
  }

  private fun writeCrashReport(thread: Thread, throwable: Throwable) {
    // Only frames whose class name starts with com.meta.wearable.dat. are kept, and a crash with
    // none of them produces no file.
    val datFrames = throwable.stackTrace.filter { it.className.startsWith("com.meta.wearable.dat.") }
    val jvmFrames =
        datFrames.map {
          JvmStackFrame(
              className = it.className,
              methodName = it.methodName,
              fileName = it.fileName,
              lineNumber = it.lineNumber,
          )
        }
    if (jvmFrames.isEmpty()) return

    val report =
        CrashReport(
            reportId = UUID.randomUUID().toString(),
            timestamp = CrashReportUtils.iso8601Now(),
            signalInfo = null,
            jvmExceptionInfo =
                JvmExceptionInfo(
                    className = throwable.javaClass.name,
                    message = throwable.message,
                    threadName = thread.name,
                ),
            jvmFrames = jvmFrames,
            nativeFrames = emptyList(),
            sharedLibraries = emptyList(),
            deviceInfo = CrashReportUtils.collectDeviceInfo(),
            sdkVersion = "1.0.1.1.0",
        )

    // The random report ID gives each crash its own file name.
    val file = File(outputDirectory, "dat_crash_${report.reportId}.json")
    outputDirectory.mkdirs()
    file.writeText(gson.toJson(report))
  }

  private companion object {
    private const val TAG = "DAT:CrashExceptionHandler"
  }
}
