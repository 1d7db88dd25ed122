/*
 * Suspends until the signal completes, then returns its Boolean value.
 */
package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitReconnectRestored(signal: CompletableDeferred<Boolean>): Boolean =
    signal.await()
