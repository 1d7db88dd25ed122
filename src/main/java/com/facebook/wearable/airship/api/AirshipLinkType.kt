package com.facebook.wearable.airship.api

/** AirShip Link type filter to limit which Link Type to use when sending a file. */
@Suppress("unused", "WeakerAccess")
enum class AirshipLinkType(val value: Short) {
  /**
   * Values repeat: Always and Low are both 1, High and Max both 7. So getByValue(1) gives Always
   * and getByValue(7) gives High.
   */
  Always(1),
  Low(1),
  Medium(3),
  High(7),
  Charging(256),
  Never(0),
  Max(7);

  companion object {
    // first declared type wins for shared values
    fun getByValue(value: Short): AirshipLinkType? {
      // Returns null for any value not listed, e.g. 2.
      return AirshipLinkType.values().firstOrNull { it.value == value }
    }
  }
}
