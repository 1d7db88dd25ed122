/*
 * Holds one captured photo's bytes, optional metadata and timestamp, overriding equality so
 * instances with equal array contents compare equal.
 */
package com.meta.wearable.dat.camera.photo.types

/** The data resulting from a still photo capture. */
public data class PhotoCaptureData(
  val imageData: ByteArray,
  val metadata: ByteArray?,
  val timestamp: Long,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PhotoCaptureData) return false

    // Nullable contentEquals treats two null metadata arrays as equal, and null against non-null
    // as unequal.
    return imageData.contentEquals(other.imageData) &&
        metadata.contentEquals(other.metadata) &&
        timestamp == other.timestamp
  }

  override fun hashCode(): Int {
    var result = imageData.contentHashCode()
    // Null metadata contributes 0, keeping hashCode consistent with equals.
    result = 31 * result + (metadata?.contentHashCode() ?: 0)
    result = 31 * result + timestamp.hashCode()
    return result
  }
}
