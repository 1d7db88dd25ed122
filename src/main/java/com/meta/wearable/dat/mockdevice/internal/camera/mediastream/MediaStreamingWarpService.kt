/*
 * Emulates the media-streaming side of a mock wearable device: it answers WARP-framed protocol
 * messages from a connected client and streams video, and optionally audio, back to it. Incoming
 * buffers go from onReceived to registration handling or to WarpMessageHandler parsing, then by
 * WARP type to coordination handlers (session settings, stream configuration, start/stop control,
 * user events) or to the VideoToSource/AudioToSource handlers. State shared between handlers and
 * the coroutine loops includes the active channel, the last video/audio control messages, the last
 * transport header, the streaming flag and the single streaming job. A START control request uses
 * a previously stored video StartRequest for size, fps and codec checks, and the camera facing or
 * media URI must be set before it arrives. Session-state changes reach the service through
 * SessionStateCollector, which can stop or resume the stream.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.media.stream.proto.CodecConfigurationUpdateRequest
import com.meta.media.stream.proto.CodecType
import com.meta.media.stream.proto.ConfigureAudioStreamRequest
import com.meta.media.stream.proto.ConfigureAudioStreamResponse
import com.meta.media.stream.proto.ConfigureVideoStreamRequest
import com.meta.media.stream.proto.ConfigureVideoStreamResponse
import com.meta.media.stream.proto.ControlStreamAction
import com.meta.media.stream.proto.ControlStreamRequest
import com.meta.media.stream.proto.ControlStreamResponse
import com.meta.media.stream.proto.ControlStreamStopped
import com.meta.media.stream.proto.Error
import com.meta.media.stream.proto.ErrorCode
import com.meta.media.stream.proto.MessageType
import com.meta.media.stream.proto.SessionSettings
import com.meta.media.stream.proto.SupportedVersions
import com.meta.media.stream.proto.UserEventAction
import com.meta.media.stream.proto.UserEventNotification
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Registers under SERVICE_ID and serves one active RemoteChannel at a time. The injected
 * permission predicate gates microphone and camera use, and the camera provider is used both for
 * live frames and for photo capture.
 */
