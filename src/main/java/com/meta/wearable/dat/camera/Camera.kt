package com.meta.wearable.dat.camera

import com.meta.wearable.dat.annotations.Unpublishable
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.types.CameraState
import java.io.Closeable
import kotlinx.coroutines.flow.StateFlow

/**
 * Combined camera capability with both streaming and photo capture functionality.
 *
 * Provides access to:
 * - Real-time video and audio streaming via [stream]
 * - Photo capture via [photo]
 * - Error handling via [stream]'s errorStream
 */
interface Camera : Closeable {
  /** Camera operating state */
  val state: StateFlow<CameraState>

  /** Camera stream for real-time video and audio */
  val stream: Stream

  /** Camera capability for capturing photos */
  @Unpublishable val photo: Photo

  /**
   * Declared separately from close(), which comes from Closeable.
   */
  fun stop()
}
