/*
 * Holds whether the mock device kit is enabled and its paired devices.
 */
package com.fenlavio.capture.mockdevicekit

internal data class MockDeviceKitUiState(
    val isEnabled: Boolean = false,
    val pairedDevices: List<MockDeviceInfo> = emptyList(),
)
