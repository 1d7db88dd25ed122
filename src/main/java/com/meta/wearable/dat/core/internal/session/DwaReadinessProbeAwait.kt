/*
 * Suspends until the probe signal completes and returns its value.
 */
package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitDwaReadinessProbe(probeSignal: CompletableDeferred<Boolean>): Boolean =
    probeSignal.await()
