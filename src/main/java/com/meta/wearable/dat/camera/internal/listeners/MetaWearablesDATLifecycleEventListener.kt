package com.meta.wearable.dat.camera.internal.listeners

/** Lifecycle of the media connection and of streaming over it. */
interface MetaWearablesDATLifecycleEventListener : EventListener {
  fun connected()

  fun disconnected()

  fun startedStreaming()

  fun stoppedStreaming()
}
