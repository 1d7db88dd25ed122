package com.facebook.wearable.common.concurrency.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Abstract [kotlin.coroutines.Continuation] with an empty context that splits [resumeWith]
 * into [resume] and [resumeWithException], usable as a callback target.
 */
@Suppress("MISSING_DEPENDENCY_CLASS")
abstract class Continuation<T> : kotlin.coroutines.Continuation<T> {

  /**
   * No interceptor is present, so whoever calls resumeWith runs resume or resumeWithException
   * directly on its own thread.
   */
  override val context: CoroutineContext
    get() = EmptyCoroutineContext

  @Suppress("MISSING_DEPENDENCY_CLASS")
  override fun resumeWith(result: Result<T>) {
    // On failure, let returns Unit, so the elvis branch runs only on success. A successful null is
    // passed to resume as null.
    result.exceptionOrNull()?.let { resumeWithException(it) } ?: resume(result.getOrNull() as T)
  }

  /**
   * Called by [resumeWith] when the result is a success wrapping [value]. Override to
   * dispatch the resolved value to downstream consumers.
   */
  abstract fun resume(value: T)

  /**
   * Called by [resumeWith] when the result is a failure. Override to surface the
   * exception to downstream consumers.
   */
  abstract fun resumeWithException(throwable: Throwable)
}
