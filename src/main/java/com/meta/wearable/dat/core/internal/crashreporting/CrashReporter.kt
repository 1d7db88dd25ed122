package com.meta.wearable.dat.core.internal.crashreporting

import android.content.Context
import com.facebook.debug.log.BLog
import java.security.NoSuchAlgorithmException

/**
 * Orchestrator for the SDK's crash reporting subsystem.
 *
 * Composes storage and JVM exception handling into a single entry point.
 * Call [Companion.create] once per process to start collecting crash reports.
 */
class CrashReporter
internal constructor(
    private val storage: CrashReportStorage,
) {
  private var installed = false

  private var installedHandler: CrashExceptionHandler? = null

  /**
   * Installs the crash reporter. Call once per process, for example from Application.onCreate.
   *
   * @param maxReports Maximum number of crash reports to retain on disk.
   */
  @Synchronized
  @Throws(NoSuchAlgorithmException::class)
  fun install(maxReports: Int = 20) {
    // A second install is a no-op, so raw files are not reprocessed and handlers are not stacked.
    if (installed) {
      BLog.d(TAG, "Already installed, skipping")
      return
    }

    // Raw files are converted first so that pruning counts them and dispatch sees them.
    storage.processRawCrashFiles()
    // Pruning runs before dispatch, so at most maxReports are dispatched.
    storage.pruneExcessReports(maxReports)

    val dispatcher = CrashEventDispatcher()
    dispatcher.dispatchPending(storage)

    val exceptionHandler = CrashExceptionHandler(storage.storageDirectory)
    // This replaces the default handler for the whole process.
    Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    installedHandler = exceptionHandler

    installed = true
    BLog.i(TAG, "Installed")
  }

  /** Restores the previous uncaught-exception handler. */
  @Synchronized
  fun uninstall() {
    // Only restore the previous handler if ours is still the default.
    // If something else has wrapped/replaced it, calling uninstall() would
    // overwrite that handler and could break crash reporting/hooks for the host app.
    val handler = installedHandler
    if (handler != null && Thread.getDefaultUncaughtExceptionHandler() === handler) {
      handler.uninstall()
    } else if (handler != null) {
      BLog.d(TAG, "Default uncaught exception handler changed since install; skipping restore")
    }

    // Clearing shared lets a later create() build a fresh reporter.
    if (shared === this) {
      shared = null
    }
    installedHandler = null
    // Resetting this lets install run again after uninstall.
    installed = false
    BLog.i(TAG, "Uninstalled")
  }

  /** Companion for storing shared [CrashReporter] instance */
  companion object {

    /** Shared [CrashReporter] instance. */
    @Volatile
    internal var shared: CrashReporter? = null
      private set

    private const val TAG = "DAT:CrashReporter"

    /**
     * Creates a default [CrashReporter] instance using the application context.
     *
     * @param context Application context (from Application.onCreate)
     */
    @Synchronized
    internal fun create(context: Context): CrashReporter {
      // Later calls return the existing instance and ignore the context passed in.
      shared?.let {
        return it
      }

      val storage = CrashReportUtils.createDefaultStorage(context)
      val reporter = CrashReporter(storage)
      shared = reporter
      return reporter
    }
  }
}