internal class MediaStreamingWarpService(
    private val context: Context,
    private val mediaStreamProvider: MediaStreamProvider,
    private val sessionStateObserver: SessionStateObserver,
    private val cameraStreamProvider: CameraStreamProvider = CameraStreamProvider(),
    private val isPermissionGranted: (String) -> Boolean = AcceptAllStrings,
) : Service(SERVICE_ID) {

  /**
   * IO-dispatched scope that runs the streaming loops, photo capture and the session-state
   * collector; onUnregister cancels it, which ends all of those coroutines together.
   */
  private val scope: CoroutineScope =
      WearableCoroutineScopes.applicationScope(WearableDispatchers.io())

  /**
   * Holds at most one streaming loop; both launch helpers cancel the previous job before storing a
   * new one, so camera and file streams never run side by side.
   */
  private var streamingJob: Job? = null

  /**
   * Volatile because sendStreamStopped and sendStreamResume read it outside the transport
   * callbacks that write it; null means no client is connected and those methods return early.
   */
  @Volatile private var activeChannel: RemoteChannel? = null

  // Streaming configuration state
  internal var videoConfig: VideoStreamControlMessage? = null
    private set

  /**
   * Last AudioStreamControlMessage of any kind; the file streaming loop sends audio only while
   * this holds a StartRequest, so a stored EndRequest silences audio without stopping video.
   */
  private var audioConfig: AudioStreamControlMessage? = null

  /**
   * Header of the most recent parsed regular message, reused for messages this service sends on
   * its own (stream stopped, resume) where there is no request header to echo.
   */
  @Volatile private var lastWarpTransportHeader: Int = 0

  // Warp message handler for parsing/framing
  private val warpHandler = WarpMessageHandler()

  // Flag for controlling streaming loop
  internal val isStreamingActive = AtomicBoolean(false)

  /**
   * Started as soon as the service is constructed and runs on scope; every state change is handed
   * to SessionStateCollector together with this service. It is cancelled in onUnregister.
   */
  private val sessionStateJob =
      scope.launch {
        // The current state is read before collecting because a StateFlow replays its current
        // value to a new collector. That first emission equals the previous state, so it never
        // counts as a transition.
        sessionStateObserver.sessionState.collect(
            SessionStateCollector(sessionStateObserver.sessionState.value, this@MediaStreamingWarpService))
      }

  /**
   * When non-null this takes precedence over mediaFileUri for streaming and is tried first for
   * photo capture.
   */
  private var cameraFacing: CameraFacing? = null

  /**
   * Source for photo capture when no camera facing is set or the camera photo fails; null falls
   * through to a generated 1x1 JPEG.
   */
  private var captureFileUri: Uri? = null

  /**
   * Video file used for streaming when no camera facing is set; a START with neither source
   * configured is rejected.
   */
  private var mediaFileUri: Uri? = null

  /**
   * Builds its own MediaStreamProvider and keeps the default CameraStreamProvider, so only the
   * permission predicate is injected.
   */
  internal constructor(
      context: Context,
      sessionStateObserver: SessionStateObserver,
      isPermissionGranted: (String) -> Boolean,
  ) : this(
      context,
      mediaStreamProvider = MediaStreamProvider(),
      sessionStateObserver = sessionStateObserver,
      isPermissionGranted = isPermissionGranted,
  )

  /**
   * Internal and volatile so code outside this class can set and read it across threads; within
   * this class it is only cleared when the active channel disconnects.
   */
  @Volatile internal var awaitingResumeRestart = false

  /**
   * The three setters only store the value; it takes effect at the next START, resume or photo
   * capture and does not switch a stream that is already running.
   */
  fun setCameraFacing(cameraFacing: CameraFacing?) {
    this.cameraFacing = cameraFacing
  }

  fun setCaptureFileUri(captureFileUri: Uri?) {
    this.captureFileUri = captureFileUri
  }

  fun setMediaFileUri(mediaFileUri: Uri?) {
    this.mediaFileUri = mediaFileUri
  }

  /**
   * Cancelling scope first ends the streaming loop and the session collector; the camera is then
   * released and cached configs and channel cleared so nothing from this registration survives.
   */
  override fun onUnregister() {
    scope.cancel()
    isStreamingActive.set(false)
    cameraStreamProvider.stopCapture()
    videoConfig = null
    audioConfig = null
    activeChannel = null
    sessionStateJob.cancel()
  }

  /**
   * A newer connection simply replaces activeChannel; a later disconnect of the replaced channel
   * is then filtered out by the identity check in onDisconnected.
   */
  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    activeChannel = channel
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")

    // Example: channel A connects, then channel B, then A disconnects; A is no longer active, so
    // B's stream and state are left untouched.
    if (activeChannel != channel) {
      BLog.d(TAG, "Ignoring stale channel disconnect (active=${activeChannel?.id})")
      return
    }

    // The flag is cleared before the job is cancelled so any loop iteration still running sees
    // streaming stopped at its next check; both configs are dropped so the next connection starts
    // from the 504x896 at 30 fps defaults.
    activeChannel = null
    isStreamingActive.set(false)
    awaitingResumeRestart = false
    streamingJob?.cancel()
    streamingJob = null
    cameraStreamProvider.stopCapture()
    videoConfig = null
    audioConfig = null
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  /**
   * Routes by the TypedBuffer type: MESSAGE_TYPE_REGULAR carries WARP-framed protocol data and
   * MESSAGE_TYPE_REGISTRATION carries the 4-byte node-ID exchange; other types are only logged.
   */
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      MESSAGE_TYPE_REGULAR -> {
        // Handle regular WARP messages
        handleWarpRegularMessage(channel, buffer)
      }
      MESSAGE_TYPE_REGISTRATION -> {
        // Handle Remote Node ID registration
        // No other behavior is currently supported
        BLog.d(TAG, "Received WARP registration message")
        handleRegistrationMessage(channel, buffer)
      }
      else -> {
        BLog.w(TAG, "Received unknown message type: 0x${buffer.type.toString(16)}")
      }
    }
  }

  /**
   * Handle Remote Node ID registration message.
   *
   * The glasses send a registration message containing a 4-byte node ID. We respond with our own
   * node ID.
   */
  private fun handleRegistrationMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    BLog.i(TAG, "[Registration] Received registration message, size=${buffer.size}")

    // Anything but exactly 4 bytes is dropped without a reply.
    if (buffer.size != 4) {
      BLog.e(TAG, "[Registration] Invalid registration message size: ${buffer.size}, expected 4")
      return
    }

    // Read the remote node ID (4 bytes, big-endian)
    val remoteNodeIdBytes = ByteArray(buffer.size)
    // Copies the 4 bytes into the array; if bytes is null the array stays zero-filled.
    buffer.bytes?.get(remoteNodeIdBytes)
    // BigInteger reads the array as big-endian two's complement, so toInt yields a signed value:
    // bytes FF FF FF FE give -2, 00 00 00 07 give 7.
    val remoteNodeId = BigInteger(remoteNodeIdBytes).toInt()
    BLog.i(TAG, "[Registration] Remote node ID: $remoteNodeId")

    // Send our own node ID back
    // Using a simple fixed node ID of 1
    val ourNodeId = 1
    // ByteBuffer defaults to big-endian, so putInt writes 00 00 00 01; flip sets position 0 and
    // limit 4 so all four bytes are sent.
    val responseBuffer = java.nio.ByteBuffer.allocateDirect(4)
    responseBuffer.putInt(ourNodeId)
    responseBuffer.flip()

    channel.trySend(TypedBuffer(MESSAGE_TYPE_REGISTRATION, responseBuffer))
    BLog.i(TAG, "[Registration] Sent registration response with local node ID: $ourNodeId")
  }

  /**
   * A null byte view is dropped silently; a frame WarpMessageHandler cannot parse is logged and
   * dropped.
   */
  private fun handleWarpRegularMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    val bytes = buffer.bytes ?: return
    // Parse the WARP transport header and the inner protobuf message
    val (warpHeader, protoBuffer) = warpHandler.parseMessage(bytes) ?: run {
      BLog.e(TAG, "Failed to parse WARP message")
      return
    }
    // Recorded before dispatch so later unsolicited messages go out with the header of the newest
    // request.
    lastWarpTransportHeader = warpHeader.warpTransportHeader
    BLog.d(
        TAG,
        "Parsed WARP header: VMCI=0x%02x, warpType=0x%02x, seq=%d, chunksRemaining=%d",
        warpHeader.warpTransportHeader,
        warpHeader.warpType,
        warpHeader.seq,
        warpHeader.chunksRemaining,
    )

    // A header with no inner protobuf is logged and ignored for every WARP type.
    if (protoBuffer.remaining() > 0) {
      when (warpHeader.warpType) {
        // The wire value is matched against enum ordinals, so these branches depend on the enum's
        // declaration order matching the numbers on the wire.
        LinkMessageType.Coordination.ordinal -> {
          val coordMessage = warpHandler.parseCoordinationMessage(protoBuffer)
          BLog.d(TAG, "CoordinationMessage type: ${coordMessage?.type}")

          // A failed coordination parse yields null and is only logged; nothing is sent back.
          coordMessage?.let { message ->
            handleCoordinationMessageType(
                channel,
                warpHeader.warpTransportHeader,
                message.type,
                message.payload.toByteArray(),
            )
          } ?: run { BLog.e(TAG, "Failed to parse CoordinationMessage") }
        }
        LinkMessageType.VideoToSource.ordinal -> {
          BLog.d(
              TAG,
              "Received VideoToSource control message (warpType=${warpHeader.warpType})",
          )
          handleVideoToSource(channel, warpHeader.warpTransportHeader, protoBuffer)
        }
        LinkMessageType.AudioToSource.ordinal -> {
          BLog.d(
              TAG,
              "Received AudioToSource control message (warpType=${warpHeader.warpType})",
          )
          handleAudioToSource(channel, warpHeader.warpTransportHeader, protoBuffer)
        }
        else -> {
          BLog.w(
              TAG,
              "Received unsupported WARP message type (warpType=${warpHeader.warpType})",
          )
        }
      }
    } else {
      BLog.e(TAG, "No protobuf payload after WARP header")
    }
  }

  /**
   * Each branch rewraps the payload into a TypedBuffer so the handlers read it through
   * buffer.bytes; types are matched by MessageType ordinal, and streaming lifecycle notifications
   * and unknown types produce no reply.
   */
  private fun handleCoordinationMessageType(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      messageType: Int,
      payload: ByteArray,
  ) {
    when {
      messageType == MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_SESSION_SETTINGS")
        handleSessionSettings(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(messageType, payload),
        )
      }
      messageType == MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST")
        handleConfigureAudioStream(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(messageType, payload),
        )
      }
      messageType == MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST")
        handleConfigureVideoStream(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(messageType, payload),
        )
      }
      messageType == MessageType.MESSAGE_TYPE_CONTROL_STREAM_REQUEST.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_CONTROL_STREAM_REQUEST")
        handleControlStreamRequest(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(messageType, payload),
        )
      }
      messageType == MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal -> {
        BLog.d(TAG, "MESSAGE_TYPE_USER_EVENT_NOTIFICATION")
        handleUserEventNotification(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(messageType, payload),
        )
      }
      messageType == MessageType.MESSAGE_TYPE_STREAMING_LIFECYCLE_NOTIFICATION.ordinal -> {
        // Informational notification; only logged.
        BLog.d(TAG, "Received StreamingLifecycleNotification")
      }
      else -> BLog.w(TAG, "Unhandled coordination message type: $messageType")
    }
  }

  private fun handleConfigureAudioStream(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      buffer: TypedBuffer,
  ) {
    // parseFrom throws on malformed bytes and there is no try here, so a bad request propagates
    // out of onReceived with no response sent.
    val configureRequest = ConfigureAudioStreamRequest.parseFrom(buffer.bytes)
    val enabled = configureRequest.enabled

    if (configureRequest.hasConfig()) {
      val audioFormat = configureRequest.config
      BLog.d(TAG, "Audio stream configured - enabled: $enabled")
      BLog.d(TAG, "Audio format - mime: ${audioFormat.mime}")
      BLog.d(TAG, "Audio format - sampleRate: ${audioFormat.sampleRateHz}Hz")
      BLog.d(TAG, "Audio format - bitrate: ${audioFormat.bitrateBps}bps")
      BLog.d(TAG, "Audio format - channels: ${audioFormat.numberOfChannels}")
      BLog.d(TAG, "Audio format - codecProfile: ${audioFormat.codecProfile}")
    } else {
      BLog.d(TAG, "Audio stream configured - enabled: $enabled (no config provided)")
    }

    // Microphone permission is only required when audio is being enabled
    if (enabled && !isPermissionGranted(Permission.MICROPHONE.androidPermissionName)) {
      BLog.w(TAG, "Microphone permission not granted, denying audio stream configuration")
      // The denial uses ERROR_CODE_INVALID_PARAMETER with a reason text; only an enabled request
      // without microphone permission reaches here.
      val deniedMessage =
          ConfigureAudioStreamResponse.newBuilder()
              .setError(
                  Error.newBuilder()
                      .setCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                      .setReason("permission denied: android.permission.MICROPHONE")
                      .build()
              )
              .build()
      warpHandler.sendCoordinationMessage(
          channel,
          warpTransportHeader,
          MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_RESPONSE.ordinal,
          deniedMessage.toByteArray(),
      )
      return
    }

    // On success the request is only logged, not stored; the audio state used for streaming comes
    // from AudioToSource messages in audioConfig.
    val responseMessage =
        ConfigureAudioStreamResponse.newBuilder()
            .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()
    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_RESPONSE.ordinal,
        responseMessage.toByteArray(),
    )
  }

  private fun handleConfigureVideoStream(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      buffer: TypedBuffer,
  ) {
    val configureRequest = ConfigureVideoStreamRequest.parseFrom(buffer.bytes)
    val enabled = configureRequest.enabled

    if (configureRequest.hasConfig()) {
      val videoFormat = configureRequest.config
      BLog.d(TAG, "Video stream configured - enabled: $enabled")
      BLog.d(TAG, "Video format - mime: ${videoFormat.mime}")
      BLog.d(TAG, "Video format - width: ${videoFormat.width}x${videoFormat.height}")
      BLog.d(TAG, "Video format - bitrate: ${videoFormat.bitrate}bps")
      BLog.d(TAG, "Video format - frameRate: ${videoFormat.frameRate}fps")
      BLog.d(TAG, "Video format - iFrameInterval: ${videoFormat.iFrameInterval}s")
      BLog.d(TAG, "Video format - eisMode: ${videoFormat.eisMode}")
      BLog.d(TAG, "Video format - captureFrameRate: ${videoFormat.captureFrameRate}fps")
      BLog.d(
          TAG,
          "Video format - livePreview: ${videoFormat.livePreviewWidth}x${videoFormat.livePreviewHeight}",
      )
    } else {
      BLog.d(TAG, "Video stream configured - enabled: $enabled (no config provided)")
    }

    // Unlike audio, the camera check ignores enabled: a request with enabled=false is still denied
    // when camera permission is missing.
    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      BLog.w(TAG, "Camera permission not granted, denying video stream configuration")
      val deniedMessage =
          ConfigureVideoStreamResponse.newBuilder()
              .setError(
                  Error.newBuilder()
                      .setCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                      .setReason("permission denied")
                      .build()
              )
              .build()
      warpHandler.sendCoordinationMessage(
          channel,
          warpTransportHeader,
          MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_RESPONSE.ordinal,
          deniedMessage.toByteArray(),
      )
      return
    }

    val responseMessage =
        ConfigureVideoStreamResponse.newBuilder()
            .setError(Error.newBuilder().setCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()
    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_RESPONSE.ordinal,
        responseMessage.toByteArray(),
    )
  }

  /**
   * Handle VideoToSource control message containing VideoStreamControlMessage:
   * - StartRequest: start video streaming with preferred settings
   * - SinkParams: sink parameters (width, height, fps)
   * - KeyFrameRequest: request immediate keyframe
   * - EndRequest: stop video streaming
   * - ReceiverReport: receiver feedback
   */
  private fun handleVideoToSource(channel: RemoteChannel, warpTransportHeader: Int, payload: ByteBuffer) {
    // Any parse or handling exception is caught and logged here, so a bad control message never
    // reaches onReceived's caller.
    try {
      // Parse the VideoStreamControlMessage protobuf from ByteBuffer
      val bytes = ByteArray(payload.remaining())
      payload.get(bytes)
      val videoControlMessage = VideoStreamControlMessage.parseFrom(bytes)

      BLog.d(TAG, "VideoStreamControlMessage received for streamId=${videoControlMessage.streamId}")

      // Store the video configuration for use during streaming
      videoConfig = videoControlMessage

      // Handle different message types based on oneof field
      when {
        // videoConfig was already overwritten above with whatever message arrived, so a later
        // SinkParams, KeyFrameRequest or ReceiverReport replaces a stored StartRequest and later
        // START requests fall back to the default size, fps and no capability check.
        videoControlMessage.hasStartRequest() -> {
          val startRequest = videoControlMessage.startRequest
          val width = startRequest.preferredWidth
          val height = startRequest.preferredHeight
          val fps = startRequest.preferredFps
          val capabilities = startRequest.capabilitiesList.map { it.mime }
          BLog.d(
              TAG,
              "Video StartRequest: ${width}x${height} @ ${fps}fps, capabilities: $capabilities",
          )
        }
        // The stream is stopped without any reply to the client.
        videoControlMessage.hasEndRequest() -> {
          BLog.d(TAG, "Video EndRequest received")
          stopMockStreaming(channel)
        }
        // Only logged; no keyframe is forced, and the camera or file loop keeps sending frames as
        // before.
        videoControlMessage.hasKeyFrameRequest() -> {
          val nonce = videoControlMessage.keyFrameRequest.requestNonce
          BLog.d(TAG, "KeyFrameRequest received (nonce=$nonce)")
        }
        // Sink parameters are only logged; the streaming loops read size and fps from the
        // StartRequest alone.
        videoControlMessage.hasSinkParams() -> {
          val sinkParams = videoControlMessage.sinkParams
          val width = sinkParams.width
          val height = sinkParams.height
          val fps = sinkParams.fps
          BLog.d(TAG, "VideoSinkParams: ${width}x${height} @ ${fps}fps")
        }
        videoControlMessage.hasReceiverReport() -> {
          BLog.d(TAG, "Video ReceiverReport received")
        }
        else -> {
          BLog.w(TAG, "Unknown VideoStreamControlMessage payload")
        }
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse VideoStreamControlMessage", e)
    }
  }

  /**
   * Handle AudioToSource control message containing AudioStreamControlMessage:
   * - StartRequest: answered with an AudioStreamStatusMessage
   * - EndRequest: only logged
   */
  private fun handleAudioToSource(channel: RemoteChannel, warpTransportHeader: Int, payload: ByteBuffer) {
    try {
      // Parse the AudioStreamControlMessage protobuf from ByteBuffer
      val bytes = ByteArray(payload.remaining())
      payload.get(bytes)
      val audioControlMessage = AudioStreamControlMessage.parseFrom(bytes)

      BLog.d(
          TAG,
          "AudioStreamControlMessage received for streamId=${audioControlMessage.streamId}",
      )

      // Store the audio configuration for use during streaming
      audioConfig = audioControlMessage

      // Handle different message types based on oneof field
      when {
        // Only a StartRequest gets a reply; it is answered with a status message built from the
        // first advertised capability.
        audioControlMessage.hasStartRequest() -> {
          val startRequest = audioControlMessage.startRequest
          val capabilities = startRequest.capabilitiesList

          val firstCapability = capabilities.firstOrNull()
          // These are null only when the capability list is empty; a capability with unset fields
          // yields the proto defaults, not the fallbacks below.
          val sampleRate = firstCapability?.maxSampleRate
          val channels = firstCapability?.maxChannels
          val capMimeTypes = capabilities.map { it.mime }
          BLog.d(
              TAG,
              "Audio StartRequest: capabilities: $capMimeTypes, first capability: ${sampleRate}Hz, ${channels}ch",
          )

          // Respond with AudioStreamStatusMessage
          val defaultSampleRate = sampleRate ?: 48000
          val defaultChannels = channels ?: 2
          warpHandler.sendAudioStreamStatusMessage(
              channel,
              warpTransportHeader,
              defaultSampleRate,
              defaultChannels,
          )
          BLog.d(
              TAG,
              "Sent AudioStreamStatusMessage for streamId=${audioControlMessage.streamId}",
          )
        }
        // Only logged here, but audioConfig now holds this message, so the file loop stops sending
        // audio frames.
        audioControlMessage.hasEndRequest() -> {
          BLog.d(TAG, "Audio EndRequest received")
        }
        else -> {
          BLog.w(TAG, "Unknown AudioStreamControlMessage payload")
        }
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse AudioStreamControlMessage", e)
    }
  }

  /**
   * Runs on scope so reading a camera photo or file does not block the receive callback; success
   * and failure are both reported to analytics.
   */
  private fun handlePhotoCaptureRequest(channel: RemoteChannel, warpTransportHeader: Int) {
    scope.launch {
      try {
        // Uses the fallback chain camera, then capture file, then a generated 1x1 JPEG, so only an
        // exception ends in a failure log.
        val photoData = getPhotoCaptureData()
        warpHandler.sendPhotoInChunks(channel, photoData, warpTransportHeader)
        BLog.d(TAG, "Photo capture sent, size: ${photoData.remaining()} bytes")
        log(true, WearablesSDKMockServiceEventType.CAPTURE)
      } catch (e: Exception) {
        BLog.e(TAG, "Exception during photo capture", e)
        log(
            false,
            WearablesSDKMockServiceEventType.CAPTURE,
            DatErrorAnalytics.fromDatError(MockDeviceError.PHOTO_CAPTURE).withInternalError(
                e.message
            ),
            "Exception: ${e.message}",
        )
      }
    }
  }

  /**
   * parseFrom failures propagate to the caller. START runs its checks in a fixed order and answers
   * each failure with a ControlStreamResponse carrying the request nonce.
   */
  private fun handleControlStreamRequest(channel: RemoteChannel, warpTransportHeader: Int, buffer: TypedBuffer) {
    val controlStreamRequest = ControlStreamRequest.parseFrom(buffer.bytes)

    BLog.d(TAG, "Control stream request with action: ${controlStreamRequest.action}")

    when (controlStreamRequest.action) {
      ControlStreamAction.CONTROL_STREAM_ACTION_START -> {
        BLog.d(TAG, "Starting mock streaming")

        // Capability gate: refuse to stream when the session is not RUNNING.
        if (sessionStateObserver.sessionState.value != SessionState.RUNNING) {
          sendStreamStartFailed(
              channel,
              warpTransportHeader,
              controlStreamRequest.nonce,
              "Session is not running: state=${sessionStateObserver.sessionState.value}",
          )
          return
        }

        // This checks the injected predicate; startCameraStreaming checks the camera provider's
        // own permission check again.
        if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
          sendStreamStartFailed(
              channel,
              warpTransportHeader,
              controlStreamRequest.nonce,
              "Camera permission denied",
          )
          return
        }

        // Camera facing takes precedence — uses real device camera
        val currentCameraFacing = cameraFacing
        if (currentCameraFacing != null) {
          startCameraStreaming(
              channel,
              warpTransportHeader,
              controlStreamRequest.nonce,
              currentCameraFacing,
          )
          return
        }

        // Fall back to video file URI playback
        val currentMediaFileUri = mediaFileUri
        // Reached only when no camera facing is set.
        if (currentMediaFileUri == null) {
          sendStreamStartFailed(
              channel,
              warpTransportHeader,
              controlStreamRequest.nonce,
              "No camera source configured. Call MockCameraKit.setCameraFeed() with a video URI or CameraFacing before starting a stream.",
          )
          return
        }

        // Extract actual video frames from the configured media file
        val mediaData = mediaStreamProvider.provideVideoFrameData(context, currentMediaFileUri)
        if (mediaData == null || mediaData.frames.isEmpty() || !mediaData.configFrame.hasRemaining()) {
          sendStreamStartFailed(
              channel,
              warpTransportHeader,
              controlStreamRequest.nonce,
              "No video frames available for $currentMediaFileUri",
          )
          return
        }

        // If the client advertised capabilities in its StartRequest and none matches the
        // video's MIME type, reject the start instead of streaming incompatible frames.
        val clientCapabilityMimes =
            videoConfig?.takeIf { it.hasStartRequest() }?.startRequest?.capabilitiesList?.map { it.mime }.orEmpty()
        if (clientCapabilityMimes.isNotEmpty() &&
            clientCapabilityMimes.none { it.equals(mediaData.mimeType, ignoreCase = true) }
        ) {
          sendStreamStartFailed(
              channel,
              warpTransportHeader,
              controlStreamRequest.nonce,
              "Video mime type ${mediaData.mimeType} not supported. " +
                  "Client capabilities: $clientCapabilityMimes",
          )
          return
        }

        val responseMessage =
            ControlStreamResponse.newBuilder()
                .setNonce(controlStreamRequest.nonce)
                .setError(
                    Error.newBuilder().setCode(com.meta.media.stream.proto.ErrorCode.ERROR_CODE_SUCCESS).build()
                )
                .build()

        BLog.d(TAG, "sendWarpMessage ControlStreamResponse")

        // Send response immediately before starting streaming job
        warpHandler.sendCoordinationMessage(
            channel,
            warpTransportHeader,
            MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
            responseMessage.toByteArray(),
        )

        // Success analytics for this path are logged by the loop after each full pass over the
        // clip, not here.
        startMockMediaStreaming(channel, warpTransportHeader, mediaData)
      }

      // Stopping is done before replying, and the reply reports success even when nothing was
      // streaming.
      ControlStreamAction.CONTROL_STREAM_ACTION_STOP -> {
        BLog.d(TAG, "Stopping mock streaming")
        stopMockStreaming(channel)

        val responseMessage =
            ControlStreamResponse.newBuilder()
                .setNonce(controlStreamRequest.nonce)
                .setError(
                    Error.newBuilder().setCode(com.meta.media.stream.proto.ErrorCode.ERROR_CODE_SUCCESS).build()
                )
                .build()

        warpHandler.sendCoordinationMessage(
            channel,
            warpTransportHeader,
            MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
            responseMessage.toByteArray(),
        )

        log(true, WearablesSDKMockServiceEventType.STREAM_STOP)
      }

      else -> {
        BLog.d(TAG, "Unsupported control stream action: ${controlStreamRequest.action}")
      }
    }
  }

  /**
   * Every start failure uses ERROR_CODE_INVALID_PARAMETER with the error text as reason, echoes
   * the request nonce, and logs a failed STREAM_START with the same text.
   */
  private fun sendStreamStartFailed(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      nonce: Int,
      error: String,
  ) {
    BLog.e(TAG, "Failed to start mock streaming: $error")
    val responseMessage =
        ControlStreamResponse.newBuilder()
            .setNonce(nonce)
            .setError(
                Error.newBuilder()
                    .setCode(com.meta.media.stream.proto.ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                    .setReason(error)
                    .build()
            )
            .build()

    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
        responseMessage.toByteArray(),
    )

    log(
        false,
        WearablesSDKMockServiceEventType.STREAM_START,
        DatErrorAnalytics.fromDatError(MockDeviceError.MOCK_STREAM_START_FAILURE).withInternalError(
            error
        ),
        error,
    )
  }

  /**
   * Sends a ControlStreamStopped notification with [reason] to the client and tears down the
   * outgoing stream. Does nothing when no channel is connected or no stream is active.
   */
  private fun sendStreamStopped(reason: com.meta.media.stream.proto.StreamStoppedReason) {
    // Returns without sending when there is no channel or no active stream, so a second call after
    // teardown does nothing.
    val channel = activeChannel ?: return
    if (!isStreamingActive.get()) {
      return
    }
    BLog.d(TAG, "Sending ControlStreamStopped with reason=$reason")
    val stopped = ControlStreamStopped.newBuilder().setReason(reason).build()
    warpHandler.sendCoordinationMessage(
        channel,
        lastWarpTransportHeader,
        MessageType.MESSAGE_TYPE_CONTROL_STREAM_STOPPED.ordinal,
        stopped.toByteArray(),
    )
    // The notification goes out before teardown; teardown clears isStreamingActive, which makes
    // repeated calls no-ops.
    stopMockStreaming(channel)
  }

  /** Called when the session stops so the client tears down its end of the stream. */
  internal fun sendStreamStoppedForSystemShutdown() =
      sendStreamStopped(
          com.meta.media.stream.proto.StreamStoppedReason.STREAM_STOPPED_REASON_SYSTEM_SHUTDOWN
      )

  /** Stops the active stream, reporting a user pause to the client. */
  internal fun sendStreamStoppedForUserPause() =
      sendStreamStopped(
          com.meta.media.stream.proto.StreamStoppedReason.STREAM_STOPPED_REASON_USER_PAUSE
      )

  /**
   * Asks the client to turn the camera back on and, if the session is RUNNING and the camera
   * permission is granted, restarts streaming from the configured camera or media file.
   */
  internal fun sendStreamResume() {
    // The camera-on notification is sent before any check, so the client gets it even when the
    // session or permissions then prevent streaming. No ControlStreamResponse is sent, since there
    // is no request nonce.
    val channel = activeChannel ?: return
    BLog.d(TAG, "Sending REQUEST_SG_CAMERA_ON to resume streaming")
    val resumeNotification =
        UserEventNotification.newBuilder()
            .setUserEventAction(
                UserEventAction.USER_EVENT_ACTION_REQUEST_SG_CAMERA_ON
            )
            .build()
    warpHandler.sendCoordinationMessage(
        channel,
        lastWarpTransportHeader,
        MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal,
        resumeNotification.toByteArray(),
    )
    // Only stream when the session is actually RUNNING.
    if (sessionStateObserver.sessionState.value != SessionState.RUNNING) {
      BLog.w(
          TAG,
          "Cannot resume streaming - session not running: state=${sessionStateObserver.sessionState.value}",
      )
      return
    }
    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      BLog.w(TAG, "Cannot resume streaming - camera permission denied")
      return
    }
    val currentCameraFacing = cameraFacing
    if (currentCameraFacing != null) {
      // A second check through the camera provider itself, separate from the injected predicate
      // above.
      if (!cameraStreamProvider.isCameraPermissionGranted(context)) {
        BLog.e(TAG, "Cannot resume streaming - permission denied: android.permission.CAMERA")
        return
      }
      // The resume path takes fps from a stored StartRequest or 30, whereas startCameraStreaming
      // always uses 30.
      val fps = videoConfig?.takeIf { it.hasStartRequest() }?.startRequest?.preferredFps ?: 30
      val session = cameraStreamProvider.startCapture(context, currentCameraFacing, fps = fps)
      if (session == null) {
        BLog.e(TAG, "Failed to start camera capture for $currentCameraFacing")
        return
      }
      launchCameraStreamingJob(channel, lastWarpTransportHeader, session)
      return
    }
    // Unlike the START path, this only rejects a null or frame-less result; the config frame and
    // client capabilities are not checked.
    val currentMediaFileUri = mediaFileUri ?: return
    val data = mediaStreamProvider.provideVideoFrameData(context, currentMediaFileUri)
    if (data == null || data.frames.isEmpty()) {
      BLog.e(TAG, "No video frames available for $currentMediaFileUri")
      return
    }
    startMockMediaStreaming(channel, lastWarpTransportHeader, data)
  }

  /**
   * The capture session is started before the success response, so a failure to open the camera is
   * reported to the client instead of a stream that never delivers frames.
   */
  private fun startCameraStreaming(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      nonce: Int,
      cameraFacing: CameraFacing,
  ) {
    if (!cameraStreamProvider.isCameraPermissionGranted(context)) {
      sendStreamStartFailed(channel, warpTransportHeader, nonce, "permission denied: android.permission.CAMERA")
      return
    }

    // Dimensions are left to CameraStreamProvider's defaults; fps is fixed at 30.
    val fps = 30
    val session = cameraStreamProvider.startCapture(context, cameraFacing, fps = fps)

    if (session == null) {
      sendStreamStartFailed(
          channel,
          warpTransportHeader,
          nonce,
          "Failed to start camera capture for $cameraFacing",
      )
      return
    }

    val responseMessage =
        ControlStreamResponse.newBuilder()
            .setNonce(nonce)
            .setError(
                Error.newBuilder().setCode(com.meta.media.stream.proto.ErrorCode.ERROR_CODE_SUCCESS).build()
            )
            .build()

    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal,
        responseMessage.toByteArray(),
    )

    // The loop is launched only after the success response has been queued, so codec config and
    // frames follow the response.
    launchCameraStreamingJob(channel, warpTransportHeader, session)
    log(true, WearablesSDKMockServiceEventType.STREAM_START)
  }

  /**
   * The flag is set before launch so the loop's per-frame check passes from its first frame.
   */
  private fun launchCameraStreamingJob(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      session: CameraStreamProvider.CameraStreamSession,
  ) {
    streamingJob?.cancel()
    isStreamingActive.set(true)
    streamingJob = scope.launch {
      cameraStreamingLoop(session, channel, warpTransportHeader)
    }
  }

  /**
   * Cancels any running stream, marks streaming active, then runs the file loop on scope.
   */
  private fun startMockMediaStreaming(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      mediaStreamData: MediaStreamProvider.MediaStreamData,
  ) {
    streamingJob?.cancel()
    isStreamingActive.set(true)
    streamingJob = scope.launch {
      mockMediaStreamingLoop(
          mediaStreamData,
          channel,
          warpTransportHeader,
      )
    }
  }

  /**
   * Sends the codec configuration and a status message, then forwards each frame the session
   * emits, prepending the codec config to the first one. Exceptions are caught and logged as a
   * streaming failure.
   */
  private suspend fun cameraStreamingLoop(
      session: CameraStreamProvider.CameraStreamSession,
      channel: RemoteChannel,
      warpTransportHeader: Int,
  ) {
    try {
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
      // Without a stored StartRequest the status reports 504x896 and timestamps use 30 fps.
      val startRequest = videoConfig?.takeIf { it.hasStartRequest() }?.startRequest
      val width = startRequest?.preferredWidth ?: 504
      val height = startRequest?.preferredHeight ?: 896
      val fps = startRequest?.preferredFps ?: 30
      warpHandler.sendVideoStreamStatusMessage(channel, warpTransportHeader, width, height)
      // Only used for timestamps here; frame pacing comes from the session's flow, and
      // waitForNextFrame is never called.
      val timer = FrameTimer(fps.toDouble())
      var isFirstFrame = true
      var frameIndex = 0
      // Returning from the lambda skips a frame but keeps collecting; collection itself ends only
      // when the job is cancelled, as stopMockStreaming does.
      session.frames.collect { frame ->
        if (!isStreamingActive.get()) return@collect
        val frameToSend =
            if (isFirstFrame) {
              // duplicate leaves session.configData's position untouched and rewind copies the
              // whole config regardless of where the duplicate's position started.
              val cfgCopy = session.configData.duplicate().apply { rewind() }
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
        // Pre-increment, so a log line appears after the 60th, 120th and later frames.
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

  /**
   * Sends codec config and a status message, then replays the clip's frames in a loop with the
   * config prepended to the very first frame, interleaving audio while the client has audio
   * started. Frames above MAX_FRAME_SIZE are truncated; exceptions end the loop and are logged.
   */
  private suspend fun mockMediaStreamingLoop(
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
      val startRequest = videoConfig?.takeIf { it.hasStartRequest() }?.startRequest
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
      val frameTimer = FrameTimer(fps.toDouble())
      var isFirstFrame = true
      var frameIndex = 0
      // The feed's audio, one AAC access unit (1024 samples) after another, on the same clock.
      val audioFrames = mediaStreamData.audioFrames
      // Microseconds per 1024-sample audio unit: 48000 Hz gives 1024*1000000/48000 = 21333
      // (integer division), 44100 Hz gives 23219. Zero when there is no audio or no rate, which
      // disables the audio loop below.
      val audioFrameUs = if (audioFrames.isNotEmpty() && mediaStreamData.audioSampleRate > 0) 1024 * 1_000_000L / mediaStreamData.audioSampleRate else 0L
      var audioIndex = 0

      // Each pass of this loop replays the whole clip; isFirstFrame stays false after the first
      // frame, so the config is prepended only once per stream.
      while (isStreamingActive.get() && coroutineContext.isActive) {
        for ((frameNum, frameBuffer) in frames.withIndex()) {
          // Checked per frame so a stop or cancellation ends the clip mid-pass instead of after
          // it.
          if (!isStreamingActive.get() || !coroutineContext.isActive) break
          // For the first frame, prepend the codec config data
          val frameData =
              if (isFirstFrame) {
                // Duplicates keep the buffers shared in mediaStreamData at their original
                // positions, so later passes read full data.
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
                isFirstFrame = false
                combinedBuffer
              } else {
                // Each frame is duplicated for the same reason: sending consumes the duplicate,
                // not the stored buffer.
                frameBuffer.duplicate()
              }

          // Check for oversized frames
          val frameSize = frameData.remaining()
          // Any frame over MAX_FRAME_SIZE, the combined first frame included, goes through
          // compressFrame before sending.
          val frameToSend =
              if (frameSize > MAX_FRAME_SIZE) {
                BLog.w(
                    TAG,
                    "Frame #$frameNum is oversized ($frameSize bytes), compressing to $MAX_FRAME_SIZE bytes",
                )
                compressFrame(frameData)
              } else {
                frameData
              }

          // frameIndex times the truncated interval: at 30 fps each step is 33333 microseconds, so
          // frame 3 is stamped 99999.
          val presentationTimeUs = frameTimer.getPresentationTimeUs(frameIndex)
          warpHandler.sendVideoFrame(
              videoChannel,
              frameToSend,
              presentationTimeUs,
              warpTransportHeader,
          )
          // Audio goes out, up to this frame's time, while the phone has the audio stream started.
          while (audioFrameUs > 0 && audioConfig?.hasStartRequest() == true && audioIndex * audioFrameUs <= presentationTimeUs) {
            // Example at 30 fps and 48 kHz: at frame 0 (pts 0) audio unit 0 goes out; at frame 1
            // (pts 33333) unit 1 at 21333 goes out and unit 2 at 42666 waits. The modulo loops the
            // audio independently of the video clip.
            val audioFrame = audioFrames[audioIndex % audioFrames.size].duplicate()
            warpHandler.sendAudioFrame(videoChannel, audioFrame, audioIndex * audioFrameUs, warpTransportHeader)
            audioIndex++
          }
          // Thread.sleep blocks the IO thread rather than suspending; cancellation is only noticed
          // at the next loop check.
          frameTimer.waitForNextFrame()
          frameIndex++
        }
        // Success is logged once per completed pass of the clip.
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

  /**
   * The flag is cleared before cancelling so a loop between checks exits at its next one;
   * stopCapture is called whether the stream came from the camera or a file.
   */
  private fun stopMockStreaming(channel: RemoteChannel) {
    isStreamingActive.set(false)
    streamingJob?.cancel()
    streamingJob = null
    cameraStreamProvider.stopCapture()
  }

  /**
   * Echoes the client's own min and max versions back; no version is chosen and the application
   * name is not returned. parseFrom failures propagate to the caller.
   */
  private fun handleSessionSettings(channel: RemoteChannel, warpTransportHeader: Int, buffer: TypedBuffer) {
    val sessionSettings = SessionSettings.parseFrom(buffer.bytes)

    BLog.d(TAG, "Session settings - app: ${sessionSettings.applicationName}")
    BLog.d(
        TAG,
        "Supported versions - min: ${sessionSettings.supportedVersions.minVersion}, max: ${sessionSettings.supportedVersions.maxVersion}",
    )

    val supportedVersions =
        SupportedVersions.newBuilder()
            .setMinVersion(sessionSettings.supportedVersions.minVersion)
            .setMaxVersion(sessionSettings.supportedVersions.maxVersion)
            .build()

    val responseMessage =
        SessionSettings.newBuilder().setSupportedVersions(supportedVersions).build()

    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal,
        responseMessage.toByteArray(),
    )
  }

  /** Copies at most [MAX_FRAME_SIZE] bytes of [frame] into a new buffer, truncating the rest. */
  internal fun compressFrame(frame: ByteBuffer): ByteBuffer {
    val originalSize = frame.remaining()
    val compressed = ByteBuffer.allocate(MAX_FRAME_SIZE)
    val bytesToCopy = minOf(originalSize, MAX_FRAME_SIZE)
    val originalLimit = frame.limit()
    frame.limit(frame.position() + bytesToCopy)
    compressed.put(frame)
    frame.limit(originalLimit)
    compressed.flip()
    BLog.d(
        TAG,
        "Compressed frame from $originalSize bytes to ${compressed.remaining()} bytes (${(bytesToCopy * 100.0 / originalSize).toInt()}% retained)",
    )
    return compressed
  }

  /** Creates a 1x1 JPEG used when no other photo source is available. */
  internal fun createDefaultPhotoData(): ByteBuffer {
    // The bitmap is recycled as soon as it is compressed, since only the JPEG bytes are returned.
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    bitmap.recycle()
    val jpegBytes = outputStream.toByteArray()
    return ByteBuffer.allocateDirect(jpegBytes.size).apply {
      // Byte order affects only multi-byte accessors; the bulk put copies the JPEG bytes
      // unchanged, and flip sets position 0 for the reader.
      order(ByteOrder.LITTLE_ENDIAN)
      put(jpegBytes)
      flip()
    }
  }

  /**
   * Returns the photo to send: the device camera when a camera facing is set, then the capture
   * file, then a default image.
   */
  internal fun getPhotoCaptureData(): ByteBuffer {
    // Example: with a facing set and capturePhoto returning null, a set captureFileUri is read
    // next; if that read fails as well, the default image is returned.
    if (cameraFacing != null) {
      val cameraPhoto = cameraStreamProvider.capturePhoto()
      if (cameraPhoto != null) {
        return cameraPhoto
      }
      BLog.w(TAG, "Camera photo capture failed, falling back to captureFileUri")
    }
    val currentCaptureFileUri = captureFileUri ?: return createDefaultPhotoData()
    return readPhotoData(currentCaptureFileUri) ?: createDefaultPhotoData()
  }

  /**
   * Returns null when the resolver yields no stream or reading fails; the whole file is read into
   * memory, which is why OutOfMemoryError is caught separately.
   */
  internal fun readPhotoData(photoUri: Uri): ByteBuffer? {
    return try {
      val inputStream = context.contentResolver.openInputStream(photoUri) ?: return null
      inputStream.use { stream ->
        val photoBytes = stream.readBytes()
        ByteBuffer.allocateDirect(photoBytes.size).apply {
          order(ByteOrder.LITTLE_ENDIAN)
          put(photoBytes)
          flip()
        }
      }
    } catch (e: OutOfMemoryError) {
      BLog.e(TAG, "OutOfMemoryError reading photo file - file may be too large", e)
      null
    } catch (e: Exception) {
      BLog.e(TAG, "Error reading photo file", e)
      null
    }
  }

  /**
   * Helper function to create TypedBuffer from raw payload bytes.
   *
   * This creates a minimal TypedBuffer wrapper around the raw protobuf payload for internal handler
   * routing.
   */
  private fun createTypedBufferFromPayload(messageType: Int, payload: ByteArray): TypedBuffer {
    // The direct buffer holds a copy of the payload; flip leaves position 0 and limit at its size
    // so parseFrom reads all of it. The messageType stored as the buffer type is not checked by
    // the handlers.
    val buffer =
        ByteBuffer.allocateDirect(payload.size).apply {
          order(ByteOrder.LITTLE_ENDIAN)
          put(payload)
          flip()
        }
    return TypedBuffer(messageType, buffer)
  }

  /**
   * Handle UserEventNotification in WARP mode.
   *
   * Parses the UserEventNotification and handles supported user events:
   * - REQUEST_PHOTO_CAPTURE: Capture and send photo
   * - Logs unhandled user events
   */
  private fun handleUserEventNotification(channel: RemoteChannel, warpTransportHeader: Int, buffer: TypedBuffer) {
    val notification = UserEventNotification.parseFrom(buffer.bytes)

    BLog.d(TAG, "User event: ${notification.userEvent}, action: ${notification.userEventAction}")

    when (notification.userEventAction) {
      UserEventAction.USER_EVENT_ACTION_REQUEST_PHOTO_CAPTURE -> {
        BLog.d(TAG, "Photo capture requested")
        handlePhotoCaptureRequest(channel, warpTransportHeader)
      }
      else -> {
        val logMsg = "Unhandled user event action: ${notification.userEventAction}"
        BLog.d(TAG, logMsg)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.STREAMING_UNHANDLED_USER_ACTION)
                .withInternalError(logMsg),
            logMsg,
        )
      }
    }
  }

  /** Paces frames at [targetFps], aligned to a fixed grid from the timer's creation time. */
  private class FrameTimer(targetFps: Double) {
    /**
     * Both intervals are truncated to whole units: 30 fps gives 33333333 ns and 33333
     * microseconds.
     */
    private val frameIntervalNanos = (1_000_000_000.0 / targetFps).toLong()
    private val frameIntervalUs = (1_000_000.0 / targetFps).toLong()
    private val startTimeNanos = System.nanoTime()

    /**
     * Int times Long is computed as Long, so large indexes do not overflow; at 30 fps frame 30 is
     * stamped 999990, not one second.
     */
    fun getPresentationTimeUs(frameIndex: Int): Long = frameIndex * frameIntervalUs

    fun waitForNextFrame() {
      val now = System.nanoTime()
      val elapsed = now - startTimeNanos
      // Targets the next grid boundary after now: with a 33.33 ms interval and 50 ms elapsed,
      // 50/33.33 truncates to 1, so the target is start+66.67 ms and the sleep is about 16.67 ms.
      // Slots missed by slow sends are not made up.
      val sleepNanos = startTimeNanos + (elapsed / frameIntervalNanos + 1L) * frameIntervalNanos - now
      if (sleepNanos > 0L) {
        // Thread.sleep accepts millis plus a nanosecond part of 0 to 999999, so the wait is split
        // that way.
        val sleepMillis = sleepNanos / 1_000_000L
        val remainderNanos = (sleepNanos % 1_000_000L).toInt()
        if (sleepMillis > 0L) {
          Thread.sleep(sleepMillis, remainderNanos)
          return
        }
        // Skip sleeping for waits of half a millisecond or less
        if (remainderNanos > 500_000) {
          Thread.sleep(0L, remainderNanos)
        }
      }
    }
  }

  companion object {
    private const val TAG = "MediaStreamingMockWarpService"

    /**
     * Passed to the Service superclass constructor as this service's identifier.
     */
    private const val SERVICE_ID = 51350

    /**
     * Buffer type onReceived routes to WARP regular-message parsing.
     */
    private const val MESSAGE_TYPE_REGULAR = 0

    /**
     * Buffer type used in both directions for the 4-byte node-ID exchange.
     */
    private const val MESSAGE_TYPE_REGISTRATION = 52986

    /**
     * Size threshold above which the file loop truncates a frame, and the exact size compressFrame
     * truncates to.
     */
    private const val MAX_FRAME_SIZE = 84464
  }
}
