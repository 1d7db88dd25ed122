// Stands in for the native DataX library's error codes: the values a DataX connection, channel or
// service reports, carried in ProtocolException and in the error frames the stand-in Connection
// sends.
package com.facebook.wearable.datax

enum class Error(val value: Int) {
  Ok(0),
  BadType(1),
  UnknownType(2),
  InternalError(3),
  ServiceNotFound(4),
  ServiceLost(5),
  ServiceRestored(6),
  ;

  companion object {
    /** Unknown values read as InternalError. */
    fun fromValue(value: Int): Error = entries.firstOrNull { it.value == value } ?: InternalError
  }
}
