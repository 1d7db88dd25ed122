/*
 * Defines per-scope callbacks for receiving a file, each given the scope UUID and file info: an
 * offer that returns a Boolean, then start, received-byte progress, the received path, completion,
 * or stop with an error.
 */
package com.facebook.wearable.airship.multiscope.api

import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import java.util.UUID

interface ReceiveCoordinatorCallbacks {
  fun onOffer(scopeUuid: UUID, fileInfo: AirshipFileInfo): Boolean

  fun onStart(scopeUuid: UUID, fileInfo: AirshipFileInfo)

  fun onProgress(scopeUuid: UUID, fileInfo: AirshipFileInfo, bytesReceived: Long)

  fun onReceived(scopeUuid: UUID, fileInfo: AirshipFileInfo, path: String)

  fun onComplete(scopeUuid: UUID, fileInfo: AirshipFileInfo)

  fun onStop(scopeUuid: UUID, fileInfo: AirshipFileInfo, error: AirshipError)
}
