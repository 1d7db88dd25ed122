/*
 * Extends AirshipError with a fatal-receive check and converts Errors constants into AirshipError.
 */
@file:JvmName("AirshipErrorKt")

package com.facebook.wearable.airship.api

import com.lorletix.airship.Errors

fun AirshipError.receiveErrorCodeFatal(): Boolean {
  // Compares numeric values, so any instance with a matching code counts as fatal.
  val stopRecvAndCleanup = this.value == AirshipError.stoppedDropped.value
  val sendOrRecvError = this.value == AirshipError.stoppedUnknown.value
  return stopRecvAndCleanup || sendOrRecvError
}

internal fun Errors.toAirshipError(): AirshipError {
  return AirshipError(this.value)
}
