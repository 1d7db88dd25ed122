/*
 * Renders a device's identifier inside double quotes, so an identifier abc comes out as "abc".
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDevice

internal object DeviceIdentifierFormatter : (MockDevice) -> CharSequence {
  override fun invoke(it: MockDevice): CharSequence = "\"${it.deviceIdentifier}\""
}
