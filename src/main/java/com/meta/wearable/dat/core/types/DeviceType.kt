package com.meta.wearable.dat.core.types

/**
 * Model of a wearable device.
 */
public enum class DeviceType {
  UNKNOWN,
  RAYBAN_META,
  META_RAYBAN_DISPLAY,
  RAYBAN_META_OPTICS,
  META_GLASSES,
  OAKLEY_META_VANGUARD,
  OAKLEY_META_HSTN;

  /** Whether this model has a display. */
  public fun isDisplayCapable(): Boolean = this == META_RAYBAN_DISPLAY
}
