/*
 * Takes an exception, ignores it, and completes the probe signal with false if still pending.
 */
package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

internal class DwaErrorCompleter(
    private val probeSignal: CompletableDeferred<Boolean>,
) : (Exception) -> Unit {
  override fun invoke(error: Exception) {
    if (!probeSignal.isCompleted) {
      probeSignal.complete(false)
    }
  }
}
