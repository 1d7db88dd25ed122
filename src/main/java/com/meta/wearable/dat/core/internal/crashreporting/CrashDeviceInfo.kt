/*
 * Holds the device model, OS version and CPU architecture, serialized by Gson under fixed JSON
 * keys.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

data class CrashDeviceInfo(
    @SerializedName("model") val model: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("architecture") val architecture: String,
)
