package com.meta.connectivity.logging

import com.meta.wearable.common.logging.dumpsys.DumpsysBLog
import java.io.File
import java.io.PrintWriter

/**
 * Connectivity logging object built on DumpsysBLog that provides dumpsys dump functionality.
 */
object ConnectivityLog : DumpsysBLog(logSize = 1000, tagBase = "WAC") {

    private var sessionHandle: LogHolder? = null
    private var logDirectory: File? = null

    /**
     * With a session holder set, dumps the persisted previous session and the current session;
     * otherwise falls back to the in-memory log buffer dump inherited from DumpsysBLog.
     */
    override fun dump(indent: String?, pw: PrintWriter) {
        // Reads the handle under the object lock, the same monitor onLogWritten synchronizes on.
        val hasSession = synchronized(this) { sessionHandle != null }
        if (!hasSession) {
            super.dump(indent, pw)
            return
        }

        // Takes directory and holder in one locked read so they match; the file reading below runs
        // outside the lock.
        val (directory, holder) = synchronized(this) { logDirectory to sessionHandle }

        // Dump previous session (file)
        val file = directory?.let { File(it, "connectivity_log_persist.txt") }
        // Prints no previous-session header when the file is missing or empty.
        if (file != null && file.exists() && file.length() > 0) {
            pw.println("=== PREVIOUS SESSION ===")
            file.readLines().takeLast(500).forEach { pw.println(it) }
        }

        // Dump the current session (memory)
        val currentSession: List<String> = holder?.lines() ?: emptyList()
        if (currentSession.isNotEmpty()) {
            pw.println("=== CURRENT SESSION ===")
            currentSession.forEach { pw.println(it) }
        }
    }

    /**
     * Locks on the object itself, the same monitor used by the synchronized blocks in dump.
     */
    @Synchronized
    override fun onLogWritten(formattedMessage: String) {
        sessionHandle?.append(formattedMessage)
    }
}
