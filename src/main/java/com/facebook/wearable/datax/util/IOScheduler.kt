/*
 * Runs read and write tasks on two executors and records, for each direction, which thread is
 * running a task, so callers can check whether they may act in place. Writes are counted twice:
 * scheduledWrites falls when a task starts and activeWrites when it ends. When activeWrites falls
 * to zero, onDrain fires. After shutdown, new tasks are ignored and any ExecutorService is shut
 * down.
 */
package com.facebook.wearable.datax.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class IOScheduler private constructor(
    val writeExecutor: Executor,
    private val readExecutor: Executor
) {
    /**
     * Runs on the write thread once the last outstanding write finishes; it is volatile so that a
     * callback set from another thread is seen there.
     */
    @Volatile
    var onDrain: (() -> Unit)? = null

    /**
     * Holds the id of the thread running a write task, or NO_THREAD between tasks.
     */
    private val currentOutputControlThread = AtomicLong(NO_THREAD)
    private val currentInputControlThread = AtomicLong(NO_THREAD)
    private val stopped = AtomicBoolean(false)
    private val scheduledWrites = AtomicInteger()
    private val activeWrites = AtomicInteger()

    fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        // Both waits share one deadline, so the read wait gets only the time left over: with a 5 s
        // timeout and a 3 s write wait, reads get about 2 s. An executor that isn't an
        // ExecutorService counts as terminated.
        val deadline = System.nanoTime() + unit.toNanos(timeout)
        val writeTerminated = (writeExecutor as? ExecutorService)?.awaitTermination(
            (deadline - System.nanoTime()).coerceAtLeast(0), java.util.concurrent.TimeUnit.NANOSECONDS
        ) ?: true
        val readTerminated = (readExecutor as? ExecutorService)?.awaitTermination(
            (deadline - System.nanoTime()).coerceAtLeast(0), java.util.concurrent.TimeUnit.NANOSECONDS
        ) ?: true
        return writeTerminated && readTerminated
    }

    fun canReadInPlace() = currentInputControlThread.get() == Thread.currentThread().id

    fun canWriteInPlace() = currentOutputControlThread.get() == Thread.currentThread().id

    /**
     * Counts writes that are queued but not yet started.
     */
    val hasScheduledWrites: Boolean
        get() = scheduledWrites.get() > 0

    fun scheduleRead(block: Runnable) {
        if (stopped.get()) return
        try {
            readExecutor.execute {
                try {
                    currentInputControlThread.set(Thread.currentThread().id)
                    block.run()
                } finally {
                    currentInputControlThread.set(NO_THREAD)
                }
            }
        } catch (_: RejectedExecutionException) {
            // Executor rejected the task; drop it quietly.
        }
    }

    fun scheduleWrite(block: Runnable) {
        if (stopped.get()) return
        // Both counts rise before execute, so a fast task can't decrement them first.
        scheduledWrites.incrementAndGet()
        activeWrites.incrementAndGet()
        try {
            writeExecutor.execute {
                try {
                    scheduledWrites.decrementAndGet()
                    currentOutputControlThread.set(Thread.currentThread().id)
                    block.run()
                } finally {
                    currentOutputControlThread.set(NO_THREAD)
                    // With two writes queued, the first to finish leaves 1, so only the second
                    // fires onDrain.
                    if (activeWrites.decrementAndGet() == 0) {
                        onDrain?.invoke()
                    }
                }
            }
        } catch (_: RejectedExecutionException) {
            // The task never runs, so both counts are undone here.
            scheduledWrites.decrementAndGet()
            activeWrites.decrementAndGet()
        }
    }

    fun shutdown() {
        stopped.set(true)
        (writeExecutor as? ExecutorService)?.shutdown()
        (readExecutor as? ExecutorService)?.shutdown()
    }

    companion object {
        private const val NO_THREAD = -1L

        /** Separate single-thread executors for writes and reads, idle threads time out. */
        fun duplex(): IOScheduler {
            val writeExecutor = ThreadPoolExecutor(
                1, 1, 120L, TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>(), ThreadFactory { runnable -> Thread(runnable) }
            )
            // Lets the single thread exit after 120 s idle; a new thread starts on the next task.
            writeExecutor.allowCoreThreadTimeOut(true)
            val readExecutor = ThreadPoolExecutor(
                1, 1, 120L, TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>(), ThreadFactory { runnable -> Thread(runnable) }
            )
            readExecutor.allowCoreThreadTimeOut(true)
            return IOScheduler(writeExecutor, readExecutor)
        }

        /**
         * Reads and writes share one executor.
         */
        fun testScheduler(testExecutor: Executor) =
            IOScheduler(testExecutor, testExecutor)
    }
}
