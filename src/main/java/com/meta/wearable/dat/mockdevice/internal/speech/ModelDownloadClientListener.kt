/*
 * Receives model download progress, success, scheduling and integer error events from the
 * recognizer client.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

internal interface ModelDownloadClientListener {
  fun onProgress(completedPercent: Int)

  fun onSuccess()

  fun onScheduled()

  fun onError(error: Int)
}
