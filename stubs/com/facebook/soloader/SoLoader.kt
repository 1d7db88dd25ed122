// Stands in for the native-library loader SoLoader: on this host the native libraries are
// replaced by the Kotlin stand-ins in stubs/, so init only records that it ran.
package com.facebook.soloader

import android.content.Context

object SoLoader {
  @Volatile private var initialized = false

  @JvmStatic
  fun init(context: Context, flags: Int) {
    initialized = true
  }

  @JvmStatic fun isInitialized(): Boolean = initialized
}
