/*
 * Forwards just the isRegistered flag of each wearables state downstream, and suspends until the
 * downstream emit returns.
 */
package com.fenlavio.capture.camera

import com.fenlavio.capture.wearables.WearablesUiState

import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<WearablesUiState> {
  override suspend fun emit(value: WearablesUiState) {
    collector.emit(value.isRegistered)
  }
}
