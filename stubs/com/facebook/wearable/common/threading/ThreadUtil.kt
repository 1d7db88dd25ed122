// Stands in for the maker's threading assertions.
package com.facebook.wearable.common.threading

import android.os.Looper

object ThreadUtil {
  @JvmStatic
  fun assertOnNonUiThread() {
    check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the UI thread" }
  }
}
