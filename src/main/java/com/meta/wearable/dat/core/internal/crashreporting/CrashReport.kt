package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

/** A crash report containing all information needed for symbolication. */
data class CrashReport(
    @SerializedName("reportId") val reportId: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("signalInfo") val signalInfo: SignalInfo?,
    @SerializedName("jvmExceptionInfo") val jvmExceptionInfo: JvmExceptionInfo?,
    @SerializedName("jvmFrames") val jvmFrames: List<JvmStackFrame>,
    @SerializedName("nativeFrames") val nativeFrames: List<NativeStackFrame>,
    @SerializedName("sharedLibraries") val sharedLibraries: List<SharedLibrary>,
    @SerializedName("deviceInfo") val deviceInfo: CrashDeviceInfo,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("dispatched") val dispatched: Boolean = false,
)
