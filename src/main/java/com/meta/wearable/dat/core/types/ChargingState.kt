package com.meta.wearable.dat.core.types

/**
 * Enum representing the possible charging states of a device.
 */
public enum class ChargingState {
  /**
   * Listed first, so its ordinal is 0.
   */
  UNKNOWN,
  CHARGING,
  NOT_CHARGING
}
