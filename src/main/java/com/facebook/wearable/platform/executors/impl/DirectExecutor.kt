/*
 * Runs each command synchronously on the calling thread, so any exception reaches the caller of
 * execute.
 */
package com.facebook.wearable.platform.executors.impl

import java.util.concurrent.Executor

@Deprecated("Use WearableExecutors.direct() instead: https://docs.example/code/executors", ReplaceWith("WearableExecutors.direct()", "com.facebook.wearable.common.concurrency.coroutines.WearableExecutors"))
object DirectExecutor : Executor {
  override fun execute(command: Runnable) {
    command.run()
  }
}
