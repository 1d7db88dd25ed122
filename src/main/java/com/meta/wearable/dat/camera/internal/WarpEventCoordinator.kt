/*
 * Runs one streaming session with a linked device over a single local channel. It opens the
 * channel and registers, sends session settings, and runs the video/audio configure and
 * control-stream exchange. Incoming video, audio and codec-config frames go to decoders and
 * listeners, and photo chunks are reassembled into whole images. Stream start is a handshake: a
 * coroutine waits for the device's positive acks, or a timeout, before sending the start requests,
 * and any error response tears the start down once. All session state lives in the shared
 * StreamingStateData, so the register* setters must run before connect or startStreaming to take
 * effect.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.debug.log.BLog
import com.meta.media.stream.proto.ApplicationType
import com.meta.media.stream.proto.AudioCaptureProfile
import com.meta.media.stream.proto.AudioCodecProfile
import com.meta.media.stream.proto.AudioConfig
import com.meta.media.stream.proto.CodecConfigurationUpdateRequest
import com.meta.media.stream.proto.ConfigureAudioStreamRequest
import com.meta.media.stream.proto.ConfigureAudioStreamResponse
import com.meta.media.stream.proto.ConfigureVideoStreamRequest
import com.meta.media.stream.proto.ConfigureVideoStreamResponse
import com.meta.media.stream.proto.ControlStreamAction
import com.meta.media.stream.proto.ControlStreamRequest
import com.meta.media.stream.proto.ControlStreamResponse
import com.meta.media.stream.proto.EISMode
import com.meta.media.stream.proto.ErrorCode
import com.meta.media.stream.proto.MessageType
import com.meta.media.stream.proto.OverrideSettings
import com.meta.media.stream.proto.SessionSettings
import com.meta.media.stream.proto.SupportedVersions
import com.meta.media.stream.proto.TimerSettings
import com.meta.media.stream.proto.UserEventAction
import com.meta.media.stream.proto.UserEventNotification
import com.meta.media.stream.proto.VideoConfig
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.internal.abr.AbrLadderGenerator
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.Event
import com.meta.wearable.dat.camera.internal.events.PhotoData
import com.meta.wearable.dat.camera.internal.events.StateFlowEvent
import com.meta.wearable.dat.camera.internal.events.StreamingStateFlowEvent
import com.meta.wearable.dat.camera.internal.listeners.EventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * WARP transport-specific event coordinator.
 *
 * Manages the full streaming lifecycle over a WARP LocalChannel: channel open/close,
 * registration, coordination messages, video/audio frame routing, photo reassembly,
 * and decoder lifecycle.
 */
