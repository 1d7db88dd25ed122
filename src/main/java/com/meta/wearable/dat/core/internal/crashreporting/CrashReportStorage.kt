/*
 * Turns binary crash dumps named dat_crash_raw_*.bin into JSON CrashReport files and manages those
 * JSON files, all in one directory. processRawCrashFiles parses each dump, saves it through save
 * and then deletes the dump. loadReports reads the JSON files back newest first, and
 * pruneExcessReports relies on that order to delete the oldest. Raw files share the dat_crash_
 * prefix, so the extension checks alone keep the two kinds apart.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.facebook.debug.log.BLog
import com.google.gson.Gson
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.text.Charsets

/**
 * Manages crash report persistence on disk.
 *
 * Parses raw binary crash files into JSON reports and handles report lifecycle
 * (load, save, delete, prune).
 *
 * @param storageDirectory Directory where crash report JSON files are stored.
 */
class CrashReportStorage(val storageDirectory: File) {
  private val gson = Gson()

  init {
    if (!storageDirectory.exists()) {
      storageDirectory.mkdirs()
    }
  }

  /** Deletes a crash report file by ID. */
  fun delete(reportId: String) {
    File(storageDirectory, "${FILE_PREFIX}${reportId}${FILE_EXTENSION}").delete()
  }

  /** Loads all crash reports from disk, sorted by most recent first. */
  fun loadReports(): List<CrashReport> {
    // listFiles returns null if the directory can't be listed, and that case yields an empty list.
    val files =
        storageDirectory.listFiles { file ->
          file.name.startsWith(FILE_PREFIX) && file.extension == "json"
        } ?: return emptyList()

    return files
        .mapNotNull { file ->
          try {
            gson.fromJson(file.readText(), CrashReport::class.java)
          } catch (e: Exception) {
            BLog.e(TAG, "Failed to parse crash report: ${file.name}", e)
            null
          }
        }
        .sortedByDescending { it.timestamp }
  }

  /** Parses any pending raw crash files and saves them as CrashReport JSON. */
  fun processRawCrashFiles() {
    val rawFiles =
        storageDirectory.listFiles { file ->
          file.name.startsWith(RAW_FILE_PREFIX) && file.extension == "bin"
        } ?: return

    for (file in rawFiles) {
      parseRawCrashFile(file)?.let { save(it) }
      // The dump is deleted even when parsing fails, so a malformed file is not parsed again on
      // every install.
      file.delete()
    }
  }

  /** Keeps only the most recent reports, deleting any beyond the limit. */
  fun pruneExcessReports(maxCount: Int) {
    val reports = loadReports()
    if (reports.size <= maxCount) return

    // Because the list is newest first, dropping the first maxCount leaves the oldest; for
    // example, 25 reports with maxCount 20 delete 5.
    reports.drop(maxCount).forEach { delete(it.reportId) }
  }

  /** Persists a single crash report to disk as JSON. */
  fun save(report: CrashReport) {
    val file = File(storageDirectory, "${FILE_PREFIX}${report.reportId}${FILE_EXTENSION}")
    try {
      file.writeText(gson.toJson(report))
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to write crash report: ${report.reportId}", e)
    }
  }

  private fun parseRawCrashFile(file: File): CrashReport? {
    val bytes =
        try {
          file.readBytes()
        } catch (e: Exception) {
          return null
        }
    // The fixed header is 20 bytes: signal (4), code (4), fault address (8) and frame count (4).
    if (bytes.size < 20) return null
    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    return try {
      val signal = buffer.int
      val signalCode = buffer.int
      // A fault address of zero is stored as null.
      val faultAddress = buffer.long.takeIf { it != 0L }
      val frameCount = buffer.int
      // Each frame is an 8-byte address, so 10 frames need at least 80 bytes remaining.
      if (frameCount < 0 || frameCount > 256 || buffer.remaining() < frameCount * 8) {
        return null
      }
      val frames = LongArray(frameCount) { buffer.long }
      if (buffer.remaining() < 4) return null
      val libCount = buffer.int
      // A library count outside 0..64 rejects the whole file.
      if (libCount < 0 || libCount > 64) return null
      val libs = mutableListOf<SharedLibrary>()
      for (i in 0 until libCount) {
        // Each entry holds load address (8), size (8), name length (4) and then the name bytes. A
        // truncated entry ends the loop but keeps the libraries read before it.
        if (buffer.remaining() < 8 + 8 + 4) break
        val loadAddr = buffer.long
        val libSize = buffer.long
        val nameLen = buffer.int
        if (nameLen < 0 || nameLen > 256 || buffer.remaining() < nameLen) break
        val nameBytes = ByteArray(nameLen)
        buffer.get(nameBytes)
        libs.add(SharedLibrary(String(nameBytes, Charsets.UTF_8), loadAddr, libSize, null))
      }

      // Match frames to libraries
      val nativeFrames =
          frames.map { addr ->
            val lib = libs.firstOrNull { addr >= it.loadAddress && addr < it.loadAddress + it.size }
            // A frame takes the first library whose range [loadAddress, loadAddress + size) holds
            // it. For example, 0x70001234 in a library loaded at 0x70000000 gives offset 0x1234. A
            // frame that matches no library gets a null name and offset.
            NativeStackFrame(
                address = addr,
                imageName = lib?.name,
                imageOffset = lib?.let { addr - it.loadAddress },
                symbolName = null,
                symbolOffset = null,
            )
          }

      // Each parsed dump gets a new random id, and its timestamp is the dump file's last-modified
      // time.
      CrashReport(
          reportId = UUID.randomUUID().toString(),
          timestamp = CrashReportUtils.iso8601FromMillis(file.lastModified()),
          signalInfo =
              SignalInfo(
                  signal = signal,
                  name = CrashReportUtils.signalName(signal),
                  code = signalCode,
                  faultAddress = faultAddress,
              ),
          jvmExceptionInfo = null,
          jvmFrames = emptyList(),
          nativeFrames = nativeFrames,
          sharedLibraries = libs,
          deviceInfo = CrashReportUtils.collectDeviceInfo(),
          sdkVersion = "1.0.1.1.0",
      )
    } catch (e: Exception) {
      // Any read past the end of the buffer lands here, so the file yields null rather than a
      // partial report.
      BLog.e(TAG, "Failed to parse raw crash file: ${file.name}", e)
      null
    }
  }

  private companion object {
    const val TAG = "DAT:CrashReportStorage"
    const val FILE_PREFIX = "dat_crash_"
    const val FILE_EXTENSION = ".json"
    const val RAW_FILE_PREFIX = "dat_crash_raw_"
  }
}
