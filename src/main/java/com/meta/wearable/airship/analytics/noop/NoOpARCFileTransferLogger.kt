/*
 * Implements the transfer-analytics logger with empty bodies, so every reported event is
 * discarded. It can be passed to code that requires an ARCFileTransferLogger, such as the receiver
 * factory, without anything being recorded.
 */
package com.meta.wearable.airship.analytics.noop

import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import java.util.UUID

class NoOpARCFileTransferLogger : ARCFileTransferLogger {
  override fun fileOffered(fileInfo: AirshipFileInfo) {}

  override fun logNumBytes(fileId: UUID, bytes: Long) {}

  override fun startReceive(fileInfo: AirshipFileInfo) {}

  override fun startTransfer(fileInfo: AirshipFileInfo) {}

  override fun endCancel(fileId: UUID) {}

  override fun endFail(fileId: UUID, error: AirshipError?, errorIsRegrettable: Boolean?) {}

  override fun endSuccess(fileId: UUID) {}
}
