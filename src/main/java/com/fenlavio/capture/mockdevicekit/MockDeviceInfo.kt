package com.fenlavio.capture.mockdevicekit

import com.meta.wearable.dat.mockdevice.api.MockDevice

/** One pair of simulated glasses, as the debug panel lists it. */
internal data class MockDeviceInfo(
    val name: String,
    val device: MockDevice,
)
