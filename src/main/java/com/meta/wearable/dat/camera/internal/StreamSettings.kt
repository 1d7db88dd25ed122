package com.meta.wearable.dat.camera.internal

/** Internal singleton for global stream configuration settings. */
internal object StreamSettings {
  /** When true, forces connections to use WiFi transmission. */
  @Volatile var forceWifi: Boolean = false
}
