package com.facebook.wearable.platform.executors

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names each new thread [prefix] followed by a running number.
 */
class NamedThreadFactory(private val prefix: String) : ThreadFactory {
  private val count = AtomicInteger()

  override fun newThread(runnable: Runnable): Thread = Thread(runnable, prefix + count.incrementAndGet())
}
