package com.meta.wearable.dat.core.types

/**
 * Whether a device's firmware can be used with this SDK.
 */
public enum class DeviceCompatibility {
  COMPATIBLE,
  DEVICE_UPDATE_REQUIRED,
  UNDEFINED,
}
