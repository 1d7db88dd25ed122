/*
 * Simulates the stream capability for a mock device. Each request payload is parsed into a start
 * or stop command. A stream flag is guarded by a single lock, and each request gets an OK or error
 * response, with matching started/stopped events pushed through sendStreamEvent. Starting requires
 * camera permission and a RUNNING session. activate() launches a coroutine that watches session
 * state and sends a stopped event on its own if the session enters STOPPED while streaming.
 * deactivate() cancels that watcher and clears both flags.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.stream

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartedEvent
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStoppedEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** CAPABILITY_STREAM handler for mock devices. */
internal class StreamCapabilityHandler(
  private val sessionStateObserver: SessionStateObserver,
  private val isPermissionGranted: (String) -> Boolean,
  private val sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityHandler {
  override val capability: Capability = Capability.CAPABILITY_STREAM
  override val minVersion: Int = 1
  override val maxVersion: Int = 1
  override val requiredPermissions: Set<String> =
      setOf(Permission.CAMERA.androidPermissionName)

  /**
   * Guards active, streamActive and sessionStateJob, which are touched both by request handling
   * and by the collector running on the IO dispatcher.
   */
  private val lock = Any()
  /**
   * active follows only activate/deactivate/resetState, while streamActive follows start and stop
   * requests.
   */
  private var active = false
  private var streamActive = false
  private var sessionStateJob: Job? = null
  private val scope =
      WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

  override fun isActive(): Boolean = synchronized(lock) { active }

  override fun isAvailable(): Boolean = true

  override fun activate() {
    synchronized(lock) {
      active = true
      // Cancels the watcher from an earlier activate() so repeated activation leaves only one
      // collector emitting stop events.
      sessionStateJob?.cancel()
      // Emit a stream-stopped event whenever the session transitions into STOPPED.
      sessionStateJob =
          scope.launch {
            // Seeding with the current value means only a change into STOPPED fires: RUNNING then
            // STOPPED triggers it, but an initial STOPPED value does not.
            var previousState = sessionStateObserver.sessionState.value
            sessionStateObserver.sessionState.collect { current ->
              if (previousState != SessionState.STOPPED &&
                  current == SessionState.STOPPED) {
                sendProactiveStreamStopped()
              }
              previousState = current
            }
          }
    }
  }

  override fun deactivate() {
    synchronized(lock) {
      sessionStateJob?.cancel()
      sessionStateJob = null
    }
    // Called after leaving the synchronized block; resetState takes the same lock itself.
    resetState()
  }

  override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId
    val streamRequest =
        try {
          // A null payload is parsed as empty bytes, giving a request with neither start nor stop
          // set, which lands in the unsupported branch below.
          StreamRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to parse StreamRequestPayload", e)
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid stream request payload",
          )
        }

    return when {
      streamRequest.hasStreamStart() -> handleStreamStart(messageId)
      streamRequest.hasStreamStop() -> handleStreamStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported stream request type")
    }
  }

  private fun handleStreamStart(messageId: String): DwaApiResponse {
    synchronized(lock) {
      // Checks run in this order and the first failure picks the code, so a second start while
      // streaming reports already-active even if permission is also missing.
      if (streamActive) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
            "Stream is already active",
        )
      }
      if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_PERMISSION_DENIED,
            "Camera permission denied",
        )
      }
      if (!isSessionReady()) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
            "Session is not running",
        )
      }
      // Set before leaving the lock so a concurrent start sees it and fails with already-active.
      streamActive = true
    }

    // Emitted after releasing the lock, so the callback never runs while the lock is held.
    emit(StreamEventPayload.newBuilder().setStreamStarted(StreamStartedEvent.getDefaultInstance()).build())

    return capabilityResponse(
        messageId,
        StreamResponsePayload.newBuilder()
            .setStreamStart(StreamStartResponse.newBuilder().setStarted(true).build())
            .build(),
    )
  }

  private fun handleStreamStop(messageId: String): DwaApiResponse {
    synchronized(lock) {
      if (!streamActive) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
            "Stream is not active",
        )
      }
      // Cleared under the lock so that a racing proactive stop or second stop request finds no
      // active stream and sends no duplicate stopped event.
      streamActive = false
    }

    emit(StreamEventPayload.newBuilder().setStreamStopped(StreamStoppedEvent.getDefaultInstance()).build())

    return capabilityResponse(
        messageId,
        StreamResponsePayload.newBuilder()
            .setStreamStop(StreamStopResponse.newBuilder().setStopped(true).build())
            .build(),
    )
  }

  /**
   * Only RUNNING counts as ready; any other session state makes start fail with
   * CAPABILITY_UNAVAILABLE.
   */
  private fun isSessionReady(): Boolean =
      sessionStateObserver.sessionState.value == SessionState.RUNNING

  private fun sendProactiveStreamStopped() {
    synchronized(lock) {
      // With no stream running, a session stop sends nothing, so a stopped event follows only a
      // started one.
      if (!streamActive) {
        return
      }
      streamActive = false
    }
    BLog.d(TAG, "Proactive stream stop because the session stopped")
    emit(StreamEventPayload.newBuilder().setStreamStopped(StreamStoppedEvent.getDefaultInstance()).build())
  }

  /**
   * Clears both flags but leaves sessionStateJob as it is; deactivate() cancels the job before
   * calling this.
   */
  fun resetState() {
    synchronized(lock) {
      active = false
      streamActive = false
    }
  }

  private fun capabilityResponse(messageId: String, payload: StreamResponsePayload): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  private fun emit(payload: StreamEventPayload) {
    sendStreamEvent(payload.toByteArray())
  }

  /**
   * Every error built here is marked non-recoverable with RESPONSE_STATUS_ERROR.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build())
          .build()

  /**
   * Differs from errorResponse by status UNSUPPORTED and a fixed CAPABILITY_UNSUPPORTED code.
   */
  private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build(),
          )
          .build()

  private companion object {
    const val TAG = "StreamCapabilityHandler"
  }
}
