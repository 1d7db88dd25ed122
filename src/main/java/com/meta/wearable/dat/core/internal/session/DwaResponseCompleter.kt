/*
 * Completes the probe signal with true on any DWA response, whatever its content, unless the
 * signal is already complete.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.dwa.protos.DwaApiResponse

import kotlinx.coroutines.CompletableDeferred

internal class DwaResponseCompleter(
    private val probeSignal: CompletableDeferred<Boolean>,
) : (DwaApiResponse) -> Unit {
  override fun invoke(response: DwaApiResponse) {
    if (!probeSignal.isCompleted) {
      probeSignal.complete(true)
    }
  }
}
