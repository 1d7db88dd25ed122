package com.meta.wearable.dat.camera.internal.listeners

import com.meta.wearable.dat.camera.internal.events.Error

/** Errors of the media channel (connection) and of the stream itself. */
interface MetaWearablesDATErrorEventListener : EventListener {
  fun connectionError(errorId: Error)

  fun streamingError(errorId: Error)
}
