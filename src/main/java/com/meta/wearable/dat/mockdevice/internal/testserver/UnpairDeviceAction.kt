/*
 * Unpairs the given device by calling unpairDevice on the router's mock device kit, not on the
 * device itself.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDevice

internal class UnpairDeviceAction(private val router: MockDeviceTestRouter) : (MockDevice) -> Unit {
  override fun invoke(device: MockDevice) {
    router.mockDeviceKit.unpairDevice(device)
  }
}
