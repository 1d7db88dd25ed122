package com.facebook.wearable.platform.executors

import java.util.ArrayDeque
import java.util.Queue
import java.util.Stack
import java.util.concurrent.Executor

/**
 * LimitExecutor is an Executor that limits the number of concurrent tasks submitted to a given
 * parent executor.
 *
 * @property parentExecutor The parent executor that will execute the tasks.
 * @param workerCount The maximum number of tasks that can run concurrently.
 */
class LimitExecutor(private val parentExecutor: Executor, workerCount: Int) : Executor {
  private val workers = Stack<Worker>()
  private val runnables: Queue<Runnable> = ArrayDeque<Runnable>(16)

  init {
    // All workers start idle, and with a count of zero every task stays queued.
    workers.ensureCapacity(workerCount)
    repeat(workerCount) { workers.add(Worker()) }
  }

  private fun rescheduleWorker(worker: Worker) {
    // Taking the next task or going idle happens under the same lock as execute(), so a task
    // offered meanwhile is never left queued with no worker.
    val runnable =
        synchronized(this) {
          if (runnables.isEmpty()) {
            workers.push(worker)
            return
          } else {
            checkNotNull(runnables.poll())
          }
        }
    // The handoff happens outside the lock, so a parent that runs tasks inline does not hold this
    // monitor.
    worker.setNextRunnable(runnable)
    parentExecutor.execute(worker)
  }

  override fun execute(command: Runnable) {
    val worker =
        synchronized(this) {
          if (workers.isEmpty()) {
            runnables.offer(command)
            return
          } else {
            workers.pop()
          }
        }
    worker.setNextRunnable(command)
    parentExecutor.execute(worker)
  }

  private inner class Worker : Runnable {
    private var _runnable: Runnable? = null

    @Synchronized
    private fun clearRunnable() {
      checkNotNull(_runnable)
      this._runnable = null
    }

    @Synchronized private fun getRunnable() = checkNotNull(_runnable)

    override fun run() {
      try {
        getRunnable().run()
      } finally {
        clearRunnable()
        rescheduleWorker(this)
      }
    }

    @Synchronized
    fun setNextRunnable(runnable: Runnable) {
      // A worker carries one task at a time.
      check(_runnable == null)
      this._runnable = runnable
    }
  }
}
