package com.meta.wearable.dat.mockdevice.internal.speech

/** Schedules work on the hosting application's main thread. */
internal interface MainThreadScheduler {
  /** Runs [block] on the main thread as soon as possible. */
  fun post(block: () -> Unit)

  /** Runs [block] on the main thread after [delayMs] milliseconds. */
  fun postDelayed(delayMs: Long, block: () -> Unit)

  /** Cancels any pending [post]/[postDelayed] callbacks on the main thread. */
  fun removeCallbacksAndMessages()

  /** Whether the current thread is the main thread. */
  fun isMainThread(): Boolean
}
