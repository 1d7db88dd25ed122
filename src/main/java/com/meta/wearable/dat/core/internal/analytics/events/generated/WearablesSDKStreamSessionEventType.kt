/*
 * Stream session events: start and stop each as started and completed, plus duration and error.
 * Each constant carries the wire string that toString returns.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKStreamSessionEventType(val type: String) {
  /**
   * The SerializedName must match the type string, since Gson writes the annotation while toString
   * returns type.
   */
  @SerializedName("stream_session_duration") STREAM_SESSION_DURATION("stream_session_duration"),
  @SerializedName("stream_session_error") STREAM_SESSION_ERROR("stream_session_error"),
  @SerializedName("stream_session_start_completed") STREAM_SESSION_START_COMPLETED("stream_session_start_completed"),
  @SerializedName("stream_session_start_started") STREAM_SESSION_START_STARTED("stream_session_start_started"),
  @SerializedName("stream_session_stop_completed") STREAM_SESSION_STOP_COMPLETED("stream_session_stop_completed"),
  @SerializedName("stream_session_stop_started") STREAM_SESSION_STOP_STARTED("stream_session_stop_started"),
  ;

  override fun toString(): String = type
}
