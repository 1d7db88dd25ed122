/*
 * Lists the device analytics event kinds, each paired with the snake_case string that identifies
 * it.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKDeviceAnalyticsEventType(public val type: String) {
  @SerializedName("device_discovered") DEVICE_DISCOVERED("device_discovered"),
  @SerializedName("device_forgotten") DEVICE_FORGOTTEN("device_forgotten"),
  @SerializedName("device_state_error") DEVICE_STATE_ERROR("device_state_error"),
  @SerializedName("device_state_invalid_value")
  DEVICE_STATE_INVALID_VALUE("device_state_invalid_value"),
  @SerializedName("device_state_snapshot") DEVICE_STATE_SNAPSHOT("device_state_snapshot"),
  @SerializedName("device_state_thermal_changed")
  DEVICE_STATE_THERMAL_CHANGED("device_state_thermal_changed"),
  @SerializedName("error") ERROR("error"),
  @SerializedName("link_acquired") LINK_ACQUIRED("link_acquired"),
  @SerializedName("link_released") LINK_RELEASED("link_released");

  /**
   * Returns type rather than the constant name, so DEVICE_DISCOVERED prints as device_discovered
   * in string templates.
   */
  override fun toString(): String = type
}
