package com.facebook.wearable.common.concurrency.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs each block at once on the thread that dispatches it.
 */
class DirectDispatcher : CoroutineDispatcher() {
  override fun isDispatchNeeded(context: CoroutineContext): Boolean = false

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    block.run()
  }
}
