package com.meta.wearable.dat.camera.photo.internal

import android.os.SystemClock
import android.util.Log
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import java.util.concurrent.ConcurrentHashMap

/**
 * Correlates photo images with their metadata using asset IDs.
 *
 * = Why Correlation is Needed =
 *
 * Photo capture produces two separate data streams from the glasses: image bytes and raw metadata
 * bytes. Both streams must be matched by their shared (lowercased) assetID to reconstruct the
 * complete photo.
 *
 * = Usage =
 *
 * As image and metadata arrive in any order: 1) handleImage() stores the image, waits for metadata
 * 2) handleMetadata() stores the metadata, waits for image 3) When both arrive, callback is
 * triggered and the pending entry is removed - For multiple photos, callback is called once per
 * assetID as it completes - Partial photos (image without metadata, or metadata without image) are
 * silently stored waiting for their counterpart
 *
 * = Thread Safety =
 *
 * Uses ConcurrentHashMap for concurrent access from different threads. The compute() method
 * provides atomic read-modify-write operations, ensuring no race conditions when storing and
 * checking for complete sets.
 */
internal class MediaCorrelator(
    private val telemetry: PhotoTelemetry = PhotoTelemetry(),
) {
  /**
   * Keyed by lowercased asset ID. An entry holds only the half that arrived first and is removed
   * once the other half arrives.
   */
  private val pendingPhotos = ConcurrentHashMap<String, PendingPhoto>()

  /**
   * Read at emit time, so changes apply only to photos completed afterwards.
   */
  @Volatile internal var currentPhotoRequestId: String? = null
  @Volatile internal var telemetryContext: PhotoTelemetry.Context = PhotoTelemetry.Context()
  @Volatile var captureCallback: ((PhotoCaptureData) -> Unit)? = null

  /**
   * Stores assetID-keyed raw metadata bytes. When both image and metadata exist for the same
   * assetID, invokes callback immediately with timestamp.
   */
  fun handleMetadata(assetIDs: List<String>, rawBytes: ByteArray) {
    // Each ID is correlated independently with the same rawBytes, so one payload can complete
    // several photos.
    assetIDs.forEach { id ->
      val key = id.lowercase()
      Log.d(TAG, "handleMetadata: assetID=$key")
      val capturedAt = System.currentTimeMillis()
      // Elapsed realtime is monotonic, so latency ignores wall-clock changes. currentTimeMillis is
      // only the reported capture time.
      val nowMs = SystemClock.elapsedRealtime()
      var completedPhoto: PhotoCaptureData? = null
      var correlationLatencyMs: Int? = null

      // compute() is atomic per key, so when both halves race, exactly one call sees the other and
      // completes the photo. A repeated metadata replaces the pending one and resets firstSeen.
      pendingPhotos.compute(key) { _, photo ->
        if (photo?.imageData != null) {
          completedPhoto = PhotoCaptureData(photo.imageData, rawBytes, capturedAt)
          // Example: image at 10000 ms and metadata at 10250 ms gives 250.
          correlationLatencyMs = (nowMs - photo.firstSeenElapsedMs).toInt()
          null // clear pending entry on completion
        } else {
          PendingPhoto(metadata = rawBytes, firstSeenElapsedMs = nowMs)
        }
      }
      // Emit completed photo if both parts are ready
      completedPhoto?.let { emitCompleted(it, key, correlationLatencyMs) }
    }
  }

  /**
   * Stores assetID-keyed image bytes. When both image and metadata exist for the same assetID,
   * invokes callback immediately.
   */
  fun handleImage(uuid: String, imageBytes: ByteArray) {
    val key = uuid.lowercase()
    Log.d(TAG, "handleImage: uuid=$key, size=${imageBytes.size}")
    val capturedAt = System.currentTimeMillis()
    val nowMs = SystemClock.elapsedRealtime()
    var completedPhoto: PhotoCaptureData? = null
    var correlationLatencyMs: Int? = null

    pendingPhotos.compute(key) { _, photo ->
      if (photo?.metadata != null) {
        completedPhoto = PhotoCaptureData(imageBytes, photo.metadata, capturedAt)
        correlationLatencyMs = (nowMs - photo.firstSeenElapsedMs).toInt()
        null // clear pending entry on completion
      } else {
        PendingPhoto(imageData = imageBytes, firstSeenElapsedMs = nowMs)
      }
    }
    // Emit completed photo if both parts are ready
    completedPhoto?.let { emitCompleted(it, key, correlationLatencyMs) }
  }

  /**
   * Clears all pending (orphaned) photos from the correlation buffer.
   *
   * @return the number of orphaned photos that were cleared
   */
  fun clear(): Int {
    // Returns 0 without touching the map when nothing is pending.
    val count = pendingPhotos.size
    if (count > 0) {
      Log.w(TAG, "Clearing $count orphaned pending photo(s)")
      pendingPhotos.clear()
    }
    return count
  }

  /**
   * Called after compute() returns, so the callback never runs while the map entry is locked.
   */
  private fun emitCompleted(photo: PhotoCaptureData, assetId: String, correlationMs: Int?) {
    captureCallback?.invoke(photo)
    telemetry.photoDidComplete(
        photo.imageData.size,
        photo.metadata != null,
        correlationMs,
        assetId,
        currentPhotoRequestId,
        telemetryContext,
    )
  }

  private companion object {
    private const val TAG = "DAT:CAPTURE:MediaCorrelator"
  }
}
