/*
 * Turns stored crash reports into analytics crash events. makeEvent first derives the crash type,
 * the binary build ID and the top frame offsets, then feeds all three into the group hash, so
 * reports with the same type, binary and offsets share a hash. The companion helpers depend only
 * on the report, and they prefer native frames, falling back to JVM frames when there are none.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCrashEvent
import java.security.MessageDigest

/**
 * Maps stored [CrashReport]s to [WearablesSDKCrashEvent] and fires them.
 *
 * `dispatchPending` logs an event for every report not yet dispatched and saves the report back
 * with `dispatched = true`. [logEvent] is injectable for tests; by default it calls `log()` on the
 * event.
 */
internal class CrashEventDispatcher(
    private val analytics: Analytics = Analytics,
    private val topFrameCount: Int = 5,
    private val logEvent: (WearablesSDKCrashEvent) -> Unit = { it.log() },
) {

  companion object {
    /**
     * Returns null when no libraries are listed; when there is no native frame or no library name
     * matches, the first library's build ID is used.
     */
    internal fun binaryUuid(report: CrashReport): String? {
      if (report.sharedLibraries.isEmpty()) return null
      // Prefer the library that matches the crash-frame's imageName; fall back to the first listed.
      val crashingImage = report.nativeFrames.firstOrNull()?.imageName
      return (report.sharedLibraries.firstOrNull { it.name == crashingImage }
              ?: report.sharedLibraries.first())
          .buildId
    }

    /**
     * A signal name takes priority over the JVM exception class, and a report with neither is
     * typed UNKNOWN.
     */
    internal fun crashType(report: CrashReport): String =
        report.signalInfo?.name
            ?: report.jvmExceptionInfo?.className
            ?: "UNKNOWN"

    internal fun groupHash(crashType: String, binaryUuid: String?, topFrameOffsets: String): String {
      // A missing build ID leaves an empty field, so type SIGSEGV with offsets "1a2b|3c" hashes
      // the string "SIGSEGV::1a2b|3c".
      val input = "$crashType:${binaryUuid ?: ""}:$topFrameOffsets"
      val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
      // Each digest byte becomes two lowercase hex digits, giving a 64-character string.
      return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * Tries the first native frame, then the first JVM frame, then the bare crash type; a native
     * frame missing its image name or offset falls through to the JVM branch.
     */
    internal fun groupLabel(report: CrashReport, crashType: String): String {
      val frame = report.nativeFrames.firstOrNull()
      if (frame != null) {
        val imageName = frame.imageName
        val imageOffset = frame.imageOffset
        if (imageName != null && imageOffset != null) {
          // For example, offset 4096 in libfoo.so with type SIGSEGV gives "SIGSEGV in
          // libfoo.so+0x1000".
          val hex = imageOffset.toString(16)
          return "$crashType in $imageName+0x$hex"
        }
      }
      val jvm = report.jvmFrames.firstOrNull()
      if (jvm != null) return "$crashType in ${jvm.className}.${jvm.methodName}"
      return crashType
    }

    /**
     * Native frames without a symbol name are dropped, JVM frames are used only when there are no
     * native frames at all, and an empty result becomes null.
     */
    internal fun publicApiFrames(report: CrashReport): String? {
      val symbols =
          if (report.nativeFrames.isNotEmpty()) {
            report.nativeFrames.mapNotNull { it.symbolName }
          } else {
            report.jvmFrames.map { "${it.className}.${it.methodName}" }
          }
      return if (symbols.isEmpty()) null else symbols.joinToString("|")
    }

    /**
     * Only the first count frames are taken before entries without an offset or with a negative
     * line number are removed, so fewer than count values may remain and the string can be empty.
     */
    internal fun topFrameOffsets(report: CrashReport, count: Int): String =
        if (report.nativeFrames.isNotEmpty()) {
          report.nativeFrames.take(count).mapNotNull { it.imageOffset?.toString(16) }.joinToString("|")
        } else {
          report.jvmFrames
              .take(count)
              .filter { it.lineNumber >= 0 }
              .joinToString("|") { it.lineNumber.toString() }
        }
  }

  // The offsets string is computed once and shared by the hash and the event; an empty string is
  // still hashed but is sent as null.
  internal fun makeEvent(report: CrashReport): WearablesSDKCrashEvent {
    val ct = crashType(report)
    val uuid = binaryUuid(report)
    val offsets = topFrameOffsets(report, topFrameCount)
    return WearablesSDKCrashEvent(analytics)
        .setCrashType(ct)
        .setBinaryUuid(uuid)
        .setCrashGroupHash(groupHash(ct, uuid, offsets))
        .setCrashGroupLabel(groupLabel(report, ct))
        .setPublicApiFrames(publicApiFrames(report))
        .setTopFrameOffsets(offsets.ifEmpty { null })
  }

  fun dispatchPending(storage: CrashReportStorage) {
    // Reports already marked dispatched are skipped, so repeated calls do not send them again.
    val pending = storage.loadReports().filter { !it.dispatched }
    if (pending.isEmpty()) return
    BLog.i("DAT:CrashEventDispatcher", "Dispatching ${pending.size} crash report(s)")
    for (report in pending) {
      logEvent(makeEvent(report))
      // Saving only after logging means an exception from logEvent leaves this report and the rest
      // pending for a later call.
      storage.save(report.copy(dispatched = true))
    }
  }
}
