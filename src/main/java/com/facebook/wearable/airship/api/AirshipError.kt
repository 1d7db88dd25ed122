/*
 * Wraps a 16-bit transfer error code, rejecting out-of-range values at construction and matching
 * the code to an Errors entry for a readable toString. The companion holds prebuilt instances for
 * the known Errors constants, built through toAirshipError.
 */
package com.facebook.wearable.airship.api

import com.lorletix.airship.Errors

class AirshipError(val value: Int) {
  init {
    // Codes outside 0..65535 throw IllegalStateException, so values such as -1 or 65536 never
    // produce an instance.
    if (value < 0 || value > 65535) {
      throw IllegalStateException("$value must be unsigned 16bit")
    }
  }

  companion object {
    val noReceiver = Errors.NO_RECEIVER.toAirshipError()
    val filesystemError = Errors.FILESYSTEM_ERROR.toAirshipError()
    val checksumFailed = Errors.CHECKSUM_FAILED.toAirshipError()
    val stoppedUnknown = Errors.STOPPED_UNKNOWN.toAirshipError()
    val stoppedLink = Errors.STOPPED_LINK.toAirshipError()
    val stoppedPriority = Errors.STOPPED_PRIORITY.toAirshipError()
    val stoppedDropped = Errors.STOPPED_DROPPED.toAirshipError()
    val sendNotReady = Errors.SEND_NOT_READY.toAirshipError()
    val sendFailure = Errors.SEND_FAILURE.toAirshipError()
    val sendCompleted = Errors.SEND_COMPLETED.toAirshipError()
  }

  private val enum_: Errors? =
      Errors.values().find {
        if (value == it.value) {
          return@find true
        } else {
          return@find false
        }
      }

  private fun getErrorName(): String {
    enum_?.let {
      return it.name
    }
            ?: return "This code doesn't match to a known error type, please reach out to the connectivity team"
  }

  override fun toString(): String {
    // For example, value 8195 formats as 2003, giving "Error(0x2003: " followed by the matched
    // name or the fallback text.
    val code = "%04x".format(value)
    return "Error(0x$code: ${getErrorName()})"
  }
}
