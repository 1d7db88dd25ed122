/*
 * Maps numeric send result codes to enum values, falling back to UNKNOWN for unrecognized codes.
 */
package com.facebook.wearable.airship.api

enum class AirshipSendResult(val code: Int) {
  SUCCESS(0),
  QUEUE_ERROR(0x2003),
  UNKNOWN(0xFFFF);

  val isSuccess: Boolean
    get() = this == SUCCESS

  companion object {
    fun fromCode(code: Int): AirshipSendResult =
        entries.firstOrNull { it.code == code } ?: UNKNOWN
  }
}
