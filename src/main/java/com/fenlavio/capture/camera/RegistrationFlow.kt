/*
 * Turns a flow of wearables UI states into a flow of their isRegistered flags; each collect starts
 * a fresh collection of the source.
 */
package com.fenlavio.capture.camera

import com.fenlavio.capture.wearables.WearablesUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationFlow(private val source: Flow<WearablesUiState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(RegistrationMapCollector(collector))
  }
}
