/*
 * Exposes the WearableDispatchers coroutine dispatchers as plain java.util.concurrent Executors,
 * so code that takes an Executor can run its tasks through them. Each call wraps the chosen
 * dispatcher with asExecutor.
 */
package com.facebook.wearable.common.concurrency.executors

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

object WearableExecutors {
  fun cpu(): Executor = WearableDispatchers.cpu().asExecutor()

  fun io(): Executor = WearableDispatchers.io().asExecutor()

  fun main(): Executor = WearableDispatchers.main().asExecutor()

  fun unconfined(): Executor = WearableDispatchers.unconfined().asExecutor()

  /**
   * With no argument, serial wraps whatever WearableDispatchers.cpu() returns at the time of the
   * call.
   */
  fun serial(dispatcher: CoroutineDispatcher = WearableDispatchers.cpu()): Executor =
      WearableDispatchers.serial(dispatcher).asExecutor()

  fun direct(): Executor = WearableDispatchers.direct().asExecutor()
}
