/*
 * Mock remote-session service that answers a client's session start, stop, pause and resume
 * requests over a datax channel while holding a small session state machine (STOPPED, RUNNING,
 * PAUSED) and the active session ID. Incoming buffers go from onReceived to handleMessage, which
 * dispatches on the message-type ordinal to per-request handlers. Each handler parses the
 * protobuf, updates state under stateLock and replies with trySend. Two coroutines collect the
 * device-state tracker's flow: one stops the session when the device is no longer deployed, the
 * other pushes updates to a subscribed channel. Public methods let the device side start pause,
 * resume, stop or input messages itself, and test setters override the start-response contents.
 */
package com.meta.wearable.dat.mockdevice.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.experimental.proto.ExperimentalMessageType
import com.meta.coreux.session.experimental.proto.SessionInput
import com.meta.coreux.session.proto.DeviceState
import com.meta.coreux.session.proto.DeviceStateSubscribeRequest
import com.meta.coreux.session.proto.DeviceStateUnsubscribeRequest
import com.meta.coreux.session.proto.DeviceStateUpdate
import com.meta.coreux.session.proto.MessageType
import com.meta.coreux.session.proto.SessionPause
import com.meta.coreux.session.proto.SessionPauseRequest
import com.meta.coreux.session.proto.SessionPauseResponse
import com.meta.coreux.session.proto.SessionResume
import com.meta.coreux.session.proto.SessionResumeRequest
import com.meta.coreux.session.proto.SessionResumeResponse
import com.meta.coreux.session.proto.SessionStartRequest
import com.meta.coreux.session.proto.SessionStartResponse
import com.meta.coreux.session.proto.SessionStop
import com.meta.coreux.session.proto.SessionStopRequest
import com.meta.coreux.session.proto.SessionStopResponse
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Registered as a datax Service under REMOTE_SESSION_SERVICE and exposes sessionState for
 * SessionStateObserver. The tracker can be injected, so tests can drive don, hinge and power
 * changes that reach both collectors below.
 */
