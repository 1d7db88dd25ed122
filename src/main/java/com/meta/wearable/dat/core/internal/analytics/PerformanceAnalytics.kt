/*
 * Exposes one shared IQPLLogger that turns each marker start, end, point and annotation into a
 * debug log line under the DAT:QPL tag. Nothing is timed or sent anywhere.
 */
package com.meta.wearable.dat.core.internal.analytics

import com.facebook.debug.log.BLog
import com.meta.wearable.qpl3p.IQPLLogger

/**
 * Holds the QPL logger that the telemetry classes report their flow markers to.
 */
internal object PerformanceAnalytics {
  /**
   * Created once with the object, so every caller reports to the same logger instance.
   */
  val qpl: IQPLLogger = LogQPLLogger()

  /** Writes every marker event to the log. */
  private class LogQPLLogger : IQPLLogger {
    override fun markerStart(markerId: Int, instanceKey: Int) {
      BLog.d(TAG, "markerStart id=$markerId key=$instanceKey")
    }

    override fun markerEnd(markerId: Int, instanceKey: Int, actionId: Short) {
      BLog.d(TAG, "markerEnd id=$markerId key=$instanceKey action=$actionId")
    }

    override fun markerPoint(markerId: Int, instanceKey: Int, name: String, count: Int) {
      BLog.d(TAG, "markerPoint id=$markerId key=$instanceKey name=$name count=$count")
    }

    // String annotations print the same markerAnnotate line as the Long ones below, so the log
    // does not show which kind was set.
    override fun markerAnnotateString(markerId: Int, instanceKey: Int, key: String, value: String) {
      BLog.d(TAG, "markerAnnotate id=$markerId key=$instanceKey $key=$value")
    }

    override fun markerAnnotateInt(markerId: Int, instanceKey: Int, key: String, value: Long) {
      BLog.d(TAG, "markerAnnotate id=$markerId key=$instanceKey $key=$value")
    }
  }

  private const val TAG = "DAT:QPL"
}
