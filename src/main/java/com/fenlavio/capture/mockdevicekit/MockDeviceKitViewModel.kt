package com.fenlavio.capture.mockdevicekit

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Debug panel state: whether the simulated glasses are on, and which are paired.
internal class MockDeviceKitViewModel(application: Application) : AndroidViewModel(application) {
  private val kit = MockDeviceKit.getInstance(application)
  private val _uiState = MutableStateFlow(MockDeviceKitUiState())
  val uiState: StateFlow<MockDeviceKitUiState> = _uiState.asStateFlow()

  init {
    refresh()
  }

  fun refresh() {
    _uiState.value =
        MockDeviceKitUiState(
            isEnabled = kit.isEnabled,
            pairedDevices =
                kit.pairedDevices.mapIndexed { index, device ->
                  MockDeviceInfo("Simulated glasses ${index + 1}", device)
                },
        )
  }

  /** Pairs a pair of simulated glasses, powered on and worn so that a session can use them. */
  fun pair() {
    kit.pairGlasses(GlassesModel.RAYBAN_META)
        .onSuccess {
          it.powerOn()
          it.don()
        }
        .onFailure { error, _ -> Log.w(TAG, "Pairing simulated glasses failed: ${error.description}") }
    refresh()
  }

  fun unpair(info: MockDeviceInfo) {
    kit.unpairDevice(info.device)
    refresh()
  }

  private companion object {
    const val TAG = "CameraAccess:MockDeviceKit"
  }
}
