package com.facebook.wearable.common.concurrency.coroutines

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/**
 * A [kotlinx.coroutines.CancellableContinuation] wrapper that guarantees at-most-once resume
 * semantics. An [AtomicBoolean] guards both resume paths so that a duplicate resume is
 * dropped and reported to [onResumeFailed] rather than thrown.
 *
 * Use from inside a `suspendCancellableCoroutine { cont -> ... }` block.
 *
 * @param delegate the wrapped [CancellableContinuation]
 * @param onResumeFailed invoked when a resume call is dropped, or with the cancellation cause
 * when the continuation is cancelled while a resumed value is being delivered
 */
class CheckedCancellableContinuation<T>(
  private val delegate: CancellableContinuation<T>,
  private val onResumeFailed: (value: T?, cause: Throwable) -> Unit,
) {
  /**
   * Set by the first resume of either kind. Every later call of either kind takes the duplicate
   * path and reaches onResumeFailed.
   */
  private val resumed = AtomicBoolean(false)

  fun resume(value: T) {
    if (resumed.compareAndSet(false, true)) {
      // If the coroutine is cancelled before the value is delivered, this handler passes the value
      // and cause to onResumeFailed.
      delegate.resume(value) { cause -> onResumeFailed(value, cause) }
    } else {
      onResumeFailed(value, IllegalStateException("Continuation has already been resumed; duplicate resume skipped"))
    }
  }

  fun resumeWithException(exception: Throwable) {
    // Unlike resume, a failed first delivery here is not reported to onResumeFailed. Only
    // duplicates are.
    if (resumed.compareAndSet(false, true)) {
      try {
        delegate.resumeWith(Result.failure(exception))
      } catch (e: IllegalStateException) {
        // The delegate is already in a terminal state; drop silently.
      }
    } else {
      // The dropped exception is attached as the cause so it stays visible.
      onResumeFailed(null, IllegalStateException("Continuation has already been resumed; duplicate resumeWithException skipped", exception))
    }
  }

  fun invokeOnCancellation(handler: (Throwable?) -> Unit) = delegate.invokeOnCancellation(handler)

  val isActive: Boolean
    get() = delegate.isActive

  val isCompleted: Boolean
    get() = delegate.isCompleted

  val isCancelled: Boolean
    get() = delegate.isCancelled
}
