/*
 * Prefixes a string with the date and time of construction, not of toString.
 */
package com.facebook.wearable.util.timestamp

import java.text.DateFormat
import java.util.Date

class TimestampPrefixedString(private val string: String) {
  private val timeString = DateFormat.getDateTimeInstance().format(Date())

  override fun toString(): String {
    return "$timeString: $string"
  }
}
