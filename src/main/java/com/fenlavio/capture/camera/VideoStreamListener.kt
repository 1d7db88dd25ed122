package com.fenlavio.capture.camera

import com.meta.wearable.dat.camera.Stream

/** Subscribes to the stream's video frames and hands them to the view model's collector. */
internal class VideoStreamListener(
    private val stream: Stream,
    private val model: CameraViewModel,
) {
  /**
   * Suspends until the video stream completes or the calling coroutine is cancelled.
   */
  suspend fun listen() {
    stream.videoStream.collect(VideoFrameCollector(model))
  }
}
