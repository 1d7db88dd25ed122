/*
 * Implements a scheduled executor on top of coroutines. Every task is a coroutine launched in one
 * scope on the given dispatcher. Each scheduled task pairs the launched Job with a FutureTask that
 * holds its result or failure, and cancel and get go through both. The shutdown flag refuses new
 * work, shutdownNow also cancels the scope, and termination is judged by the job's active
 * children.
 */
package com.facebook.wearable.platform.executors

import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Delayed
import java.util.concurrent.FutureTask
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A ScheduledExecutorService whose tasks run on [dispatcher]; delays are coroutine delays, so no
 * thread is held while a task waits.
 */
class DispatcherThreadPool(private val dispatcher: CoroutineDispatcher) :
    AbstractExecutorService(), ScheduledExecutorService {
  /**
   * SupervisorJob keeps one task's failure from cancelling the scope and the other tasks in it.
   */
  private val job = SupervisorJob()
  private val scope = CoroutineScope(dispatcher + job)
  @Volatile private var shutdown = false

  override fun execute(command: Runnable) {
    if (shutdown) throw RejectedExecutionException("DispatcherThreadPool is shut down")
    scope.launch { command.run() }
  }

  override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
      schedule(Callable { command.run() }, delay, unit)

  override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> {
    // The trigger is absolute on the nanoTime clock: a 50 ms delay requested at nanoTime T gives T
    // + 50_000_000.
    val task = ScheduledTask(TaskFuture(callable), System.nanoTime() + unit.toNanos(delay))
    // The future runs only after the wait, so get blocks until the callable has run, and the
    // callable's result or exception is stored in the future.
    task.start { it.delayUntil(task.triggerNanos); task.future.run() }
    return task
  }

  override fun scheduleAtFixedRate(
      command: Runnable,
      initialDelay: Long,
      period: Long,
      unit: TimeUnit,
  ): ScheduledFuture<*> {
    require(period > 0)
    // This future wraps an empty callable that is never run. It completes only through cancel, or
    // through fail when command throws, so get waits until one of those happens.
    val task = ScheduledTask(TaskFuture {}, System.nanoTime() + unit.toNanos(initialDelay))
    task.start {
      var next = task.triggerNanos
      while (true) {
        it.delayUntil(next)
        command.run()
        // The next trigger advances from the previous trigger, not from the end of the run. With a
        // 100 ms period and a 130 ms run, delayUntil(100 ms) is reached at 130 ms, waits 0, and
        // runs at once.
        next += unit.toNanos(period)
        // Published so that getDelay and compareTo report the upcoming run.
        task.triggerNanos = next
      }
    }
    return task
  }

  override fun scheduleWithFixedDelay(
      command: Runnable,
      initialDelay: Long,
      delay: Long,
      unit: TimeUnit,
  ): ScheduledFuture<*> {
    require(delay > 0)
    val task = ScheduledTask(TaskFuture {}, System.nanoTime() + unit.toNanos(initialDelay))
    task.start {
      while (true) {
        it.delayUntil(task.triggerNanos)
        command.run()
        // The delay is measured from the end of each run: a run ending at t fires next at t plus
        // the delay.
        task.triggerNanos = System.nanoTime() + unit.toNanos(delay)
      }
    }
    return task
  }

  override fun shutdown() {
    shutdown = true
  }

  override fun shutdownNow(): List<Runnable> {
    shutdown = true
    // Cancels every launched coroutine; a running block stops only at its next suspension. It
    // always returns an empty list rather than the pending tasks.
    scope.cancel()
    return emptyList()
  }

  override fun isShutdown(): Boolean = shutdown

  /**
   * After plain shutdown, a repeating task stays an active child and keeps the pool from
   * terminating until it is cancelled.
   */
  override fun isTerminated(): Boolean = shutdown && job.children.none { it.isActive }

  override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
    val deadline = System.nanoTime() + unit.toNanos(timeout)
    while (!isTerminated) {
      if (System.nanoTime() >= deadline) return false
      // Polls every millisecond instead of waiting on a signal.
      Thread.sleep(1)
    }
    return true
  }

  private suspend fun CoroutineScope.delayUntil(nanos: Long) {
    // Integer division truncates to whole milliseconds. With 1_900_000 ns left it waits 1 ms, and
    // with under 1 ms left it does not wait, so a task can fire up to just under a millisecond
    // early.
    val waitMs = (nanos - System.nanoTime()) / 1_000_000
    if (waitMs > 0) delay(waitMs)
  }

  private class TaskFuture<V>(callable: Callable<V>) : FutureTask<V>(callable) {
    fun fail(t: Throwable) = setException(t)
  }

  private inner class ScheduledTask<V>(val future: TaskFuture<V>, @Volatile var triggerNanos: Long) :
      ScheduledFuture<V> {
    /**
     * Set by start; cancel uses it to stop the coroutine as well as the future.
     */
    private var runner: Job? = null

    fun start(block: suspend CoroutineScope.(CoroutineScope) -> Unit) {
      // Checked before launching, so scheduling after shutdown throws instead of returning a
      // future.
      if (shutdown) throw RejectedExecutionException("DispatcherThreadPool is shut down")
      runner =
          scope.launch {
            try {
              block(this)
            } catch (e: CancellationException) {
              throw e
            } catch (e: Throwable) {
              future.fail(e)
            }
          }
    }

    override fun getDelay(unit: TimeUnit): Long =
        unit.convert(triggerNanos - System.nanoTime(), TimeUnit.NANOSECONDS)

    /**
     * Orders by remaining delay, so tasks sort by their next trigger time.
     */
    override fun compareTo(other: Delayed): Int =
        getDelay(TimeUnit.NANOSECONDS).compareTo(other.getDelay(TimeUnit.NANOSECONDS))

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
      // Both are needed. Cancelling only the future would leave a repeating loop running, and
      // cancelling only the Job would leave get on a one-shot task blocked forever.
      runner?.cancel()
      return future.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean = future.isCancelled

    override fun isDone(): Boolean = future.isDone

    override fun get(): V = future.get()

    override fun get(timeout: Long, unit: TimeUnit): V = future.get(timeout, unit)
  }
}
