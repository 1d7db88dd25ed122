package com.facebook.wearable.airship.api

/** AirShip Send file styles */
enum class AirshipSendStyle(val value: Short) {
  /**
   * Callers must send value, not ordinal. IN_PLACE is 1, not 0.
   */
  IN_PLACE(1),
  MOVE_ORIGINAL(2),
}
