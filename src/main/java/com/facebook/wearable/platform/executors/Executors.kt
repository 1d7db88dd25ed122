/*
 * Gives static access to shared executors: a main-thread executor, an executor that runs tasks in
 * place, a lazily built shared scheduled pool, dedicated thread pools and serial executors.
 * BackgroundExecutor holds the shared pool. createSerialExecutor and runOnBackgroundThread both
 * use that pool. An instance installed with setInstance before first use therefore becomes the
 * pool for those methods too.
 */
package com.facebook.wearable.platform.executors

import com.facebook.wearable.platform.executors.impl.DirectExecutor
import com.facebook.wearable.platform.executors.impl.UiExecutor
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

@Deprecated("Use WearableExecutors instead: https://docs.example/code/executors", ReplaceWith("WearableExecutors", "com.facebook.wearable.common.concurrency.coroutines.WearableExecutors"))
object Executors {
  fun interface BackgroundRunnable {
    fun runOnBackgroundThread(uiExecutor: Executor)
  }

  @JvmStatic
  fun uiExecutor(): Executor {
    return UiExecutor
  }

  @JvmStatic
  fun directExecutor(): Executor {
    return DirectExecutor
  }

  @JvmStatic
  fun backgroundExecutor(): ScheduledExecutorService {
    return BackgroundExecutor.getInstance()
  }

  /**
   * Threads are named from the given name plus an underscore. The queue is unbounded, so
   * submissions are never refused for lack of space.
   */
  fun createDedicatedThreadPool(
      name: String,
      minimumPoolSize: Int = 1,
      maximumPoolSize: Int = 1,
      keepAliveTimeSeconds: Long = 15L,
  ): ExecutorService {
    return ThreadPoolExecutor(
        minimumPoolSize,
        maximumPoolSize,
        keepAliveTimeSeconds,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        NamedThreadFactory("${name}_"),
    )
  }

  @JvmStatic
  fun createSerialExecutor(): Executor {
    // With one worker, LimitExecutor hands tasks to the shared pool one at a time, in the order
    // they were submitted.
    return LimitExecutor(backgroundExecutor(), 1)
  }

  @JvmStatic
  fun runOnBackgroundThread(backgroundRunnable: BackgroundRunnable) {
    backgroundExecutor().execute { backgroundRunnable.runOnBackgroundThread(uiExecutor()) }
  }

  object BackgroundExecutor {
    /**
     * Volatile lets the unlocked read in getInstance see an instance published by another thread.
     */
    @Volatile private var _instance: ScheduledExecutorService? = null
    private val lock = Any()

    // Lazily creates the shared pool with double-checked locking.
    @JvmStatic
    fun getInstance(): ScheduledExecutorService {
      return _instance ?: synchronized(lock) {
        _instance ?: DispatcherThreadPool(Dispatchers.Default).apply { _instance = this }
      }
    }

    @JvmStatic
    fun setInstance(instance: ScheduledExecutorService?) {
      // Passing null makes the next getInstance build a new default pool. The replaced pool is not
      // shut down here.
      _instance = instance
    }
  }
}
