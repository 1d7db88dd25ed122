package com.facebook.wearable.airship.api

/**
 * onProgress reports a byte count. Callers derive any fraction from fileInfo.size themselves.
 */
interface AirshipObserver {
  /** Notify when file transfer begins */
  fun onStarted(fileInfo: AirshipFileInfo)

  /** Notify when received bytes is updated */
  fun onProgress(fileInfo: AirshipFileInfo, received: Long)

  /** Notify when file transfer is completed */
  fun onComplete(fileInfo: AirshipFileInfo)

  /** Notify when file transfer is stopped */
  fun onStop(fileInfo: AirshipFileInfo, error: AirshipError)
}
