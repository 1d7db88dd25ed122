/*
 * Names the motion analytics event kinds; Gson writes each constant as its SerializedName string,
 * which equals its type.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKMotionEventType(val type: String) {
  @SerializedName("motion_add") MOTION_ADD("motion_add"),
  @SerializedName("motion_error") MOTION_ERROR("motion_error"),
  @SerializedName("motion_start") MOTION_START("motion_start"),
  @SerializedName("motion_stop") MOTION_STOP("motion_stop");

  /**
   * Makes string output show motion_add instead of MOTION_ADD.
   */
  override fun toString(): String = type
}
