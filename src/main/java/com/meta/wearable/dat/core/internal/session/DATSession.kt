package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Maintains reactive state for a single glasses session.
 *
 * All [StateFlow]s and [SharedFlow]s are safe to collect from any coroutine context.
 *
 * @param deviceManager used to fetch device metadata (firmware info) for session analytics
 * @param initialId the initial session identifier
 * @property device the glasses device this session is bound to
 */
internal class DATSession(
    private val deviceManager: DeviceManager,
    initialId: String,
    val device: DeviceIdentifier,
) {
  companion object {
    private const val TAG = "DAT:CORE:DATSession"
  }

  /** Current session identifier; replaced by [resetSessionId]. */
  @Volatile
  var id: String = initialId
    private set

  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  /**
   * Errors are kept in a 16-slot buffer and the oldest are dropped when it is full, so tryEmit
   * never suspends. With no replay, errors emitted while nothing is collecting are lost.
   */
  private val _errors =
      MutableSharedFlow<SessionError>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val errors: SharedFlow<SessionError> = _errors.asSharedFlow()

  private val _dwaVersionName = MutableStateFlow<String?>(null)
  val dwaVersionName: StateFlow<String?> = _dwaVersionName.asStateFlow()

  private val _dwaVersionCode = MutableStateFlow(0L)
  val dwaVersionCode: StateFlow<Long> = _dwaVersionCode.asStateFlow()

  /** Mutable set of [SessionHandle]s created from this session across capability starts. */
  private val sessionHandles: MutableSet<SessionHandle> = CopyOnWriteArraySet()

  /**
   * Registers [sessionHandle]. Returns `true` if it is the first handle, `false` if a prior handle
   * already exists.
   */
  internal fun addCapabilitySession(sessionHandle: SessionHandle): Boolean {
    // Adding a handle that is already registered leaves the set unchanged. The result depends only
    // on whether the set was empty beforehand.
    val isFirst = sessionHandles.isEmpty()
    sessionHandles.add(sessionHandle)
    return isFirst
  }

  /** Removes [sessionHandle]. Returns `true` if no handles remain. */
  internal fun removeCapabilitySession(sessionHandle: SessionHandle): Boolean {
    sessionHandles.remove(sessionHandle)
    return sessionHandles.isEmpty()
  }

  /** Emits a non-terminal [error] to [errors] without affecting session state. */
  internal fun emitError(error: SessionError) {
    BLog.w(TAG, "Session channel non-terminal error: $error")
    _errors.tryEmit(error)
  }

  /** Updates the DWA version info. */
  internal fun onDwaVersionReceived(name: String, code: Long) {
    _dwaVersionName.value = name
    _dwaVersionCode.value = code
  }

  internal fun onStateUpdate(sessionId: String, state: DeviceSessionState) {
    // A late update carrying an earlier session id, arriving after resetSessionId, is dropped so
    // it cannot move the new session's state.
    if (sessionId != id) {
      BLog.d(TAG, "Ignoring state update for mismatched session $sessionId")
      return
    }

    // The previous state is read before the overwrite so the analytics event can report the
    // transition.
    val prev = _state.value
    _state.value = state

    val senderState = sessionStateToAnalyticsState(state)
    val sessionPrevState = sessionStateToAnalyticsState(prev)
    val deviceMetadata = deviceManager.getDeviceMetadata(device)
    val sessionFirmwareBuild = deviceMetadata?.firmwareInfo

    val stateEvent =
        WearablesSDKSessionEvent(device.identifier, senderState, Analytics)
            .setSessionId(id)
            .setPreviousSessionState(sessionPrevState)
            .setDeviceSocBuildVersion(sessionFirmwareBuild)
            .apply {
              // An empty name or a code of 0 is treated as unknown and left off the event.
              _dwaVersionName.value?.takeIf { it.isNotEmpty() }?.let { setDwaVersionName(it) }
              if (_dwaVersionCode.value != 0L) {
                // The code is clamped to Int, so 3000000000 is logged as 2147483647.
                setDwaVersionCode(_dwaVersionCode.value.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
              }
            }
    stateEvent.log()
  }

  internal fun processError(error: SessionError) {
    BLog.e(TAG, "Session channel error: $error")
    _errors.tryEmit(error)
    // The copy-on-write set iterates over a snapshot, so handles can change the set while being
    // stopped.
    sessionHandles.forEach { it.stop() }
    // The state is set directly, so unlike stopSession no analytics event is logged for this
    // STOPPED transition.
    _state.value = DeviceSessionState.STOPPED
  }

  /**
   * Resets this session to a new ID and returns it to IDLE state, allowing it to be reused for a
   * new connection after a prior session transitioned to STOPPED.
   *
   * If the current [_state] is not IDLE or STOPPED, a warning is logged and the reset still
   * proceeds.
   */
  internal fun resetSessionId(newId: String) {
    if (_state.value != DeviceSessionState.STOPPED && _state.value != DeviceSessionState.IDLE) {
      BLog.w(TAG, "Resetting session ID from a stale active state: ${_state.value}")
    }
    _state.value = DeviceSessionState.IDLE
    id = newId
  }

  internal fun stopSession() {
    // The update goes through onStateUpdate with the current id, so it always passes the id check
    // and logs an event.
    onStateUpdate(id, DeviceSessionState.STOPPED)
  }
}
