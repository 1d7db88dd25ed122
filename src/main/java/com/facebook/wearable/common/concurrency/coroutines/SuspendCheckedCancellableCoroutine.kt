package com.facebook.wearable.common.concurrency.coroutines

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [kotlinx.coroutines.suspendCancellableCoroutine] equivalent that provides a duplicate-resume-safe
 * [CheckedCancellableContinuation].
 */
suspend fun <T> suspendCheckedCancellableCoroutine(
  block: (CheckedCancellableContinuation<T>) -> Unit,
  onResumeFailed: (value: T?, cause: Throwable) -> Unit,
): T = suspendCancellableCoroutine { continuation ->
  block(CheckedCancellableContinuation(continuation, onResumeFailed))
}
