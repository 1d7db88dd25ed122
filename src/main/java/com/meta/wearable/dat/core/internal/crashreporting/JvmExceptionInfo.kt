/*
 * Holds a JVM exception's class name, optional message and thread name, serialized by Gson under
 * matching JSON keys.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

data class JvmExceptionInfo(
    @SerializedName("className") val className: String,
    @SerializedName("message") val message: String?,
    @SerializedName("threadName") val threadName: String
)
