/*
 * Returns SystemClock.elapsedRealtime: milliseconds since boot, counting deep sleep too.
 */
package com.meta.wearable.dat.core.internal.session

import android.os.SystemClock

internal object ElapsedRealtimeMs : () -> Long {
  override fun invoke(): Long = SystemClock.elapsedRealtime()
}
