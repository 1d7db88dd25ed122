/*
 * Defines connection and SDK-service errors as ErrorID entries implementing Error, nested in an
 * open, memberless ErrorEvent class. Codes 1401 to 1404 fall under CONNECTIVITY_BTC and 1300 falls
 * under SDK_SERVICE.
 */
package com.meta.wearable.dat.camera.internal.events

import com.meta.wearable.dat.camera.internal.events.Error.ErrorCategory

open class ErrorEvent() : Event {

  /**
   * Codes are plain constructor arguments, so keeping them apart from StreamingErrorID's codes
   * depends only on the values written in both enums, for example 1301 there beside 1300 here.
   */
  enum class ErrorID(
      override val code: Int,
      override val category: ErrorCategory,
      override val msg: String
  ) : Error {
    // Connectivity Errors
    BLUETOOTH_PERMISSION_ERROR(
        1401,
        ErrorCategory.CONNECTIVITY_BTC,
        "Bluetooth permissions not granted"
    ),
    BLUETOOTH_CONNECTION_ERROR(
        1402,
        ErrorCategory.CONNECTIVITY_BTC,
        "Bluetooth connection to device services failed"
    ),
    INVALID_FIRMWARE_VERSION(
        1403,
        ErrorCategory.CONNECTIVITY_BTC,
        "Failed to start stream due to invalid device version."
    ),
    INVALID_APP_VERSION(
        1404,
        ErrorCategory.CONNECTIVITY_BTC,
        "Failed to start stream due to invalid mobile app version."
    ),

    // SDK Service Errors
    INVALID_STATE_FLOW_REQUEST(
        1300,
        ErrorCategory.SDK_SERVICE,
        "Cannot process request from the current state"
    ),
  }
}
