/*
 * Gives every error enum the same shape, a numeric code, a coarse category and a message, so
 * handlers can treat entries from different enums alike.
 */
package com.meta.wearable.dat.camera.internal.events

interface Error {
  val code: Int
  val category: ErrorCategory
  val msg: String

  enum class ErrorCategory {
    UNKNOWN,
    CONNECTIVITY_BTC,
    CONNECTIVITY_WIFI,
    STREAM_STOP,
    STREAM_START,
    USER_INPUT,
    DEVICE_SYSTEM,
    SDK_SERVICE,
    AI_ACTIONS,
    MICROPHONE_PERMISSION_DENIED,
  }
}
