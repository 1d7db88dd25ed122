package com.meta.wearable.dat.core.internal.analytics

/**
 * Sends the events kept in the [AnalyticsDatabase] to the analytics endpoint.
 */
interface AnalyticsUploader {
  /** Uploads the pending events once, in the background. */
  fun queryAndUploadEvents()

  /** Starts uploading pending events periodically. */
  fun startBackgroundChecking()

  fun stopBackgroundChecking()
}
