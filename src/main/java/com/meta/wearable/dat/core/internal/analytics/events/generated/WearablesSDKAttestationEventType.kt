/*
 * Enum whose constants would carry their wire string in type, which toString returns.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.google.gson.annotations.SerializedName

enum class WearablesSDKAttestationEventType(val type: String) {
  ;

  override fun toString(): String = type
}
