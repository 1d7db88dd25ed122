/*
 * Declares logging hooks for each file transfer step, from offer and start through progress to
 * stop, decline, cache save or completion.
 */
package com.facebook.wearable.airship.api

interface AirshipLogger {
  companion object {
    const val SEND = "send"
    const val RECEIVE = "receive"
  }

  fun logFileTransferStarted(fileInfo: AirshipFileInfo, transferMode: String)

  fun logFileOffered(fileInfo: AirshipFileInfo)

  fun onFileTransferProgress(fileInfo: AirshipFileInfo, bytes: Long)

  fun logFileTransferStopped(fileInfo: AirshipFileInfo, error: AirshipError)

  fun logFileTransferDeclined(fileInfo: AirshipFileInfo)

  fun logFileSavedToCache(fileInfo: AirshipFileInfo)

  fun logFileTransferCompleted(fileInfo: AirshipFileInfo)
}
