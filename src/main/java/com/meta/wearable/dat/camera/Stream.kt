package com.meta.wearable.dat.camera

import com.meta.wearable.dat.annotations.Unpublishable
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.types.DatResult
import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Stream for real-time media streaming from the device. */
interface Stream : Closeable {
  /** Stream operating state */
  val state: StateFlow<StreamState>

  /** Flow of video frames */
  val videoStream: Flow<VideoFrame>

  /** Flow of audio frames */
  @Unpublishable val audioStream: Flow<AudioFrame>

  /** Flow of stream errors */
  val errorStream: Flow<StreamError>

  /**
   * Captures a single photo from the video stream.
   *
   * @return A [DatResult] containing [PhotoData] on success, or a [CaptureError] on failure.
   */
  suspend fun capturePhoto(): DatResult<PhotoData, CaptureError>

  /**
   * A failed start comes back as a StreamError value, not an exception. Errors raised while
   * streaming arrive on errorStream.
   */
  fun start(): DatResult<Unit, StreamError>

  /**
   * Returns nothing, so its outcome shows only through state.
   */
  fun stop()
}
