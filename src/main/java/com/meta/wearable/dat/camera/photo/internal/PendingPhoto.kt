package com.meta.wearable.dat.camera.photo.internal

// Accumulates partial data for a single photo capture.
//
// firstSeenElapsedMs is excluded from equals/hashCode.
internal data class PendingPhoto(
    val imageData: ByteArray? = null,
    val metadata: ByteArray? = null,
    val firstSeenElapsedMs: Long = 0L,
) {
  /**
   * Arrays are compared by content, and two nulls count as equal. firstSeenElapsedMs is ignored.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PendingPhoto) return false
    return imageData.contentEquals(other.imageData) && metadata.contentEquals(other.metadata)
  }

  /**
   * This must stay consistent with equals, so firstSeenElapsedMs is left out here as well.
   */
  override fun hashCode(): Int {
    var result = imageData?.contentHashCode() ?: 0
    result = 31 * result + (metadata?.contentHashCode() ?: 0)
    return result
  }
}
