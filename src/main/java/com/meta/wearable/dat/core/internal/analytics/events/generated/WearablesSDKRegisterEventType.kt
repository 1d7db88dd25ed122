/*
 * Paired started, completed and failed steps of registration and unregistration, each mapped to a
 * wire string that toString returns.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKRegisterEventType(val type: String) {
  /**
   * Keep the SerializedName value and the type argument identical; Gson uses the first, toString
   * the second.
   */
  @SerializedName("completed_registration") COMPLETED_REGISTRATION("completed_registration"),
  @SerializedName("completed_unregistration") COMPLETED_UNREGISTRATION("completed_unregistration"),
  @SerializedName("failed_registration") FAILED_REGISTRATION("failed_registration"),
  @SerializedName("failed_unregistration") FAILED_UNREGISTRATION("failed_unregistration"),
  @SerializedName("started_registration") STARTED_REGISTRATION("started_registration"),
  @SerializedName("started_unregistration") STARTED_UNREGISTRATION("started_unregistration"),
  ;

  override fun toString(): String = type
}
