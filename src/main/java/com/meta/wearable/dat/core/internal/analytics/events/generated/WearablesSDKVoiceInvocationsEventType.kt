/*
 * Voice invocation stages: action started, start and stop as started and completed, response
 * success, error and duration. Each stage is mapped to one wire string that toString returns.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKVoiceInvocationsEventType(val type: String) {
  /**
   * SerializedName and the type argument hold the same string, so Gson output and toString agree;
   * both must change together.
   */
  @SerializedName("voice_invocation_action_started") VOICE_INVOCATION_ACTION_STARTED("voice_invocation_action_started"),
  @SerializedName("voice_invocation_duration") VOICE_INVOCATION_DURATION("voice_invocation_duration"),
  @SerializedName("voice_invocation_error") VOICE_INVOCATION_ERROR("voice_invocation_error"),
  @SerializedName("voice_invocation_response_success") VOICE_INVOCATION_RESPONSE_SUCCESS("voice_invocation_response_success"),
  @SerializedName("voice_invocation_start_completed") VOICE_INVOCATION_START_COMPLETED("voice_invocation_start_completed"),
  @SerializedName("voice_invocation_start_started") VOICE_INVOCATION_START_STARTED("voice_invocation_start_started"),
  @SerializedName("voice_invocation_stop_completed") VOICE_INVOCATION_STOP_COMPLETED("voice_invocation_stop_completed"),
  @SerializedName("voice_invocation_stop_started") VOICE_INVOCATION_STOP_STARTED("voice_invocation_stop_started"),
  ;

  override fun toString(): String = type
}
