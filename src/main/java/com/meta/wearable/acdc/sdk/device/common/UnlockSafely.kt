package com.meta.wearable.acdc.sdk.device.common

import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.sync.Mutex

/** Releases [mutex] if it is held; a mutex that is already free is left as it is. */
internal fun unlockSafely(mutex: Mutex) {
  if (mutex.isLocked) {
    try {
      mutex.unlock()
    } catch (e: IllegalStateException) {
      ACDCLog.w("unlockSafely", "Mutex was released concurrently", e)
    }
  }
}
