package com.meta.wearable.dat.camera.photo

import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import com.meta.wearable.dat.camera.photo.types.PhotoError
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import com.meta.wearable.dat.camera.photo.types.PhotoState
import com.meta.wearable.dat.camera.photo.types.PhotoTransferProgress
import java.io.Closeable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a camera capture subchannel within the session.
 *
 * Use it to capture photos and receive results.
 */
interface Photo : Closeable {
  /**
   * As a StateFlow this always holds a current value, so a new collector sees the latest state at
   * once. The other members are SharedFlows and deliver events rather than a held value.
   */
  val state: StateFlow<PhotoState>

  /** Streams received photos (`PhotoCaptureData`) paired with their metadata. */
  val photoStream: SharedFlow<PhotoCaptureData>

  /** Streams `PhotoError` notifications as soon as failures are detected. */
  val errors: SharedFlow<PhotoError>

  /**
   * Observes download progress during photo transfer.
   */
  val transferProgressStream: SharedFlow<PhotoTransferProgress>

  /**
   * Triggers a photo capture.
   *
   * @param resolution Photo resolution (default: MEDIUM)
   * @param quality Image quality (default: MEDIUM)
   */
  fun capturePhoto(
      resolution: PhotoResolution = PhotoResolution.MEDIUM,
      quality: PhotoQuality = PhotoQuality.MEDIUM
  )

  /** Stops the photo capture session. */
  fun stop()
}
