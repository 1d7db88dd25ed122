package com.meta.wearable.dat.camera.photo.types

/**
 * Progress information for a photo transfer operation.
 *
 * This class tracks the progress of photo data transfer from the Wearables device to the Android
 * app.
 *
 * @property bytesReceived Number of bytes received so far
 * @property totalBytes Total number of bytes in the photo
 */
public data class PhotoTransferProgress(val bytesReceived: Long, val totalBytes: Long) {
  /** Transfer progress as a fraction between 0.0 and 1.0 */
  public val fraction: Double
    get() = if (totalBytes > 0) bytesReceived.toDouble() / totalBytes.toDouble() else 0.0
}
