/*
 * Enumerates the session states an event can report, each paired with its wire string.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKSessionState(val type: String) {

  /**
   * Gson reads and writes the SerializedName strings, which match each type value.
   */
  @SerializedName("idle") IDLE("idle"),
  @SerializedName("paused") PAUSED("paused"),
  @SerializedName("running") RUNNING("running"),
  @SerializedName("started") STARTED("started"),
  @SerializedName("starting") STARTING("starting"),
  @SerializedName("stopped") STOPPED("stopped"),
  @SerializedName("stopping") STOPPING("stopping"),
  @SerializedName("unknown") UNKNOWN("unknown"),
  @SerializedName("waitingForDevice") WAITING_FOR_DEVICE("waitingForDevice");

  /**
   * WAITING_FOR_DEVICE prints as waitingForDevice, not as its constant name.
   */
  override fun toString() = type
}
