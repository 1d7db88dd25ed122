package com.facebook.wearable.airship.api

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lease that can hold multiple lease blocks from multiple different leases. A caller can create a
 * lease using [CompositeAirshipLease.create] and then chain further blocks by calling
 * [AirshipLease.chain].
 *
 * When the caller calls [AirshipLease.dispose], all the blocks are invoked in first-in-first-out
 * order. After this point, [AirshipLease.chain] returns false and the given block is not invoked.
 */
class CompositeAirshipLease private constructor(block: () -> Unit) : AirshipLease {
  override fun chain(block: () -> Unit): Boolean {
    synchronized(blocks) {
      if (isDisposed) {
        return false
      }
      return blocks.add(block)
    }
  }

  /**
   * compareAndSet makes the blocks run exactly once, even across concurrent calls. The lock is
   * reentrant and held while blocks run, so a block that chains onto this lease gets false instead
   * of deadlocking.
   */
  override fun dispose() {
    synchronized(blocks) {
      if (disposed.compareAndSet(false, true)) {
        while (blocks.isNotEmpty()) {
          blocks.removeFirst()()
        }
      }
    }
  }

  // dispose on garbage collection
  protected fun finalize() {
    // May run on the finalizer thread, so blocks cannot assume the caller's thread.
    dispose()
  }

  private val isDisposed
    get() = disposed.get()
  /**
   * The constructor block goes in first, so it is always the first one run.
   */
  private val blocks = ArrayDeque<() -> Unit>().apply { addFirst(block) }
  private val disposed = AtomicBoolean(false)

  companion object {
    fun create(block: () -> Unit) = CompositeAirshipLease(block)
  }
}
