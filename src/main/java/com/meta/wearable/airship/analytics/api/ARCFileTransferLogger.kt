/*
 * Defines the analytics events of one file transfer, keyed by file UUID: an offer, byte counts,
 * the start of receiving or transferring, and an end by cancel, failure or success.
 */
package com.meta.wearable.airship.analytics.api

import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import java.util.UUID

interface ARCFileTransferLogger {
  fun fileOffered(fileInfo: AirshipFileInfo)

  fun logNumBytes(fileId: UUID, bytes: Long)

  fun startReceive(fileInfo: AirshipFileInfo)

  fun startTransfer(fileInfo: AirshipFileInfo)

  fun endCancel(fileId: UUID)

  fun endFail(fileId: UUID, error: AirshipError?, errorIsRegrettable: Boolean?)

  fun endSuccess(fileId: UUID)
}
