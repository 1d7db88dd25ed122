/*
 * Translates an integer device type code into the public DeviceType enum; both 258 and 266 yield
 * RAYBAN_META, and any unlisted code falls back to UNKNOWN.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.types.DeviceType

internal fun mapAcdcDeviceTypeToInternal(acdcDeviceType: Int): DeviceType {
  return when (acdcDeviceType) {
    258 -> DeviceType.RAYBAN_META
    266 -> DeviceType.RAYBAN_META
    259 -> DeviceType.META_RAYBAN_DISPLAY
    262 -> DeviceType.RAYBAN_META_OPTICS
    263 -> DeviceType.META_GLASSES
    264 -> DeviceType.OAKLEY_META_VANGUARD
    265 -> DeviceType.OAKLEY_META_HSTN
    else -> DeviceType.UNKNOWN
  }
}
