/*
 * Mock device actions as wire strings; toString returns the string instead of the constant name.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKMockDeviceEventType(val type: String) {
  /**
   * Each SerializedName equals its type string, so Gson and toString give the same text.
   */
  @SerializedName("doff") DOFF("doff"),
  @SerializedName("don") DON("don"),
  @SerializedName("fold") FOLD("fold"),
  @SerializedName("pair") PAIR("pair"),
  @SerializedName("power_off") POWER_OFF("power_off"),
  @SerializedName("power_on") POWER_ON("power_on"),
  @SerializedName("unfold") UNFOLD("unfold"),
  @SerializedName("unpair") UNPAIR("unpair"),
  ;

  override fun toString(): String = type
}