internal class WarpEventCoordinator(
    private val device: LinkedDevice,
    private val coroutineScope: CoroutineScope,
    private val warpTransport: WarpTransport = WarpTransport(),
    private val streamingStateData: StreamingStateData = StreamingStateData(),
    private val videoDecoderFactory: (VideoFormat) -> VideoDecoder = { format ->
      VideoDecoder(format)
    },
    private val audioDecoderFactory: (AudioFormat) -> AudioDecoder = { format ->
      AudioDecoder(format)
    },
) : EventCoordinator {

  // Start handshake waits on a single coroutine under a bounded timeout. The
  // CompletableDeferreds are completed whenever the device positively acks the
  // corresponding configure request, and the handshake starts streams once all
  // expected acks are in, or the timeout fires (whichever comes first).
  private enum class HandshakeAck {
    /**
     * Completed by a successful ControlStreamResponse that arrives while the last control action
     * sent was START.
     */
    CONTROL_START,
    /**
     * Expected only when a video format is registered, because configureVideoStream sends nothing
     * without one.
     */
    VIDEO_CONFIGURE,
    /**
     * Expected only when audio is enabled and an audio format is registered, the same conditions
     * under which configureAudioStream actually sends a request.
     */
    AUDIO_CONFIGURE
  }

  /** Error reported by the device in a configure or control response. */
  private data class ResponseError(val code: Int, val reason: String)

  // The coroutine that waits for acks and then sends the start requests. It is cancelled on stop,
  // terminate, failure or a new start, so start requests never follow a failed or stopped start.
  private var handshakeJob: Job? = null
  // Replaced as a whole map on every start, never mutated in place. A response whose ack has no
  // entry, such as an audio ack when audio was not expected, finds null and does nothing.
  @Volatile private var handshakeAcks: Map<HandshakeAck, CompletableDeferred<Unit>> = emptyMap()
  // Reset to false at each handshake start and flipped once by failStreamStart, so only the first
  // failure of a given start is reported.
  private val streamStartFailed = java.util.concurrent.atomic.AtomicBoolean(false)
  // Control responses carry no action of their own, so this records which request the next
  // response answers. It is written before the send is attempted, even if the send then throws.
  @Volatile private var lastControlStreamAction: ControlStreamAction = ControlStreamAction.CONTROL_STREAM_ACTION_NONE

  /** Mark the device ack for [ack] as received, completing the matching deferred. */
  private fun completeHandshakeAck(ack: HandshakeAck) {
    // CompletableDeferred.complete returns false on a deferred that is already complete, so a
    // repeated ack from the device is harmless.
    handshakeAcks[ack]?.complete(Unit)
  }

  // Incremented before each audio start request, so the first request carries 1, the second 2, and
  // so on for the coordinator's lifetime.
  private val audioRequestNonce = AtomicInteger(0)

  // Copy-on-write lists iterate over a snapshot, so a listener may be added or removed during
  // dispatch without a ConcurrentModificationException.
  private val lifecycleListeners = CopyOnWriteArrayList<MetaWearablesDATLifecycleEventListener>()
  private val videoListeners = CopyOnWriteArrayList<MetaWearablesDATVideoEventListener>()
  private val audioListeners = CopyOnWriteArrayList<MetaWearablesDATAudioEventListener>()
  private val photoListeners = CopyOnWriteArrayList<MetaWearablesDATPhotoEventListener>()
  private val errorListeners = CopyOnWriteArrayList<MetaWearablesDATErrorEventListener>()
  private val healthListeners = CopyOnWriteArrayList<MetaWearablesDATHealthEventListener>()

  // Pre-allocated photo accumulation buffer (960 KB initial, doubles as needed)
  private var photoCastBuffer: ByteBuffer? = ByteBuffer.allocateDirect(INITIAL_PHOTO_BUFFER_CAPACITY)
  // Set while the remaining chunks of an oversized photo are being dropped.
  private var discardingPhoto = false

  // ---- Coordination message handling ----

  private fun handleCoordinationMessage(type: Int, payload: ByteArray) {
    // Entry point for every coordination message from WarpTransport. The numeric type is matched
    // against the proto MessageType ordinals, which are the same numbers used when sending.
    when (type) {
      MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal -> {
        BLog.i(TAG, "Received SessionSettings response")
        handleSessionSettingsResponse(payload)
      }
      MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_RESPONSE.ordinal -> {
        val ack = HandshakeAck.VIDEO_CONFIGURE
        BLog.i(TAG, "Received ConfigureVideoStreamResponse")
        // The device may report an error; surface it as a stream-start failure.
        val err = try {
          // A parse failure takes the catch branch and fails the start with ERROR_CODE_INTERNAL
          // instead of leaving the handshake waiting.
          val resp = ConfigureVideoStreamResponse.parseFrom(payload)
          // A response with no error field, or with ERROR_CODE_SUCCESS, counts as a positive ack.
          val error = resp.takeIf { it.hasError() }?.error
          if (error != null && error.code != ErrorCode.ERROR_CODE_SUCCESS) {
            ResponseError(error.code.number, error.reason)
          } else {
            null
          }
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to parse ConfigureVideoStreamResponse", e)
          failStreamStart(
              ErrorCode.ERROR_CODE_INTERNAL.number,
              "Failed to parse ConfigureVideoStreamResponse",
              Error.ErrorCategory.STREAM_START,
          )
          return
        }
        // Only a positive ack completes the deferred. An error goes to failStreamStart, which
        // cancels the waiting job instead.
        if (err == null) {
          completeHandshakeAck(ack)
        } else {
          BLog.e(TAG, "ConfigureVideoStreamResponse failed: code=${err.code} reason=${err.reason}")
          val category =
            if (ack == HandshakeAck.AUDIO_CONFIGURE && err.reason.contains("permission denied", ignoreCase = true)) {
              Error.ErrorCategory.MICROPHONE_PERMISSION_DENIED
            } else {
              Error.ErrorCategory.STREAM_START
            }
          failStreamStart(err.code, err.reason, category)
        }
      }
      // Same shape as the video branch, but this branch completes or fails the AUDIO_CONFIGURE
      // ack.
      MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_RESPONSE.ordinal -> {
        val ack = HandshakeAck.AUDIO_CONFIGURE
        BLog.i(TAG, "Received ConfigureAudioStreamResponse")
        // The device may report an error; surface it as a stream-start failure.
        val err = try {
          val resp = ConfigureAudioStreamResponse.parseFrom(payload)
          val error = resp.takeIf { it.hasError() }?.error
          if (error != null && error.code != ErrorCode.ERROR_CODE_SUCCESS) {
            ResponseError(error.code.number, error.reason)
          } else {
            null
          }
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to parse ConfigureAudioStreamResponse", e)
          failStreamStart(
              ErrorCode.ERROR_CODE_INTERNAL.number,
              "Failed to parse ConfigureAudioStreamResponse",
              Error.ErrorCategory.STREAM_START,
          )
          return
        }
        if (err == null) {
          completeHandshakeAck(ack)
        } else {
          BLog.e(TAG, "ConfigureAudioStreamResponse failed: code=${err.code} reason=${err.reason}")
          val category =
            if (ack == HandshakeAck.AUDIO_CONFIGURE && err.reason.contains("permission denied", ignoreCase = true)) {
              Error.ErrorCategory.MICROPHONE_PERMISSION_DENIED
            } else {
              Error.ErrorCategory.STREAM_START
            }
          failStreamStart(err.code, err.reason, category)
        }
      }
      MessageType.MESSAGE_TYPE_CONTROL_STREAM_RESPONSE.ordinal -> {
        BLog.i(TAG, "Received ControlStreamResponse for $lastControlStreamAction")
        // Responses that arrive while the last action was STOP or NONE are only logged, so stop
        // requests never complete acks or raise errors.
        if (lastControlStreamAction == ControlStreamAction.CONTROL_STREAM_ACTION_START) {
          val ack = HandshakeAck.CONTROL_START
          BLog.i(TAG, "Received ControlStreamResponse")
          // The device may report an error; surface it as a stream-start failure.
          val err = try {
            val resp = ControlStreamResponse.parseFrom(payload)
            val error = resp.takeIf { it.hasError() }?.error
            if (error != null && error.code != ErrorCode.ERROR_CODE_SUCCESS) {
              ResponseError(error.code.number, error.reason)
            } else {
              null
            }
          } catch (e: Exception) {
            BLog.e(TAG, "Failed to parse ControlStreamResponse", e)
            failStreamStart(
                ErrorCode.ERROR_CODE_INTERNAL.number,
                "Failed to parse ControlStreamResponse",
                Error.ErrorCategory.STREAM_START,
            )
            return
          }
          if (err == null) {
            // Completing this ack does not by itself send the start requests, because the
            // handshake job still waits for the configure acks or the timeout.
            completeHandshakeAck(ack)
            // Stream is up: tell consumers.
            for (listener in lifecycleListeners) {
              listener.startedStreaming()
            }
          } else {
            BLog.e(TAG, "ControlStreamResponse failed: code=${err.code} reason=${err.reason}")
            val category =
              if (ack == HandshakeAck.AUDIO_CONFIGURE && err.reason.contains("permission denied", ignoreCase = true)) {
                Error.ErrorCategory.MICROPHONE_PERMISSION_DENIED
              } else {
                Error.ErrorCategory.STREAM_START
              }
            failStreamStart(err.code, err.reason, category)
          }
        }
      }
      MessageType.MESSAGE_TYPE_CONTROL_STREAM_STOPPED.ordinal -> {
        // The device paused the stream; tear our side down.
        BLog.i(TAG, "Received ControlStreamStopped — device paused the stream, tearing it down")
        // Runs the same local teardown as a client stop (decoders idle, end requests sent) before
        // lifecycle listeners are told.
        stopStreaming()
        for (listener in lifecycleListeners) {
          listener.stoppedStreaming()
        }
      }
      MessageType.MESSAGE_TYPE_CODEC_CONFIGURATION_UPDATE_REQUEST.ordinal -> {
        handleCodecConfig(payload)
      }
      // Device-side user events; only a camera-on request currently acts, and everything else is
      // logged.
      MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal -> {
        handleUserEventNotification(payload)
      }
      else -> {
        BLog.d(TAG, "Unhandled coordination message type: $type")
      }
    }
  }

  /** Parses SessionSettings (minimal logging) */
  private fun handleSessionSettingsResponse(payload: ByteArray) {
    // A successful SessionSettings response ends the connect sequence (channel, registration,
    // settings), and that is when lifecycle listeners are told connected.
    try {
      val sessionSettings = SessionSettings.parseFrom(payload)
      if (sessionSettings.hasSupportedVersions()) {
        val versions = sessionSettings.supportedVersions
        BLog.i(TAG, "Device versions: min=${versions.minVersion}, max=${versions.maxVersion}")
      }
      // Connection fully established
      for (listener in lifecycleListeners) {
        listener.connected()
      }
    } catch (e: Exception) {
      // A response that fails to parse still reports connected, so a malformed reply does not
      // stall the connection.
      BLog.e(TAG, "Failed to parse SessionSettings response", e)
      for (listener in lifecycleListeners) {
        listener.connected()
      }
    }
  }

  private fun handleUserEventNotification(payload: ByteArray) {
    try {
      val notification = UserEventNotification.parseFrom(payload)
      BLog.i(TAG, "Received UserEventNotification: ${notification.userEventAction}")

      // Runs the full start path, decoders plus handshake, exactly as if the client had called
      // startStreaming.
      if (notification.userEventAction == UserEventAction.USER_EVENT_ACTION_REQUEST_SG_CAMERA_ON) {
        // Auto-trigger streaming when the device requests the camera on
        startStreaming()
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse UserEventNotification", e)
    }
  }

  /** Forwards new codec configuration to the video decoder and encoded-video listeners */
  private fun handleCodecConfig(payload: ByteArray) {
    BLog.d(TAG, "Received codec config, size=${payload.size}")
    // The payload is a CodecConfigurationUpdateRequest; its config field holds the parameter sets.
    val codecBuf =
        try {
          // Only the embedded config bytes are forwarded, wrapped as a heap buffer, not the whole
          // request payload.
          ByteBuffer.wrap(CodecConfigurationUpdateRequest.parseFrom(payload).config.toByteArray())
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to parse CodecConfigurationUpdateRequest", e)
          return
        }
    // Same guard setupVideoDecoder uses, so config reaches the decoder only when one was set up
    // for decoded output or surface rendering.
    if (streamingStateData.decodedVideoForwarding || streamingStateData.surface != null) {
      // Codec configuration is enqueued with timestamp 0 because it is not a timed frame.
      streamingStateData.videoDecoder?.enqueue(codecBuf, 0L)
    }
    if (streamingStateData.encodedVideoForwarding) {
      for (listener in videoListeners) {
        // The first argument is true here and false for ordinary frames, which is how listeners
        // tell codec config apart. Each listener gets its own duplicate sharing the bytes but with
        // an independent position and limit.
        listener.encodedVideoFrameReceived(
            true,
            codecBuf.duplicate(),
            0L,
        )
      }
    }
  }

  // ---- Photo reassembly ----

  private fun handlePhotoChunk(data: ByteArray, isFinal: Boolean) {
    // With no accumulation buffer the chunk is dropped.
    var buf = photoCastBuffer ?: return
    if (discardingPhoto) {
      // While discarding, every chunk is dropped. The final chunk of the oversized photo clears
      // the flag, so the next photo starts clean.
      discardingPhoto = !isFinal
      return
    }

    // Grow buffer if needed
    if (buf.remaining() < data.size) {
      // The new capacity is twice the bytes needed. For example, 900 KB already held plus a 100 KB
      // chunk gives (921600 + 102400) shl 1 = 2048000 bytes.
      val newCapacity = (buf.position() + data.size) shl 1
      // Checked against the computed new capacity, not the photo's real size, so a photo a little
      // over 10 MB can already exceed the 20 MB limit.
      if (newCapacity > MAX_PHOTO_BUFFER_SIZE) {
        BLog.e(TAG, "Photo exceeds max buffer size ($MAX_PHOTO_BUFFER_SIZE bytes), discarding")
        // Clearing discards everything accumulated so far, but the buffer keeps its current
        // capacity for the next photo. The rest of this photo's chunks are dropped.
        buf.clear()
        // If the chunk that overflowed was itself the final one, nothing remains to drop and
        // discarding stays off.
        discardingPhoto = !isFinal
        return
      }
      val newBuffer = ByteBuffer.allocateDirect(newCapacity)
      // flip sets limit to the bytes written and position to 0, so put copies exactly the
      // accumulated data and the new buffer's position continues where the old one stopped.
      buf.flip()
      newBuffer.put(buf)
      photoCastBuffer = newBuffer
      buf = newBuffer
    }
    // At this point the buffer always has room for the chunk, either already or after growing.
    buf.put(data)

    if (isFinal) {
      // The photo is copied out into a heap array and the shared buffer is cleared, so it can be
      // reused for the next photo at its current, possibly grown, capacity.
      buf.flip()
      val photoBytes = ByteArray(buf.remaining())
      buf.get(photoBytes)
      buf.clear()

      // Every reassembled photo is labelled HEIC, whatever photo format was registered.
      val photoData = PhotoData(PhotoType.HEIC, ByteBuffer.wrap(photoBytes), null)
      for (listener in photoListeners) {
        listener.capturedPhotoReceived(photoData)
      }
    }
  }

  // ---- Channel + registration ----

  private fun openChannelAndRegister() {
    BLog.i(TAG, "Opening MEDIA_STREAMING_CONTROL channel")
    // No connection means no channel. The method logs and returns without notifying any listener,
    // so connected() never fires.
    val channel = device.connection?.openChannel(MEDIA_STREAMING_CONTROL)
    if (channel == null) {
      BLog.e(TAG, "No connection available for the media streaming channel")
      return
    }

    // All raw channel bytes go to WarpTransport, which splits them into coordination messages,
    // media frames and photo chunks and calls the callbacks set below.
    channel.onReceived = { buffer -> warpTransport.onReceived(buffer) }

    // A channel error drops the stored channel reference without closing it and reports code -1
    // under the CONNECTIVITY_BTC category.
    channel.onError = { error ->
      BLog.e(TAG, "Channel error", error)
      streamingStateData.mediaStreamChannel = null
      for (listener in errorListeners) {
        listener.connectionError(
            object : Error {
              override val code: Int = -1
              override val msg: String = "Channel error: ${error.message}"
              override val category: Error.ErrorCategory = Error.ErrorCategory.CONNECTIVITY_BTC
            },
        )
      }
    }

    // A close from either side clears the stored channel and reports disconnected. terminate also
    // triggers this when it closes the channel.
    channel.onClosed = {
      BLog.i(TAG, "Channel closed")
      streamingStateData.mediaStreamChannel = null
      for (listener in lifecycleListeners) {
        listener.disconnected()
      }
    }

    // The channel is stored before attach so that terminate can close it even if registration
    // never completes.
    streamingStateData.mediaStreamChannel = channel
    warpTransport.attach(channel)

    // Wire WarpTransport callbacks
    warpTransport.setOnRegistered {
      // Every callback is installed before the registration is sent, so the device's registration
      // reply finds onRegistered in place and the session settings go out as the next step.
      configureSessionSettings()
    }

    warpTransport.setOnCoordinationMessage { type, payload ->
      handleCoordinationMessage(type, payload)
    }

    // Same routing as codec config: decoder when decoding or rendering, plus a per-listener
    // duplicate when encoded forwarding is on, with false marking a normal frame.
    warpTransport.setOnVideoFrame { buf, pts ->
      if (streamingStateData.decodedVideoForwarding || streamingStateData.surface != null) {
        streamingStateData.videoDecoder?.enqueue(buf, pts)
      }
      if (streamingStateData.encodedVideoForwarding) {
        for (listener in videoListeners) {
          listener.encodedVideoFrameReceived(
              false,
              buf.duplicate(),
              pts,
          )
        }
      }
    }

    // Audio frames reach the decoder only when decoded audio was requested, because
    // setupAudioDecoder creates one only in that case.
    warpTransport.setOnAudioFrame { buf, pts ->
      if (streamingStateData.decodedAudioForwarding) {
        streamingStateData.audioDecoder?.enqueue(false, buf, pts)
      }
      if (streamingStateData.encodedAudioForwarding) {
        for (listener in audioListeners) {
          listener.encodedAudioFrameReceived(false, buf.duplicate(), pts)
        }
      }
    }

    warpTransport.setOnPhotoChunk { data, isFinal -> handlePhotoChunk(data, isFinal) }

    // Send registration
    warpTransport.sendRegistration()
  }

  // ---- Coordination messages ----

  private fun configureSessionSettings() {
    // photoCaptureEnabled is read when registration completes, so changing it after connecting has
    // no effect on this session.
    val sessionSettings =
        SessionSettings.newBuilder()
            .setTimerSettings(
                TimerSettings.newBuilder()
                    .setDoffTimerSec(DOFF_TIMER_SEC)
                    .setInactivityTimerSec(INACTIVITY_TIMER_SEC)
                    .build()
            )
            .setOverrideSettings(
                OverrideSettings.newBuilder()
                    .setAllowFrameCapture(streamingStateData.photoCaptureEnabled)
                    .setBypassDonCheck(BYPASS_DON_CHECK)
                    .build()
            )
            .setApplicationType(ApplicationType.APPLICATION_TYPE_UNKNOWN)
            .setApplicationName(APPLICATION_NAME)
            .setSupportedVersions(
                SupportedVersions.newBuilder()
                    .setMinVersion(VERSION_100)
                    .setMaxVersion(VERSION_100)
                    .build()
            )
            .build()
    // The device's SessionSettings reply is handled by handleSessionSettingsResponse, which
    // reports connected.
    warpTransport.sendCoordinationMessage(
        MessageType.MESSAGE_TYPE_SESSION_SETTINGS.ordinal,
        sessionSettings.toByteArray(),
    )
  }

  // Sent during every stream start. The request is still sent when video is disabled, carrying
  // enabled=false, so the VIDEO_CONFIGURE ack can still arrive.
  private fun configureVideoStream() {
    // Without a registered format nothing is sent, matching startStreamHandshake, which then does
    // not wait for a video ack.
    val videoFormat = streamingStateData.videoFormat ?: return

    // Generate ABR ladders from the configured resolution and frame rate
    val (stepUpLadder, stepDownLadder) =
      AbrLadderGenerator.generateLaddersForWarp(
          videoFormat.width,
          videoFormat.height,
          videoFormat.frameRate,
      )

    // The EIS mode and the ABR ladders are fixed here rather than taken from the registered
    // VideoFormat.
    val videoConfig =
        VideoConfig.newBuilder()
            .setMime(videoFormat.codec.type)
            .setWidth(videoFormat.width)
            .setHeight(videoFormat.height)
            .setBitrate(videoFormat.bitRate)
            .setFrameRate(videoFormat.frameRate)
            .setIFrameInterval(videoFormat.iFrameInterval)
            .setEisMode(EISMode.EIS_MODE_EIS2)
            .setStepUpLadder(stepUpLadder)
            .setStepDownLadder(stepDownLadder)
            .build()

    val configureReq =
        ConfigureVideoStreamRequest.newBuilder()
            .setEnabled(streamingStateData.videoEnabled)
            .setConfig(videoConfig)
            .build()
    warpTransport.sendCoordinationMessage(
        MessageType.MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST.ordinal,
        configureReq.toByteArray(),
    )
  }

  // The audio codec profile is translated by ordinal, which assumes AudioFormat's codecProfile
  // order lines up with the proto AudioCodecProfile numbering.
  private fun configureAudioStream() {
    // A missing audio format sends nothing, and the handshake likewise expects no audio ack in
    // that case.
    val audioFormat = streamingStateData.audioFormat ?: return
    val audioConfig =
        AudioConfig.newBuilder()
            .setMime(MIME_AUDIO_AAC)
            .setSampleRateHz(audioFormat.sampleRate)
            .setBitrateBps(audioFormat.bitRate)
            .setNumberOfChannels(audioFormat.channelCount)
            .setCodecProfile(AudioCodecProfile.forNumber(audioFormat.codecProfile.ordinal))
            .setAudioCaptureProfile(AudioCaptureProfile.VIDEO_CAPTURE)
            .build()

    val configureReq =
        ConfigureAudioStreamRequest.newBuilder()
            .setEnabled(streamingStateData.audioEnabled)
            .setConfig(audioConfig)
            .build()
    warpTransport.sendCoordinationMessage(
        MessageType.MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST.ordinal,
        configureReq.toByteArray(),
    )
  }

  // Send failures are caught and logged at debug level, so teardown paths that call this keep
  // going even when the channel is gone.
  private fun sendControlStreamRequest(action: ControlStreamAction) {
    // Responses are handled in arrival order and correlated with the last
    // action sent.
    lastControlStreamAction = action
    val request = ControlStreamRequest.newBuilder().setAction(action).build()
    try {
      warpTransport.sendCoordinationMessage(
          MessageType.MESSAGE_TYPE_CONTROL_STREAM_REQUEST.ordinal,
          request.toByteArray(),
      )
    } catch (e: Exception) {
      BLog.d(TAG, "sendControlStreamRequest($action) failed: ${e.message}")
    }
  }

  private fun sendVideoStartRequest() {
    // Called from the handshake job after the acks arrive or the timeout fires. Without a video
    // format there is nothing to start.
    val videoFormat = streamingStateData.videoFormat ?: return
    try {
      warpTransport.sendVideoStartRequest(
          videoFormat.width,
          videoFormat.height,
          videoFormat.frameRate,
          videoFormat.bitRate,
          videoFormat.iFrameInterval,
          videoFormat.codec.type,
      )
    } catch (e: Exception) {
      BLog.d(TAG, "sendVideoStartRequest failed: ${e.message}")
    }
  }

  private fun sendVideoEndRequest() {
    try {
      warpTransport.sendVideoEndRequest()
    } catch (e: Exception) {
      BLog.d(TAG, "sendVideoEndRequest failed: ${e.message}")
    }
  }

  private fun sendAudioStartRequest() {
    val audioFormat = streamingStateData.audioFormat ?: return
    try {
      // A bitrate of 0 or less is sent as null, and each request carries the next nonce value.
      warpTransport.sendAudioStartRequest(
          MIME_AUDIO_AAC,
          audioFormat.sampleRate,
          audioFormat.channelCount,
          audioFormat.bitRate.takeIf { it > 0 },
          audioRequestNonce.incrementAndGet(),
      )
    } catch (e: Exception) {
      BLog.d(TAG, "sendAudioStartRequest failed: ${e.message}")
    }
  }

  private fun sendAudioEndRequestIfNeeded() {
    // Guarded by the same condition as sendAudioStartRequest, so an end request is sent only when
    // a start could have been sent. audioEnabled is not checked.
    if (streamingStateData.audioFormat == null) return
    try {
      warpTransport.sendAudioEndRequest()
    } catch (e: Exception) {
      BLog.d(TAG, "sendAudioEndRequest failed: ${e.message}")
    }
  }

  // ---- Decoder lifecycle ----

  private fun setupVideoDecoder() {
    // A decoder is built only when decoded frames are wanted or a preview surface is set.
    // Otherwise any earlier decoder stays in place.
    if (!streamingStateData.decodedVideoForwarding && streamingStateData.surface == null) return
    // The previous decoder is released before it is replaced, so at most one decoder holds codec
    // resources.
    streamingStateData.videoDecoder?.release()
    // Falls back to VideoFormat.defaultFormat when no format is registered. That default then also
    // supplies the width and height used for listener callbacks.
    val videoFormat = streamingStateData.videoFormat ?: VideoFormat.defaultFormat
    val decoder = videoDecoderFactory(videoFormat)
    decoder.isRenderToSurface = streamingStateData.surface != null
    decoder.setPreviewSurface(streamingStateData.surface)

    if (streamingStateData.decodedVideoForwarding) {
      // The decoder may report a null width or height. In that case the configured format's
      // dimensions are passed on instead.
      decoder.setOnDecodedVideoAvailable { buf, w, h, pts ->
        for (listener in videoListeners) {
          listener.decodedVideoFrameReceived(
              buf,
              w ?: videoFormat.width,
              h ?: videoFormat.height,
              pts,
          )
        }
      }
    }
    // Codecs are created and configured before the decoder is published to streamingStateData,
    // where the frame callbacks look it up.
    decoder.ensureCodecsCreated()
    decoder.configure()
    streamingStateData.videoDecoder = decoder
  }

  private fun setupAudioDecoder() {
    // With decoded audio off, no decoder is built and any earlier decoder is left untouched.
    if (!streamingStateData.decodedAudioForwarding) return
    // The previous audio decoder is stopped and released before it is replaced.
    streamingStateData.audioDecoder?.stop()
    // Falls back to AudioFormat.defaultFormat when no format is registered.
    val audioFormat = streamingStateData.audioFormat ?: AudioFormat.defaultFormat
    val decoder = audioDecoderFactory(audioFormat)
    // createDecoder runs before the output callback is attached, and sendEvent calls start only
    // after this method returns.
    decoder.createDecoder()
    decoder.onDecodedAudioAvailable = { audioInfo, pcm, pts ->
      for (listener in audioListeners) {
        listener.decodedAudioFrameReceived(audioInfo, pcm, pts)
      }
    }
    streamingStateData.audioDecoder = decoder
  }

  // ---- Stream start handshake ----

  private fun startStreamHandshake() {
    // A start that is still pending is cancelled, so a second startStreaming never sends the start
    // requests twice for the older attempt.
    handshakeJob?.cancel()
    streamStartFailed.set(false)

    // Must match exactly the conditions under which configureAudioStream sends a request, or the
    // handshake would wait for an ack that never comes and fall through on the timeout.
    val expectsAudioConfigAck =
        (streamingStateData.audioEnabled && streamingStateData.audioFormat != null)

    // The deferreds are created before any request is sent, so even an immediate response finds
    // its ack in the map.
    handshakeAcks = buildMap {
      put(HandshakeAck.CONTROL_START, CompletableDeferred())
      if (streamingStateData.videoFormat != null) {
        put(HandshakeAck.VIDEO_CONFIGURE, CompletableDeferred())
      }
      if (expectsAudioConfigAck) {
        put(HandshakeAck.AUDIO_CONFIGURE, CompletableDeferred())
      }
    }
    // The awaited list is captured now, so a later start that swaps handshakeAcks does not change
    // what this job waits on.
    val awaited = handshakeAcks.values.toList()
    handshakeJob =
        coroutineScope.launch {
          // The timeout result is ignored: after 1500 ms without all acks, the start requests are
          // still sent. Only cancellation by failStreamStart, a stop or terminate prevents them.
          withTimeoutOrNull(CONFIGURE_ACK_TIMEOUT_MS) { awaited.awaitAll() }
          sendVideoStartRequest()
          if (expectsAudioConfigAck) sendAudioStartRequest()
        }

    // Control START goes out first, then the configure requests. Their responses complete the acks
    // that the launched job is waiting on.
    sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_START)
    configureVideoStream()
    if (streamingStateData.audioEnabled) {
      configureAudioStream()
    }
  }

  /**
   * Failure-path twin of the success ack: report a clean stream-start failure and tear down
   * whatever the start path already brought up.
   */
  private fun failStreamStart(code: Int, reason: String, category: Error.ErrorCategory) {
    // Exactly once per stream start: duplicate failure signals are ignored so
    // listeners and teardown frames fire only once.
    if (!streamStartFailed.compareAndSet(false, true)) {
      // A later error for the same start, such as the audio configure failing after video already
      // failed, is only logged.
      BLog.w(TAG, "Ignoring duplicate stream-start failure: code=$code reason=$reason")
      return
    }
    // Cancelling the handshake job keeps the video and audio start requests from going out after
    // the failure.
    handshakeJob?.cancel()
    handshakeJob = null
    val error =
        object : Error {
          override val code: Int = code
          override val msg: String = reason
          override val category: Error.ErrorCategory = category
        }
    for (listener in errorListeners) {
      listener.streamingError(error)
    }
    // Listeners hear the error first, then end requests and a control STOP go to the device, and
    // stoppedStreaming is reported last.
    sendVideoEndRequest()
    sendAudioEndRequestIfNeeded()
    sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_STOP)
    for (listener in lifecycleListeners) {
      listener.stoppedStreaming()
    }
  }

  // ---- EventCoordinator implementation ----

  override fun capturePhoto() {
    sendEvent(StreamingStateFlowEvent.CapturePhoto)
  }

  override fun connect() {
    sendEvent(StateFlowEvent.StartConnection)
  }

  override fun disconnect() {
    sendEvent(StateFlowEvent.StartDisconnect)
  }

  // These setters only store values in streamingStateData. Each is read later, when decoders are
  // set up, requests are built or frames are routed.
  override fun registerAudioStreamingEnabled(enabled: Boolean) {
    streamingStateData.audioEnabled = enabled
  }

  override fun registerCustomAudioFormat(audioFormat: AudioFormat) {
    streamingStateData.audioFormat = audioFormat
  }

  override fun registerCustomPhotoFormat(photoFormat: PhotoFormat) {
    streamingStateData.photoFormat = photoFormat
  }

  override fun registerCustomVideoFormat(videoFormat: VideoFormat) {
    streamingStateData.videoFormat = videoFormat
  }

  override fun registerEventListener(listener: EventListener) {
    BLog.d(TAG, "registerEventListener: ${listener::class.simpleName}")
    // A listener that implements none of these interfaces is dropped silently. One that implements
    // several is added only to the first matching list.
    when (listener) {
      is MetaWearablesDATVideoEventListener -> videoListeners.add(listener)
      is MetaWearablesDATAudioEventListener -> audioListeners.add(listener)
      is MetaWearablesDATPhotoEventListener -> photoListeners.add(listener)
      is MetaWearablesDATHealthEventListener -> healthListeners.add(listener)
      is MetaWearablesDATLifecycleEventListener -> lifecycleListeners.add(listener)
      is MetaWearablesDATErrorEventListener -> errorListeners.add(listener)
    }
  }

  override fun registerPhotoCaptureEnabled(enabled: Boolean) {
    streamingStateData.photoCaptureEnabled = enabled
  }

  override fun registerToReceiveDecodedAudio(enabled: Boolean) {
    streamingStateData.decodedAudioForwarding = enabled
  }

  override fun registerToReceiveDecodedVideo(enabled: Boolean) {
    streamingStateData.decodedVideoForwarding = enabled
  }

  override fun registerToReceiveEncodedVideo(enabled: Boolean) {
    streamingStateData.encodedVideoForwarding = enabled
  }

  override fun registerVideoStreamingEnabled(enabled: Boolean) {
    streamingStateData.videoEnabled = enabled
  }

  // Every public action is dispatched here, and events of any other type fall into the empty else
  // branch and are ignored.
  fun sendEvent(event: Event) {
    BLog.d(TAG, "sendEvent: $event")
    when (event) {
      is StateFlowEvent.StartConnection -> {
        openChannelAndRegister()
      }
      is StateFlowEvent.StartDisconnect -> {
        // Decoders are idled and the device is told to stop, but the channel stays open; only
        // terminate closes it.
        streamingStateData.videoDecoder?.setActive(false)
        streamingStateData.audioDecoder?.stop()
        sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_STOP)
      }
      is StreamingStateFlowEvent.StartStreaming -> {
        // Decoders are built and activated before the handshake, so frames that arrive right after
        // the device starts always find a decoder.
        setupVideoDecoder()
        streamingStateData.videoDecoder?.setActive(true)
        setupAudioDecoder()
        streamingStateData.audioDecoder?.start()
        startStreamHandshake()
      }
      is StreamingStateFlowEvent.StopStreaming -> {
        // A pending handshake is cancelled so that start requests cannot follow the stop. Unlike
        // disconnect, no control STOP is sent here.
        handshakeJob?.cancel()
        streamingStateData.videoDecoder?.setActive(false)
        streamingStateData.audioDecoder?.stop()
        sendVideoEndRequest()
        sendAudioEndRequestIfNeeded()
      }
      is StreamingStateFlowEvent.CapturePhoto -> {
        // A photo capture is requested as a user event. The image comes back as photo chunks that
        // handlePhotoChunk reassembles.
        val userEventRequest =
            UserEventNotification.newBuilder()
                .setUserEventAction(UserEventAction.USER_EVENT_ACTION_REQUEST_PHOTO_CAPTURE)
                .build()
        warpTransport.sendCoordinationMessage(
            MessageType.MESSAGE_TYPE_USER_EVENT_NOTIFICATION.ordinal,
            userEventRequest.toByteArray(),
        )
      }
      else -> {}
    }
  }

  override fun startStreaming() {
    sendEvent(StreamingStateFlowEvent.StartStreaming)
  }

  override fun stopStreaming() {
    sendEvent(StreamingStateFlowEvent.StopStreaming)
  }

  // Full teardown: stop requests go out while the channel is still open, then decoders are
  // released, the channel is closed and all listeners are dropped.
  override fun terminate() {
    BLog.d(TAG, "Terminating")
    handshakeJob?.cancel()
    sendVideoEndRequest()
    sendAudioEndRequestIfNeeded()
    sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_STOP)

    // The video decoder is released while the audio decoder is only stopped. Both references are
    // nulled so the frame callbacks find nothing to enqueue into.
    streamingStateData.videoDecoder?.release()
    streamingStateData.videoDecoder = null
    streamingStateData.audioDecoder?.stop()
    streamingStateData.audioDecoder = null

    // Closing the channel can fire onClosed, so listeners are cleared only after it and may still
    // receive disconnected.
    streamingStateData.mediaStreamChannel?.close()
    streamingStateData.mediaStreamChannel = null

    lifecycleListeners.clear()
    videoListeners.clear()
    audioListeners.clear()
    photoListeners.clear()
    errorListeners.clear()
    healthListeners.clear()
  }

  companion object {
    private const val TAG = "DAT:STREAM:WarpEventCoordinator"

    /**
     * The channel identifier passed to openChannel for the media streaming control channel.
     */
    private const val MEDIA_STREAMING_CONTROL = 51350
    private const val BYPASS_DON_CHECK = true

    /**
     * Sent as the doff and inactivity timer values in seconds, 15 s and 360 s, in SessionSettings.
     */
    private const val DOFF_TIMER_SEC = 15
    private const val INACTIVITY_TIMER_SEC = 360
    private const val APPLICATION_NAME = "DAT"
    private const val VERSION_100 = 100
    private const val MIME_AUDIO_AAC = "audio/aac"

    /**
     * 20 * 1024 * 1024 = 20971520 bytes, the largest capacity the photo buffer may grow to.
     */
    private const val MAX_PHOTO_BUFFER_SIZE = 20 * 1024 * 1024 // 20 MB
    /**
     * 480 * 2 * 1024 = 983040 bytes, allocated once as a direct buffer when the coordinator is
     * created.
     */
    private const val INITIAL_PHOTO_BUFFER_CAPACITY = 480 * 2 * 1024 // 960 KB

    // Upper bound on waiting for all expected handshake acks; the stream start
    // proceeds anyway once it elapses so it doesn't hang.
    private const val CONFIGURE_ACK_TIMEOUT_MS = 1500L
  }
}
