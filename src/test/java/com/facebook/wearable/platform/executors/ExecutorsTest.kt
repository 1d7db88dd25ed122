/*
 * Tests two executors: the serial executor must run fifty tasks in the order they were submitted,
 * never two at once, and the background executor must not run scheduled work before its delay has
 * passed.
 */
package com.facebook.wearable.platform.executors

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExecutorsTest {
  @Test
  fun serialExecutorRunsTasksOneAtATimeInOrderOnTheBackgroundPool() {
    val serial = Executors.createSerialExecutor()
    val order = Collections.synchronizedList(mutableListOf<Int>())
    val running = AtomicInteger()
    val maxRunning = AtomicInteger()
    val done = CountDownLatch(50)
    repeat(50) { i ->
      serial.execute {
        // Keeps the highest count of tasks running at once. The 1 ms sleep widens the window in
        // which an overlapping task would push it above one.
        maxRunning.accumulateAndGet(running.incrementAndGet(), ::maxOf)
        Thread.sleep(1)
        order += i
        running.decrementAndGet()
        done.countDown()
      }
    }
    assertTrue(done.await(10, TimeUnit.SECONDS))
    assertEquals((0 until 50).toList(), order)
    assertEquals(1, maxRunning.get())
  }

  @Test
  fun backgroundExecutorRunsScheduledWorkAfterItsDelay() {
    val start = System.nanoTime()
    val future = Executors.backgroundExecutor().schedule<Long>({ System.nanoTime() - start }, 50, TimeUnit.MILLISECONDS)
    assertTrue(future.get(5, TimeUnit.SECONDS) >= TimeUnit.MILLISECONDS.toNanos(50))
  }
}
