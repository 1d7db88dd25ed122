/*
 * Passes each video frame to the view model's frame handler, and emit returns only after that
 * handler finishes.
 */
package com.fenlavio.capture.camera

import com.meta.wearable.dat.camera.types.VideoFrame

import kotlinx.coroutines.flow.FlowCollector

internal class VideoFrameCollector(private val viewModel: CameraViewModel) :
    FlowCollector<VideoFrame> {
  override suspend fun emit(videoFrame: VideoFrame) {
    viewModel.handleVideoFrame(videoFrame)
  }
}
