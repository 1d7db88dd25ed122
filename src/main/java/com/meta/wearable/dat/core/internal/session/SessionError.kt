/*
 * Enumerates session errors by failed operation: start, stop, pause and resume, plus one DWA
 * compatibility error.
 */
package com.meta.wearable.dat.core.internal.session

// ---- Session types ----

// Error types surfaced to the caller via SessionHandle.errors.
enum class SessionError {
  START_ERROR_GENERIC,
  START_ERROR_UNAUTHORIZED,
  START_ERROR_DEVICE_UNAVAILABLE,
  START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED,
  /**
   * Raised by the readiness probe loop when DWA stays unreachable past its deadline.
   */
  START_ERROR_DWA_UNAVAILABLE,
  START_ERROR_INSUFFICIENT_SDK_VERSION,
  DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
  STOP_ERROR_GENERIC,
  STOP_ERROR_SESSION_UNAVAILABLE,
  PAUSE_ERROR_GENERIC,
  PAUSE_ERROR_INVALID_STATE,
  PAUSE_ERROR_SESSION_UNAVAILABLE,
  RESUME_ERROR_GENERIC,
  RESUME_ERROR_INVALID_STATE,
  RESUME_ERROR_SESSION_UNAVAILABLE,
}