internal class RemoteSessionService(
  private val deviceStateObserver: DeviceStateTracker = DeviceStateTracker(),
) : Service(ServiceId.REMOTE_SESSION_SERVICE), SessionStateObserver {
  /**
   * Holds the log tag, the fixed version code and the version-string validator used by the
   * dwaVersionName setter.
   */
  companion object {
    private const val TAG = "RemoteSessionMockService"
    // Mock dWA version code sent when usesDam=true and the start isn't rejected for SDK version.
    private const val MOCK_DWA_VERSION_CODE = 1L

    // Accepts a non-blank version string like "0.7" or "0.7.4" whose dot-separated segments all
    // parse as integers.
    private fun isNumericDottedVersion(version: String): Boolean =
        version.isNotBlank() && version.split(".").all { it.toIntOrNull() != null }
  }

  /**
   * Set by a successful start and cleared by stop, by a matching disconnect or by an
   * insufficient-SDK start. Null means there is no session, and every stop, pause and resume
   * request is checked against it.
   */
  private var activeSessionId: String? = null
  /**
   * The most recently connected channel, replaced on each onConnected. Device-initiated messages
   * (pause, resume, stop, input) and transitionWithWire send here, while start and stop replies go
   * back on the channel the request arrived on.
   */
  private var currentChannel: RemoteChannel? = null
  /**
   * The single device-state subscriber. A later subscribe from any channel replaces it.
   */
  private var deviceStateChannel: RemoteChannel? = null

  /**
   * Starts STOPPED, and sessionState exposes it read-only to observers.
   */
  private val _sessionState = MutableStateFlow(SessionState.STOPPED)
  override val sessionState: StateFlow<SessionState> = _sessionState.asStateFlow()

  /** DWA launch status for session start responses. Default: DWA_NOT_REQUESTED. */
  @Volatile
  internal var dwaLaunchStatus: SessionStartResponse.DwaLaunchStatus =
      SessionStartResponse.DwaLaunchStatus.DWA_NOT_REQUESTED

  /**
   * Version name sent in SessionStartResponse when usesDam=true. Must be a valid dotted numeric
   * string (e.g. "0.7"); invalid values are ignored.
   */
  @Volatile
  internal var dwaVersionName: String = VersionData.MIN_DWA_VERSION
    set(value) {
      // For example, "0.7.4" is stored. "0.7a" is rejected because "7a" fails toIntOrNull, and
      // "1..2" is rejected because splitting yields an empty segment. A rejected value leaves the
      // previous value in place.
      if (isNumericDottedVersion(value)) {
        field = value
      } else {
        BLog.w(TAG, "Ignoring invalid dwa_version_name \"$value\"; expected a numeric/dotted value like \"0.7\"")
      }
    }

  /**
   * Test-injectable start-response status for SESSION_START_REQUESTs. Defaults to SUCCESS.
   * Use [setNextStartResponseStatus] to override it.
   */
  private val nextStartResponseStatus =
      AtomicReference(SessionStartResponse.Status.SUCCESS)

  /**
   * Test-injectable DWA compatibility status for SESSION_START_REQUESTs. Defaults to
   * DWA_COMPATIBILITY_IN_RANGE.
   */
  private val nextStartResponseDwaCompatibility =
      AtomicReference(SessionStartResponse.DwaCompatibilityStatus.DWA_COMPATIBILITY_IN_RANGE)

  /**
   * Coarse-grained lock that guards session state and channel lifecycle. Message handlers,
   * session-command senders, and connection callbacks synchronize on this before reading or
   * mutating [currentChannel], [deviceStateChannel], [activeSessionId], or [_sessionState], so a
   * disconnect cannot tear through in-flight mutations.
   */
  private val stateLock = Any()

  /**
   * Runs on the IO dispatcher. Both jobs start when the instance is constructed and are cancelled
   * only in onUnregister.
   */
  private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())
  /**
   * Example: donned=false, unfolded=true, powered on gives false, so nothing happens. Folding the
   * glasses then gives true and triggers one stop. Unfolding and folding again produces another
   * true after a false, so stop runs again.
   */
  private val teardownJob: Job =
      scope.launch {
        deviceStateObserver.state
            .map { state ->
              // The session stops once the glasses are both doffed and folded, or powered off.
              // distinctUntilChanged below keeps unrelated updates (e.g. battery level) from
              // re-triggering a stop.
              val isDeviceNoLongerDeployed =
                  (!state.isDonned && !state.isUnfolded) || !state.isPoweredOn
              isDeviceNoLongerDeployed
            }
            .distinctUntilChanged()
            .collect { deviceIsNoLongerDeployed ->
              if (deviceIsNoLongerDeployed) {
                // stop takes stateLock itself and only logs a warning when there is no channel or
                // session, so a true emitted before any start is harmless.
                stop()
              }
            }
      }
  /**
   * Pushes whenever the projected fields change. Power state is not in the projection, so a power
   * change alone sends no update. The pushed contents are read again from the tracker, not from
   * the mapped value.
   */
  private val deviceStatePushJob: Job =
      scope.launch {
        deviceStateObserver.state
            .map { state ->
              CoreUxDeviceState(
                  isDonned = state.isDonned,
                  isUnfolded = state.isUnfolded,
                  batteryLevel = state.batteryLevel,
                  chargingState = state.chargingState,
                  thermalLevel = state.thermalLevel,
              )
            }
            .distinctUntilChanged()
            .collect { pushDeviceStateUpdate() }
      }

  /**
   * Reads each tracker property at call time. The two booleans map onto two-valued enums
   * (donned/doffed, open/closed hinge).
   */
  private fun currentDeviceState(): DeviceState =
      DeviceState.newBuilder()
          .setBatteryLevel(deviceStateObserver.batteryLevel)
          .setChargingState(deviceStateObserver.chargingState.toProtoChargingState())
          .setDonState(
              if (deviceStateObserver.isDonned) {
                DeviceState.DonState.DON_STATE_DONNED
              } else {
                DeviceState.DonState.DON_STATE_DOFFED
              }
          )
          .setHingeState(
              if (deviceStateObserver.isUnfolded) {
                DeviceState.HingeState.HINGE_STATE_OPEN
              } else {
                DeviceState.HingeState.HINGE_STATE_CLOSED
              }
          )
          .setThermalLevel(deviceStateObserver.thermalLevel.toProtoThermalLevel())
          .build()

  /** Handle new connection from client */
  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    // Replaces the channel without touching session state. A later disconnect of the replaced
    // channel is filtered out in onDisconnected.
    synchronized(stateLock) { currentChannel = channel }
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  /** Handle disconnection from client */
  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    synchronized(stateLock) {
      // The subscription is cleared on its own check, so a subscriber that is not the current
      // channel is still dropped when it disconnects.
      if (deviceStateChannel == channel) {
        deviceStateChannel = null
      }
      // Ignore disconnects from stale channels that have already been replaced.
      if (currentChannel == channel) {
        currentChannel = null
        // A disconnect of the current channel resets the session silently. Nothing is sent, and
        // any session ID is forgotten.
        _sessionState.value = SessionState.STOPPED
        activeSessionId = null
      }
    }
    // Logged for every disconnect, stale channels included, and outside the lock.
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  /** Handle incoming messages from client */
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }

  /**
   * After this, device changes neither stop the session nor reach the subscriber.
   */
  override fun onUnregister() {
    teardownJob.cancel()
    deviceStatePushJob.cancel()
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    // Compares the raw buffer type against proto enum ordinals, so the wire type numbers must
    // equal those ordinals.
    when (buffer.type) {
      MessageType.SESSION_START_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_START_REQUEST")
        handleSessionStartRequest(channel, buffer)
      }
      MessageType.SESSION_STOP_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_STOP_REQUEST")
        handleSessionStopRequest(channel, buffer)
      }
      MessageType.SESSION_PAUSE_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_PAUSE_REQUEST")
        handleSessionPauseRequest(buffer)
      }
      MessageType.SESSION_RESUME_REQUEST.ordinal -> {
        BLog.d(TAG, "Received SESSION_RESUME_REQUEST")
        handleSessionResumeRequest(buffer)
      }
      MessageType.DEVICE_STATE_SUBSCRIBE_REQUEST.ordinal -> {
        BLog.d(TAG, "Received DEVICE_STATE_SUBSCRIBE_REQUEST")
        handleDeviceStateSubscribeRequest(channel, buffer)
      }
      MessageType.DEVICE_STATE_UNSUBSCRIBE_REQUEST.ordinal -> {
        BLog.d(TAG, "Received DEVICE_STATE_UNSUBSCRIBE_REQUEST")
        handleDeviceStateUnsubscribeRequest(channel, buffer)
      }
      else -> {
        // Unknown types get an Error.UnknownType reply on the sending channel and a failure
        // analytics event. Session state is not changed.
        val detail = "Unsupported message type: ${buffer.type}"
        BLog.d(TAG, detail)
        channel.trySend(Error.UnknownType)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE)
                .withInternalError(detail),
            detail,
        )
      }
    }
  }

  private fun handleDeviceStateSubscribeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    // The parsed request is discarded. Parsing only checks the bytes, and a protobuf parse failure
    // throws out of onReceived before the subscription changes.
    DeviceStateSubscribeRequest.parseFrom(buffer.bytes)
    // Pushes immediately so the new subscriber gets a snapshot without waiting for the next device
    // change.
    synchronized(stateLock) { deviceStateChannel = channel }
    pushDeviceStateUpdate()
    BLog.d(TAG, "Device-state subscription enabled")
  }

  private fun handleDeviceStateUnsubscribeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    DeviceStateUnsubscribeRequest.parseFrom(buffer.bytes)
    synchronized(stateLock) {
      // An unsubscribe from a channel that is not the subscriber is ignored. The return inside
      // synchronized releases the lock.
      if (deviceStateChannel != channel) {
        return
      }
      deviceStateChannel = null
    }
    BLog.d(TAG, "Device-state subscription disabled")
  }

  private fun handleSessionStartRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val request = SessionStartRequest.parseFrom(buffer.bytes)
    BLog.d(
        TAG,
        "Starting session - " +
            "app: ${request.appId}, sessionId: ${request.sessionId}, name: ${request.sessionName}",
    )
    // Reject the start when the glasses are not worn.
    val isDonnedAtStart = synchronized(stateLock) { deviceStateObserver.isDonned }
    if (!isDonnedAtStart) {
      val detail = "Device not worn - donned=${deviceStateObserver.isDonned}"
      BLog.w(TAG, detail)
      // The rejection carries only status, session ID and launch status, with no compatibility
      // status or version fields.
      val errorResponse =
          SessionStartResponse.newBuilder()
              .setStatus(SessionStartResponse.Status.ERROR_DEVICE_UNAVAILABLE)
              .setSessionId(request.sessionId)
              .setDwaLaunchStatus(dwaLaunchStatus)
              .build()
      val bytes = errorResponse.toByteArray()
      channel.trySend(TypedBuffer(MessageType.SESSION_START_RESPONSE.ordinal, bytes.copyOf()))
      log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_DEVICE_NOT_READY)
              .withInternalError(detail),
          detail,
      )
      return
    }

    // Read the test-injectable statuses for this response.
    val status = nextStartResponseStatus.get()
    val dwaCompatibility = nextStartResponseDwaCompatibility.get()
    // Only ERROR_INSUFFICIENT_SDK_VERSION keeps the session stopped. Any other status, including
    // other error statuses, moves to RUNNING with the request's ID. A start while a session is
    // active replaces the active ID.
    val isInsufficientSdkVersion = status == SessionStartResponse.Status.ERROR_INSUFFICIENT_SDK_VERSION

    synchronized(stateLock) {
      if (isInsufficientSdkVersion) {
        // Keep the state machine honest: a failed start shouldn't move us into RUNNING.
        _sessionState.value = SessionState.STOPPED
        activeSessionId = null
      } else {
        _sessionState.value = SessionState.RUNNING
        activeSessionId = request.sessionId
      }
    }
    val builder =
        SessionStartResponse.newBuilder()
            .setStatus(status)
            .setSessionId(request.sessionId)
            .setDwaLaunchStatus(dwaLaunchStatus)
            .setDwaCompatibilityStatus(dwaCompatibility)
    // Set DWA version fields when the request declared DAM usage and the start wasn't
    // rejected for an insufficient SDK version.
    if (request.usesDam && !isInsufficientSdkVersion) {
      builder.setDwaVersionName(dwaVersionName)
      builder.setDwaVersionCode(MOCK_DWA_VERSION_CODE)
    }
    val mockResponse = builder.build()
    val bytes = mockResponse.toByteArray()
    // The reply goes to the requesting channel, which may differ from currentChannel.
    channel.trySend(TypedBuffer(MessageType.SESSION_START_RESPONSE.ordinal, bytes.copyOf()))
    BLog.d(
        TAG,
        "Sent SESSION_START_RESPONSE with status=${mockResponse.status} for session: ${request.sessionId}",
    )
  }

  private fun handleSessionStopRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val request = SessionStopRequest.parseFrom(buffer.bytes)

    BLog.d(TAG, "Stopping session: ${request.sessionId}")
    synchronized(stateLock) {
      // Also taken when no session is active, since null never equals the request ID. On a
      // mismatch no response is sent and state is unchanged.
      if (activeSessionId != request.sessionId) {
        val detail = "Session ID mismatch: ${request.sessionId} != $activeSessionId"
        BLog.w(TAG, detail)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                .withInternalError(detail),
            detail,
        )
        return
      }

      val sessionStopResponse = SessionStopResponse.newBuilder().setSessionId(request.sessionId).build()
      val bytes = sessionStopResponse.toByteArray()
      // The send and the move to STOPPED happen under one lock hold, so no other handler can
      // observe the state between them.
      channel.trySend(TypedBuffer(MessageType.SESSION_STOP_RESPONSE.ordinal, bytes.copyOf()))

      _sessionState.value = SessionState.STOPPED
      activeSessionId = null
    }

    BLog.d(TAG, "Sent SESSION_STOP_RESPONSE for session: ${request.sessionId}")
  }

  /**
   * The SUCCESS response is built up front but sent only if the RUNNING to PAUSED transition
   * succeeds. On an ID mismatch or wrong state the client gets no reply.
   */
  private fun handleSessionPauseRequest(buffer: TypedBuffer) {
    val request = SessionPauseRequest.parseFrom(buffer.bytes)
    BLog.d(TAG, "Pause requested for session: ${request.sessionId}")
    val response =
        SessionPauseResponse.newBuilder()
            .setSessionId(request.sessionId)
            .setStatus(SessionPauseResponse.Status.SUCCESS)
            .build()
    // transitionWithWire sends on currentChannel, not on the channel this request arrived on.
    if (
        transitionWithWire(
            requestSessionId = request.sessionId,
            from = SessionState.RUNNING,
            to = SessionState.PAUSED,
            wireType = MessageType.SESSION_PAUSE_RESPONSE.ordinal,
            wireBytes = response.toByteArray(),
        )
    ) {
      BLog.d(TAG, "Sent SESSION_PAUSE_RESPONSE for session: ${request.sessionId}")
    }
  }

  /**
   * Mirrors the pause handler: a reply is sent only if the session is PAUSED under the requested
   * ID, and it goes to currentChannel.
   */
  private fun handleSessionResumeRequest(buffer: TypedBuffer) {
    val request = SessionResumeRequest.parseFrom(buffer.bytes)
    BLog.d(TAG, "Resume requested for session: ${request.sessionId}")
    val response =
        SessionResumeResponse.newBuilder()
            .setSessionId(request.sessionId)
            .setStatus(SessionResumeResponse.Status.SUCCESS)
            .build()
    if (
        transitionWithWire(
            requestSessionId = request.sessionId,
            from = SessionState.PAUSED,
            to = SessionState.RUNNING,
            wireType = MessageType.SESSION_RESUME_RESPONSE.ordinal,
            wireBytes = response.toByteArray(),
        )
    ) {
      BLog.d(TAG, "Sent SESSION_RESUME_RESPONSE for session: ${request.sessionId}")
    }
  }

  /**
   * Sends a DeviceStateUpdate with the current device state to the subscribed device-state
   * channel, if any.
   */
  private fun pushDeviceStateUpdate() {
    // The subscriber is read under the lock, and the send happens after the lock is released.
    val channel = synchronized(stateLock) { deviceStateChannel }
    // No subscriber, nothing to push.
    if (channel == null) {
      return
    }
    val update = DeviceStateUpdate.newBuilder().setDeviceState(currentDeviceState()).build()
    val bytes = update.toByteArray()
    channel.trySend(TypedBuffer(MessageType.DEVICE_STATE_UPDATE.ordinal, bytes.copyOf()))
  }

  /**
   * The when expression over the enum has no else branch, so a new ChargingState value will not
   * compile until it is mapped here.
   */
  private fun ChargingState.toProtoChargingState(): DeviceState.ChargingState =
      when (this) {
        ChargingState.CHARGING -> DeviceState.ChargingState.CHARGING_STATE_CHARGING
        ChargingState.NOT_CHARGING -> DeviceState.ChargingState.CHARGING_STATE_NOT_CHARGING
        ChargingState.UNKNOWN -> DeviceState.ChargingState.CHARGING_STATE_UNKNOWN
      }

  /**
   * Exhaustive like the charging mapping, so each ThermalLevel value needs a proto counterpart.
   */
  private fun ThermalLevel.toProtoThermalLevel(): DeviceState.ThermalLevel =
      when (this) {
        ThermalLevel.NONE -> DeviceState.ThermalLevel.THERMAL_LEVEL_NONE
        ThermalLevel.LIGHT -> DeviceState.ThermalLevel.THERMAL_LEVEL_LIGHT
        ThermalLevel.MODERATE -> DeviceState.ThermalLevel.THERMAL_LEVEL_MODERATE
        ThermalLevel.SEVERE -> DeviceState.ThermalLevel.THERMAL_LEVEL_SEVERE
        ThermalLevel.CRITICAL -> DeviceState.ThermalLevel.THERMAL_LEVEL_CRITICAL
        ThermalLevel.EMERGENCY -> DeviceState.ThermalLevel.THERMAL_LEVEL_EMERGENCY
        ThermalLevel.SHUTDOWN -> DeviceState.ThermalLevel.THERMAL_LEVEL_SHUTDOWN
        ThermalLevel.UNKNOWN -> DeviceState.ThermalLevel.THERMAL_LEVEL_UNKNOWN
      }

  /**
   * Data-class equality is what distinctUntilChanged compares. Only these five fields decide
   * whether a push happens.
   */
  private data class CoreUxDeviceState(
      val isDonned: Boolean,
      val isUnfolded: Boolean,
      val batteryLevel: Int,
      val chargingState: ChargingState,
      val thermalLevel: ThermalLevel,
  )

  /**
   * Atomically sends a [wireType] message with [wireBytes] and transitions [from] -> [to] if the
   * current session is [requestSessionId] and its state matches [from], otherwise returns false.
   *
   * @param requestSessionId The session ID being operated on
   * @param from The expected current state (must match to proceed)
   * @param to The target state after a successful send
   * @param wireType The message type to send
   * @param wireBytes The serialized message to send
   * @return true if message was sent and state changed, false otherwise
   */
  private fun transitionWithWire(
      requestSessionId: String,
      from: SessionState,
      to: SessionState,
      wireType: Int,
      wireBytes: ByteArray,
  ): Boolean {
    /**
     * The ID check, state check, send and transition all run under one lock hold, so concurrent
     * pause, resume and stop calls cannot interleave.
     */
    return synchronized(stateLock) {
      // A null active session also fails here, with a mismatch log and analytics event.
      if (activeSessionId != requestSessionId) {
        val detail = "Session ID mismatch: $requestSessionId != $activeSessionId"
        BLog.w(TAG, detail)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                .withInternalError(detail),
            detail,
        )
        return false
      }

      // Validate the current state
      val currentState = _sessionState.value
      // A wrong state fails with a warning only, and no analytics event is recorded.
      if (currentState != from) {
        BLog.w(TAG, "Cannot transition from $currentState (expected $from)")
        return false
      }

      // Send, then transition
      val channel = currentChannel ?: return false
      channel.trySend(TypedBuffer(wireType, wireBytes.copyOf()))

      // The state changes only after trySend, and trySend's result is not checked here.
      _sessionState.value = to
      true
    }
  }

  /**
   * Device-initiated pause. The ID is read, the lock is released, and transitionWithWire re-checks
   * it, so a stop in between makes the call fail without sending.
   */
  fun pause() {
    val sessionId = synchronized(stateLock) { activeSessionId }
    if (sessionId == null) {
      BLog.w(TAG, "Cannot pause - no active session")
      return
    }

    // SessionPause is a different message type from the SESSION_PAUSE_RESPONSE sent when the
    // client requests a pause.
    val pauseBytes = SessionPause.newBuilder().setSessionId(sessionId).build().toByteArray()
    if (
        transitionWithWire(
            requestSessionId = sessionId,
            from = SessionState.RUNNING,
            to = SessionState.PAUSED,
            wireType = MessageType.SESSION_PAUSE.ordinal,
            wireBytes = pauseBytes,
        )
    ) {
      BLog.d(TAG, "Sent SESSION_PAUSE for session: $sessionId")
    }
  }

  /**
   * Device-initiated resume. It follows the same read-then-recheck pattern as pause, requires
   * PAUSED, and sends SESSION_RESUME.
   */
  fun resume() {
    val sessionId = synchronized(stateLock) { activeSessionId }
    if (sessionId == null) {
      BLog.w(TAG, "Cannot resume - no active session")
      return
    }

    val resumeBytes = SessionResume.newBuilder().setSessionId(sessionId).build().toByteArray()
    if (
        transitionWithWire(
            requestSessionId = sessionId,
            from = SessionState.PAUSED,
            to = SessionState.RUNNING,
            wireType = MessageType.SESSION_RESUME.ordinal,
            wireBytes = resumeBytes,
        )
    ) {
      BLog.d(TAG, "Sent SESSION_RESUME for session: $sessionId")
    }
  }

  /**
   * Sends a gesture input on currentChannel while the session is RUNNING or PAUSED. It does not
   * change session state.
   */
  fun sendSessionInput(
      source: SessionInput.Source,
      gesture: SessionInput.Gesture,
      actuator: SessionInput.Actuator,
  ) {
    val channel = synchronized(stateLock) {
      val ch = currentChannel
      // The return inside synchronized leaves sendSessionInput entirely. Both a missing channel
      // and STOPPED skip the send.
      if (ch == null || _sessionState.value == SessionState.STOPPED) {
        BLog.w(TAG, "Cannot send session input - no active session or channel")
        return
      }
      ch
    }

    val input =
        SessionInput.newBuilder()
            .setSource(source)
            .setGesture(gesture)
            .setActuator(actuator)
            .setTimestampMs(System.currentTimeMillis())
            .build()
    val bytes = input.toByteArray()
    // The type comes from the experimental enum's ordinal, not from MessageType. The timestamp is
    // wall-clock milliseconds at build time.
    channel.trySend(TypedBuffer(ExperimentalMessageType.SESSION_INPUT.ordinal, bytes.copyOf()))
    BLog.d(TAG, "Sent SESSION_INPUT: source=$source, gesture=$gesture, actuator=$actuator")
    // Recorded as a success regardless of whether trySend delivered.
    log(true, WearablesSDKMockServiceEventType.HANDLE_MESSAGE)
  }

  /**
   * Overrides the status returned in subsequent SESSION_START_RESPONSEs. Use from tests to drive
   * negative paths like ERROR_INSUFFICIENT_SDK_VERSION.
   */
  internal fun setNextStartResponseStatus(status: SessionStartResponse.Status) {
    nextStartResponseStatus.set(status)
  }

  /** Overrides the DWA compatibility status returned in subsequent SESSION_START_RESPONSEs. */
  internal fun setNextStartResponseDwaCompatibility(status: SessionStartResponse.DwaCompatibilityStatus) {
    nextStartResponseDwaCompatibility.set(status)
  }

  /**
   * User-initiated stop. Sends [com.meta.coreux.session.proto.SessionStop] to notify the running
   * app to exit cleanly.
   */
  fun stop() {
    // Works from RUNNING or PAUSED. The whole check, send and reset happen under the lock.
    // Device-state teardown calls this too.
    synchronized(stateLock) {
      val channel = currentChannel
      val sessionId = activeSessionId
      // Requires both a channel and a session ID, and a state other than STOPPED. Otherwise it
      // returns with a warning and sends nothing.
      if (channel == null || sessionId == null || _sessionState.value == SessionState.STOPPED) {
        BLog.w(TAG, "Cannot stop - no active session or channel")
        return
      }

      val from = _sessionState.value
      BLog.d(TAG, "User-initiated stop: $from -> STOPPED")

      val stopBytes = SessionStop.newBuilder().setSessionId(sessionId).build().toByteArray()
      // Sends SESSION_STOP, not a stop response, and then clears the session locally without
      // waiting for a reply.
      channel.trySend(TypedBuffer(MessageType.SESSION_STOP.ordinal, stopBytes.copyOf()))

      _sessionState.value = SessionState.STOPPED
      activeSessionId = null

      BLog.d(TAG, "Sent SESSION_STOP (user-initiated) for session: $sessionId")
    }
  }

  /**
   * Convenience method to toggle the session state
   *
   * Note: the state is checked and then acted on separately; a concurrent stop or pause/resume in
   * between makes the following [transitionWithWire] call fail without sending.
   */
  fun togglePause() {
    // The return in the STOPPED branch exits togglePause itself, so neither pause nor resume is
    // called.
    val shouldPause =
        synchronized(stateLock) {
          when (_sessionState.value) {
            SessionState.RUNNING -> true
            SessionState.PAUSED -> false
            SessionState.STOPPED -> {
              BLog.w(TAG, "Cannot togglePause - session is stopped")
              return
            }
          }
        }
    if (shouldPause) {
      pause()
    } else {
      resume()
    }
  }
}
