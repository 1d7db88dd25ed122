/*
 * Lists the kinds of capture-session event. Each constant carries one snake_case string twice: as
 * its Gson SerializedName and as its type value. Gson reads and writes the annotation value, and
 * toString returns type, so JSON output and string conversion give the same text.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKCaptureSessionEventType(val type: String) {
  /**
   * The annotation and the constructor argument must stay identical, or JSON text and toString
   * output will differ.
   */
  @SerializedName("capture_photo_completed") CAPTURE_PHOTO_COMPLETED("capture_photo_completed"),
  @SerializedName("capture_photo_failed") CAPTURE_PHOTO_FAILED("capture_photo_failed"),
  @SerializedName("capture_photo_requested") CAPTURE_PHOTO_REQUESTED("capture_photo_requested"),
  @SerializedName("capture_session_duration") CAPTURE_SESSION_DURATION("capture_session_duration"),
  @SerializedName("capture_session_error") CAPTURE_SESSION_ERROR("capture_session_error"),
  @SerializedName("capture_session_start_completed")
  CAPTURE_SESSION_START_COMPLETED("capture_session_start_completed"),
  @SerializedName("capture_session_start_failed")
  CAPTURE_SESSION_START_FAILED("capture_session_start_failed"),
  @SerializedName("capture_session_start_started")
  CAPTURE_SESSION_START_STARTED("capture_session_start_started"),
  @SerializedName("capture_session_stop_completed")
  CAPTURE_SESSION_STOP_COMPLETED("capture_session_stop_completed"),
  @SerializedName("capture_session_stop_started")
  CAPTURE_SESSION_STOP_STARTED("capture_session_stop_started"),
  /**
   * This semicolon ends the constant list and is required because a member function follows.
   */
  ;

  /**
   * Returns type instead of the constant name, so CAPTURE_PHOTO_FAILED prints as
   * "capture_photo_failed".
   */
  override fun toString(): String {
    return type
  }
}
