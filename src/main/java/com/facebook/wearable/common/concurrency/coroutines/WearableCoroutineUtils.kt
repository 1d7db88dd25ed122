/*
 * Runs a suspend block under a timeout and returns the default on expiry; a block that itself
 * returns null also yields the default, since withTimeoutOrNull signals timeout with null.
 */
package com.facebook.wearable.common.concurrency.coroutines

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun <T> withTimeoutOrDefault(
  timeMillis: Long,
  defaultValue: T,
  block: suspend CoroutineScope.() -> T,
) = withTimeoutOrNull(timeMillis, block) ?: defaultValue

/**
 * Truncates the Duration to whole milliseconds, so 1.9 ms becomes 1 ms and anything under 1 ms
 * becomes 0.
 */
@OptIn(ExperimentalTime::class)
suspend fun <T> withTimeoutOrDefault(
  timeout: Duration,
  defaultValue: T,
  block: suspend CoroutineScope.() -> T,
) = withTimeoutOrNull(timeout.inWholeMilliseconds, block) ?: defaultValue
