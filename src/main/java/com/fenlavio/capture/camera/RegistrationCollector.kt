/*
 * Calls the view model's unregistered handler for every false value, repeats included; true values
 * do nothing.
 */
package com.fenlavio.capture.camera

import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationCollector(private val viewModel: CameraViewModel) :
    FlowCollector<Boolean> {
  override suspend fun emit(isRegistered: Boolean) {
    if (!isRegistered) {
      viewModel.handleUnregistered()
    }
  }
}
