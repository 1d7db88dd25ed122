/*
 * Lists the kinds of speech session event, and each constant carries one string that serves as
 * both its Gson serialized name and its type value.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKSpeechEventType(val type: String) {
  @SerializedName("speech_session_completed") SPEECH_SESSION_COMPLETED("speech_session_completed"),
  @SerializedName("speech_session_duration") SPEECH_SESSION_DURATION("speech_session_duration"),
  @SerializedName("speech_session_error") SPEECH_SESSION_ERROR("speech_session_error"),
  @SerializedName("speech_session_start_completed")
  SPEECH_SESSION_START_COMPLETED("speech_session_start_completed"),
  @SerializedName("speech_session_start_started")
  SPEECH_SESSION_START_STARTED("speech_session_start_started"),
  @SerializedName("speech_session_stop_completed")
  SPEECH_SESSION_STOP_COMPLETED("speech_session_stop_completed"),
  @SerializedName("speech_session_stop_started")
  SPEECH_SESSION_STOP_STARTED("speech_session_stop_started"),
  ;

  /**
   * Returning type makes string templates print the wire name: SPEECH_SESSION_ERROR prints
   * speech_session_error, not the constant name.
   */
  override fun toString(): String = type
}
