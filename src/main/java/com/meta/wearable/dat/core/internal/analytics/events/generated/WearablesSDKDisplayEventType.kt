/*
 * Lists the display and video analytics event kinds, each holding a lowercase wire name. Gson
 * writes and reads each constant by the name in its annotation, and `toString` returns the same
 * name, so JSON and string output agree.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

/** Display and video analytics event types, serialized by their [type] name. */
public enum class WearablesSDKDisplayEventType(public val type: String) {
  /**
   * Keep each annotation string equal to its constructor argument; changing only one makes Gson's
   * output differ from `toString`.
   */
  @SerializedName("display_duration") DISPLAY_DURATION("display_duration"),
  @SerializedName("display_error") DISPLAY_ERROR("display_error"),
  @SerializedName("display_start_completed") DISPLAY_START_COMPLETED("display_start_completed"),
  @SerializedName("display_start_started") DISPLAY_START_STARTED("display_start_started"),
  @SerializedName("display_stop_completed") DISPLAY_STOP_COMPLETED("display_stop_completed"),
  @SerializedName("display_stop_started") DISPLAY_STOP_STARTED("display_stop_started"),
  @SerializedName("display_view_end") DISPLAY_VIEW_END("display_view_end"),
  @SerializedName("display_view_start") DISPLAY_VIEW_START("display_view_start"),
  @SerializedName("video_error") VIDEO_ERROR("video_error"),
  @SerializedName("video_playback_ended") VIDEO_PLAYBACK_ENDED("video_playback_ended"),
  @SerializedName("video_playback_started") VIDEO_PLAYBACK_STARTED("video_playback_started"),
  @SerializedName("video_playback_stopped") VIDEO_PLAYBACK_STOPPED("video_playback_stopped"),
  @SerializedName("video_upload_end") VIDEO_UPLOAD_END("video_upload_end"),
  @SerializedName("video_upload_start") VIDEO_UPLOAD_START("video_upload_start");

  /**
   * Returns the wire name instead of the constant name, so DISPLAY_ERROR prints as
   * "display_error".
   */
  override fun toString(): String {
    return this.type
  }
}
