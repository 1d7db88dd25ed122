/*
 * Describes one native stack frame for Gson serialization; only the address is required, while
 * image and symbol names and their offsets may be null.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

data class NativeStackFrame(
    @SerializedName("address") val address: Long,
    @SerializedName("imageName") val imageName: String?,
    @SerializedName("imageOffset") val imageOffset: Long?,
    @SerializedName("symbolName") val symbolName: String?,
    @SerializedName("symbolOffset") val symbolOffset: Long?
)
