package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.dat.core.types.DeviceType

/**
 * The specific glasses models that can be paired with [MockGlasses].
 *
 * Each model maps to a [DeviceType] for the public API and to an ACDC device type.
 */
enum class GlassesModel(internal val deviceType: DeviceType, internal val acdcDeviceType: Int) {
  /**
   * Some models take their ACDC type from a device code and others from a vendor data value. Each
   * number only means something to the registry call it is passed to, so a value cannot be moved
   * between the two lookups.
   */
  RAYBAN_META(DeviceType.RAYBAN_META, DeviceTypeRegistry.fromDeviceCode(3)),
  META_RAYBAN_DISPLAY(DeviceType.META_RAYBAN_DISPLAY, DeviceTypeRegistry.fromVendorDataInt(259)),
  OAKLEY_META_HSTN(DeviceType.OAKLEY_META_HSTN, DeviceTypeRegistry.fromDeviceCode(8)),
  OAKLEY_META_VANGUARD(DeviceType.OAKLEY_META_VANGUARD, DeviceTypeRegistry.fromDeviceCode(7)),
  RAYBAN_META_OPTICS(DeviceType.RAYBAN_META_OPTICS, DeviceTypeRegistry.fromVendorDataInt(262)),
  META_GLASSES(DeviceType.META_GLASSES, DeviceTypeRegistry.fromVendorDataInt(263));

  /** Human-readable name of the model, taken from its [DeviceType] description. */
  val displayName: String = deviceType.description
}
