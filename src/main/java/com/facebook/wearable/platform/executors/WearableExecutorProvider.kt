/*
 * Serves the shared background pool and serial executors from Executors through the
 * IExecutorProvider interface. Code written against that interface therefore shares the same pool.
 */
package com.facebook.wearable.platform.executors

import com.facebook.wearable.platform.executors.interfaces.IExecutorProvider
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

@Deprecated("Use WearableExecutors instead: https://docs.example/code/executors", ReplaceWith("WearableExecutors", "com.facebook.wearable.common.concurrency.coroutines.WearableExecutors"))
object WearableExecutorProvider : IExecutorProvider {
  override fun backgroundExecutor(): ScheduledExecutorService {
    return Executors.backgroundExecutor()
  }

  override fun createSerialExecutor(): Executor {
    return Executors.createSerialExecutor()
  }
}
