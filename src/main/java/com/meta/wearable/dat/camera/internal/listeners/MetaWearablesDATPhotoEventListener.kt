package com.meta.wearable.dat.camera.internal.listeners

import com.meta.wearable.dat.camera.internal.events.PhotoData

/** Photos captured during a stream, once all their chunks have arrived. */
interface MetaWearablesDATPhotoEventListener : EventListener {
  fun capturedPhotoReceived(photo: PhotoData)
}
