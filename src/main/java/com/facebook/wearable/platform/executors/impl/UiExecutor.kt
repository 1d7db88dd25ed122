/*
 * Posts each command to a main-looper Handler, so it runs later on the main thread and never
 * inline, even when called from there.
 */
package com.facebook.wearable.platform.executors.impl

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

@Deprecated("Use WearableExecutors.main() instead: https://docs.example/code/executors", ReplaceWith("WearableExecutors.main()", "com.facebook.wearable.common.concurrency.coroutines.WearableExecutors"))
object UiExecutor : Executor {
  private val handler = Handler(Looper.getMainLooper())

  override fun execute(command: Runnable) {
    handler.post(command)
  }
}
