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

/**
 * Exceptions are logged as a streaming error and not rethrown, so a failure ends streaming
 * quietly.
 */
private suspend fun MediaStreamingWarpService.runCameraStreaming(
    session: CameraStreamProvider.CameraStreamSession,
    channel: RemoteChannel,
    warpTransportHeader: Int,
) {
  try {
    // The codec config goes out before the status message and any frame.
    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CODEC_CONFIGURATION_UPDATE_REQUEST.ordinal,
        CodecConfigurationUpdateRequest.newBuilder()
            .setType(CodecType.CODEC_TYPE_VIDEO)
            .setConfig(ByteString.copyFrom(session.configData))
            .build()
            .toByteArray(),
    )
    val startRequest = videoConfig?.startRequest
    // With no start request, this defaults to 504x896 at 30 fps.
    val width = startRequest?.preferredWidth ?: 504
    val height = startRequest?.preferredHeight ?: 896
    val fps = startRequest?.preferredFps ?: 30
    warpHandler.sendVideoStreamStatusMessage(channel, warpTransportHeader, width, height)
    val timer = MediaStreamingWarpService.FrameTimer(fps)
    var isFirstFrame = true
    var frameIndex = 0
    session.frames.collect { frame ->
      if (!isStreamingActive.get()) return@collect
      val frameToSend =
          if (isFirstFrame) {
            // Duplicate plus rewind reads the config from its start without moving the position of
            // session.configData.
            val cfgCopy = session.configData.duplicate().apply { rewind() }
            // The first frame carries config bytes then frame bytes, e.g. 40 + 1000 = 1040; flip
            // makes it readable from 0.
            ByteBuffer.allocate(cfgCopy.remaining() + frame.remaining()).also {
              it.put(cfgCopy)
              it.put(frame)
              it.flip()
            }
          } else frame
      isFirstFrame = false
      warpHandler.sendVideoFrame(
          channel,
          frameToSend,
          timer.getPresentationTimeUs(frameIndex),
          warpTransportHeader,
      )
      // Pre-increment counts the frame just sent, so the log fires at 60, 120, and so on.
      if (++frameIndex % 60 == 0) {
        BLog.d(TAG, "Camera streaming: sent $frameIndex frames")
      }
    }
  } catch (e: Exception) {
    BLog.e(TAG, "Exception during camera streaming", e)
    log(
        false,
        WearablesSDKMockServiceEventType.STREAM_START,
        DatErrorAnalytics.fromDatError(MockDeviceError.STREAMING_ERROR)
            .withInternalError(e.message),
        "Exception during camera streaming: ${e.message}",
    )
  }
}
