/*
 * Calls doff on the given mock device, as a reusable device action.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDevice

internal object DoffAction : (MockDevice) -> Unit {
  override fun invoke(device: MockDevice) {
    device.doff()
  }
}
