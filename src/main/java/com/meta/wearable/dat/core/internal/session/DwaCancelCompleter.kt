/*
 * Completes the shared probe signal with false, unless another callback already completed it.
 */
package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

internal class DwaCancelCompleter(
    private val probeSignal: CompletableDeferred<Boolean>,
) : () -> Unit {
  override fun invoke() {
    if (!probeSignal.isCompleted) {
      probeSignal.complete(false)
    }
  }
}
