package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.google.protobuf.ByteString
import com.meta.media.stream.proto.CodecConfigurationUpdateRequest
import com.meta.media.stream.proto.CodecType
import com.meta.media.stream.proto.MessageType
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.transport.log
import java.nio.ByteBuffer

private const val TAG = "MediaStreamingMockWarpService"

private const val MAX_FRAME_SIZE_BYTES = 84464

/**
 * Replays the preloaded frames in passes until isStreamingActive turns false; any exception is
 * logged as FAILED_SENDING_VIDEO_FRAMES.
 */
private suspend fun MediaStreamingWarpService.startMockMediaStreaming(
    mediaStreamData: MediaStreamProvider.MediaStreamData,
    videoChannel: RemoteChannel,
    warpTransportHeader: Int,
) {
  try {
    val frames = mediaStreamData.frames
    BLog.d(TAG, "Video frames available ${frames.size}")

    // Send codec config
    val codecConfig =
        CodecConfigurationUpdateRequest.newBuilder()
            .setType(CodecType.CODEC_TYPE_VIDEO)
            .setConfig(ByteString.copyFrom(mediaStreamData.configFrame.duplicate()))
            .build()
    warpHandler.sendCoordinationMessage(
        videoChannel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CODEC_CONFIGURATION_UPDATE_REQUEST.ordinal,
        codecConfig.toByteArray(),
    )
    BLog.d(TAG, "Sent MESSAGE_TYPE_CODEC_CONFIGURATION_UPDATE_REQUEST")

    // Send VideoStreamStatusMessage
    val startRequest = videoConfig?.startRequest
    val width = startRequest?.preferredWidth ?: 504
    val height = startRequest?.preferredHeight ?: 896
    val fps = startRequest?.preferredFps ?: 30
    warpHandler.sendVideoStreamStatusMessage(
        videoChannel,
        warpTransportHeader,
        width,
        height,
    )

    // Start streaming
    val frameTimer = MediaStreamingWarpService.FrameTimer(fps)
    var isFirstFrame = true
    var frameIndex = 0

    // Each pass restarts at the first frame in the list.
    while (isStreamingActive.get()) {
      for ((frameNum, frameBuffer) in frames.withIndex()) {
        // Checked per frame so a stop takes effect mid-pass, not only at the end of a pass.
        if (!isStreamingActive.get()) break
        // For the first frame, prepend the codec config data
        val frameData =
            if (isFirstFrame) {
              // Duplicates keep the positions of the shared buffers unchanged, so later passes
              // read them in full again.
              val configFrame = mediaStreamData.configFrame.duplicate()
              val frame = frameBuffer.duplicate()
              configFrame.rewind()
              val combinedSize = configFrame.remaining() + frame.remaining()
              BLog.d(
                  TAG,
                  "Prepending codec config (${configFrame.remaining()} bytes) to first frame (${frame.remaining()} bytes), total: $combinedSize bytes",
              )
              val combinedBuffer = ByteBuffer.allocate(combinedSize)
              combinedBuffer.put(configFrame)
              combinedBuffer.put(frame)
              combinedBuffer.flip()
              // Cleared once per call, so config is prepended only to the very first frame sent,
              // not to the first frame of each pass.
              isFirstFrame = false
              combinedBuffer
            } else {
              frameBuffer.duplicate()
            }

        // Check for oversized frames
        val frameSize = frameData.remaining()
        // Any frame over MAX_FRAME_SIZE_BYTES, the combined first frame included, goes through
        // compressFrame before sending.
        val frameToSend =
            if (frameSize > MAX_FRAME_SIZE_BYTES) {
              BLog.w(
                  TAG,
                  "Frame #$frameNum is oversized ($frameSize bytes), compressing to $MAX_FRAME_SIZE_BYTES bytes",
              )
              compressFrame(frameData)
            } else {
              frameData
            }

        // frameIndex keeps counting across passes, unlike frameNum, so timestamps keep rising when
        // the list wraps.
        val presentationTimeUs = frameTimer.getPresentationTimeUs(frameIndex)
        warpHandler.sendVideoFrame(
            videoChannel,
            frameToSend,
            presentationTimeUs,
            warpTransportHeader,
        )
        frameTimer.waitForNextFrame()
        frameIndex++
      }
      // Logged once per completed pass over the list.
      log(
          true,
          WearablesSDKMockServiceEventType.STREAM_START,
      )
    }
  } catch (e: Exception) {
    BLog.e(TAG, "Exception sending video frames", e)
    log(
        false,
        WearablesSDKMockServiceEventType.STREAM_START,
        DatErrorAnalytics.fromDatError(MockDeviceError.FAILED_SENDING_VIDEO_FRAMES)
            .withInternalError(e.message),
        e.message,
    )
  }
}
