package com.meta.wearable.dat.core.types

/**
 * Model of a wearable device.
 */
public enum class DeviceType(
    /** Human-readable name of the model. */
    public val description: String
) {
  UNKNOWN("Unknown"),
  RAYBAN_META("Ray-Ban Meta"),
  META_RAYBAN_DISPLAY("Meta Ray-Ban Display"),
  RAYBAN_META_OPTICS("Ray-Ban Meta Optics"),
  META_GLASSES("Meta Glasses"),
  OAKLEY_META_VANGUARD("Oakley Meta Vanguard"),
  OAKLEY_META_HSTN("Oakley Meta HSTN");

  /** Whether this model has a display. */
  public fun isDisplayCapable(): Boolean = this == META_RAYBAN_DISPLAY
}
