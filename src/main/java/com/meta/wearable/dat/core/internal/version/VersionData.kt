/*
 * Holds fixed minimum version values and a firmware version string for each listed device type.
 */
package com.meta.wearable.dat.core.internal.version

import com.meta.wearable.dat.core.types.DeviceType

object VersionData {
  const val MIN_MWA_VERSION = 292

  internal val MIN_DWA_VERSION = "1.0"

  /**
   * A device type missing from this map gives null on lookup, and several device types share the
   * same string.
   */
  internal val FIRMWARE_VERSIONS: Map<DeviceType, String> =
      mapOf(
          DeviceType.RAYBAN_META to "70523680060800100",
          DeviceType.OAKLEY_META_HSTN to "70523680060800100",
          DeviceType.OAKLEY_META_VANGUARD to "11621230052301290",
          DeviceType.RAYBAN_META_OPTICS to "11621230052301290",
          DeviceType.META_RAYBAN_DISPLAY to "68597370069500080",
          DeviceType.META_GLASSES to "11621230052301290")
}
