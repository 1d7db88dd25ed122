/*
 * Pairs a list of asset IDs with raw metadata bytes, comparing the bytes by content.
 */
package com.meta.wearable.dat.camera.photo.internal

internal data class MetadataPayload(val assetIDs: List<String>, val data: ByteArray) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MetadataPayload) return false

    // The data class default would compare the array by reference; contentEquals matches any
    // arrays holding equal bytes.
    return assetIDs == other.assetIDs && data.contentEquals(other.data)
  }

  override fun hashCode(): Int {
    var result = assetIDs.hashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }
}
