package com.facebook.wearable.airship.api

/**
 * A delegate also receives every AirshipObserver callback besides accept decisions.
 */
interface AirshipDelegate : AirshipObserver {
  /**
   * Asks the delegate to accept/deny the file. Note: delegate should minimize how much work is done
   * here.
   */
  fun shouldAccept(fileInfo: AirshipFileInfo): Boolean

  /** Tells the delegate the file has completed transfer */
  fun acceptCompletedTransfer(fileInfo: AirshipFileInfo, filePath: String)
}
