// Stands in for the Airship library's error codes (its native half): the values AirshipError wraps.
package com.lorletix.airship

enum class Errors(val value: Int) {
  NO_RECEIVER(0x1001),
  FILESYSTEM_ERROR(0x1002),
  CHECKSUM_FAILED(0x1003),
  STOPPED_UNKNOWN(0x1101),
  STOPPED_LINK(0x1102),
  STOPPED_PRIORITY(0x1103),
  STOPPED_DROPPED(0x1104),
  SEND_NOT_READY(0x2001),
  SEND_FAILURE(0x2002),
  SEND_COMPLETED(0x2004),
}
