/*
 * Shows the simulated-glasses state from MockDeviceKitViewModel and forwards pair and unpair
 * clicks to it. The view model refreshes its state after each action, and the panel re-reads it
 * when it first enters composition.
 */
package com.fenlavio.capture.mockdevicekit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/** Debug panel of the simulated glasses: enabled or not, paired glasses, pair and unpair. */
@Composable
internal fun MockDeviceKitPanel(viewModel: MockDeviceKitViewModel = viewModel()) {
  val state by viewModel.uiState.collectAsState()
  // Runs once per entry into composition, so the list matches the kit even if it changed while the
  // panel was gone.
  LaunchedEffect(Unit) { viewModel.refresh() }
  Card {
    Column(Modifier.padding(12.dp)) {
      Text(if (state.isEnabled) "Simulated glasses: on" else "Simulated glasses: off")
      state.pairedDevices.forEach { info ->
        Row {
          Text(info.name, Modifier.padding(end = 8.dp))
          OutlinedButton(onClick = { viewModel.unpair(info) }) { Text("Unpair ${info.name}") }
        }
      }
      // Pairing is offered only while the kit is enabled, but listed glasses can be unpaired
      // either way.
      if (state.isEnabled) {
        Button(onClick = viewModel::pair) { Text("Pair simulated glasses") }
      }
    }
  }
}
