package com.facebook.wearable.platform.executors

import android.os.Handler
import android.os.Looper

object Handlers {
  /** A handler on the main looper. */
  @JvmStatic fun ui(): Handler = Handler(Looper.getMainLooper())
}
