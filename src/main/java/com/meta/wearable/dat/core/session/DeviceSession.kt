/*
 * Drives one wearable device connection through the states IDLE, STARTING, STARTED or PAUSED,
 * STOPPING and STOPPED, and keeps the capabilities attached to it. start() checks the device
 * metadata, then opens a SessionHandle on a coroutine. Collectors follow the handle's state and
 * error flows and the device's thermal level, and feed the public state and errors flows. Every
 * path that ends the session goes through the same two steps. beginStopLocked drains capabilities,
 * cancels jobs and the scope while holding the lock, and finishStop closes what was drained
 * outside it. A session that reaches STOPPED cannot be started again, because start() accepts only
 * IDLE.
 */
package com.meta.wearable.dat.core.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.session.ConnectionTelemetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.DwaHeartbeatMonitor
import com.meta.wearable.dat.core.internal.session.SessionError
import com.meta.wearable.dat.core.internal.session.SessionHandle
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.session.logSessionError
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Represents the lifecycle of an active connection to a specific wearable device.
 *
 * Each [DeviceSession] manages its own coroutine scope and maintains the state of capabilities
 * linked to its device. When a [stop] is triggered, the scope is canceled, ensuring all background
 * work is cleanly torn down.
 *
 * @property device The identifier of the associated device
 */
public class DeviceSession
/**
 * The coroutineScope is owned by the session and is canceled on every stop, so it must not be
 * shared with work that has to outlive the session. onStopped is invoked while the session lock is
 * held.
 */
internal constructor(
    internal val device: DeviceIdentifier,
    internal val sessionId: String,
    private val coroutineScope: CoroutineScope,
    internal val sessionManager: SessionManager,
    private val onStopped: (DeviceIdentifier) -> Unit,
    private val connectionTelemetry: ConnectionTelemetry = ConnectionTelemetry(device),
    public val deviceInfo: StateFlow<Device> = MutableStateFlow(Device("")),
) {

  // Each instance built through this constructor gets a fresh random sessionId, used to tag error
  // analytics.
  internal constructor(
      device: DeviceIdentifier,
      sessionManager: SessionManager,
      onStopped: (DeviceIdentifier) -> Unit,
      connectionTelemetry: ConnectionTelemetry = ConnectionTelemetry(device),
      deviceInfo: StateFlow<Device> = MutableStateFlow(Device("")),
  ) : this(
      device = device,
      sessionId = UUID.randomUUID().toString(), // random UUID generated per DeviceSession instance.
      coroutineScope = WearableCoroutineScopes.applicationScope(WearableDispatchers.io()),
      sessionManager = sessionManager,
      onStopped = onStopped,
      connectionTelemetry = connectionTelemetry,
      deviceInfo = deviceInfo,
  )

  // Guards _state transitions, capabilities, sessionHandle, the monitoring jobs and
  // hasTerminalChannelError; capabilityFactories is accessed without it.
  private val lock = Any()
  // Fed by the heartbeat callback passed to startSession, and stopped in beginStopLocked.
  internal val heartbeatMonitor = DwaHeartbeatMonitor(coroutineScope)

  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  public val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  // All emitters use tryEmit, which never suspends. With no subscriber an emission is dropped, and
  // with a slow subscriber the 17th pending error evicts the oldest. There is no replay, so
  // subscribe before start() to see preflight errors.
  private val _errors =
      MutableSharedFlow<DeviceSessionError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  public val errors: SharedFlow<DeviceSessionError> = _errors.asSharedFlow()

  // Assigned only after startSession returns while the session is not stopping; cleared by
  // beginStopLocked.
  private var sessionHandle: SessionHandle? = null
  private val capabilities = mutableMapOf<KClass<*>, Closeable>()
  private val capabilityFactories = mutableMapOf<KClass<*>, CapabilityFactory<*, *>>()

  private var sessionStateJob: Job? = null
  private var sessionErrorJob: Job? = null
  private var deviceStateJob: Job? = null

  // Set when the channel reports a start or stop error. While set, a following disconnect or
  // external termination does not add a generic DEVICE_DISCONNECTED or SESSION_ENDED_BY_DEVICE
  // error on top of the specific one.
  private var hasTerminalChannelError: Boolean = false

  /**
   * Returns `null` if the device is currently connectable; otherwise a short failure-reason tag
   * (`no_device`, `incompatible_device`, `device_disconnected`) identifying why a connect attempt
   * cannot proceed.
   */
  private fun connectPreflightFailureReason(): String? {
    // Checks run in order, so missing metadata wins over the others; a compatible device whose
    // link is not CONNECTED yields "device_disconnected".
    val metadata = sessionManager.getDeviceMetadata(device)
    return when {
      metadata == null -> "no_device"
      metadata.compatibility != DeviceCompatibility.COMPATIBLE -> "incompatible_device"
      metadata.linkState != LinkState.CONNECTED -> "device_disconnected"
      else -> null
    }
  }

  // Runs on the session scope, launched by start() after the state became STARTING.
  private fun connectToDevice() {
    // State is already STARTING and flowDidBegin(CONNECT) has already fired in start().

    // Start monitoring device state to detect thermal emergencies immediately.
    synchronized(lock) {
      // Skipped if stop() already ran between start() and this coroutine, since the scope would
      // already be canceled.
      if (_state.value != DeviceSessionState.STOPPED && _state.value != DeviceSessionState.STOPPING)
          monitorDeviceState()
    }

    try {
      // startSession is called without the lock, so stop() can proceed on another thread while it
      // is in progress; the result is rechecked below.
      val handle =
          sessionManager.startSession(
              device,
              { handleExternalTermination() },
              { event: HeartbeatEvent -> heartbeatMonitor.onHeartbeatReceived(event) },
          )
      synchronized(lock) {
        // A stop that happened during startSession never saw this handle, so it is stopped here
        // instead of being stored, and nothing is monitored.
        if (_state.value == DeviceSessionState.STOPPED ||
            _state.value == DeviceSessionState.STOPPING) {
          handle.stop()
          return
        }
        sessionHandle = handle
        // Lets the manager call handleSessionReconnected when this handle's session is
        // re-established.
        sessionManager.registerReconnectHandler(device, handle, ::handleSessionReconnected)
      }

      // Both collectors are launched after the lock is released; they run on the session scope and
      // end when beginStopLocked cancels their jobs.
      monitorSessionState(handle)
      monitorDeviceSessionErrors(handle)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to start session for device $device: ${e.message}")

      // The return inside the block exits connectToDevice without reaching finishStop, which is
      // correct because the concurrent stop already did that work.
      synchronized(lock) {
        if (_state.value == DeviceSessionState.STOPPED ||
            _state.value == DeviceSessionState.STOPPING) {
          return
        }
        _errors.tryEmit(DeviceSessionError.UNEXPECTED_ERROR)
        connectionTelemetry.flowDidFail(ConnectionTelemetry.Flow.CONNECT, "start_error_generic")
        beginStopLocked()
      }
        .also { finishStop(it) }
    }
  }

  /**
   * PHASE 1 (Locked): Forces the session into the STOPPING state and clears critical references.
   * Cancels background monitoring jobs (state/error collectors, heartbeat monitor) and transitions
   * `_state` to STOPPING synchronously, so that a concurrent [start] or [stop] is rejected.
   *
   * If any capabilities were registered, it marks a `stop_capabilities` point on the STOP flow;
   * the drained capabilities are closed later in [finishStop].
   *
   * @return A pair of the drained capabilities to be closed and the session handle to be stopped,
   *   so that side effects are performed outside the synchronized block.
   */
  private fun beginStopLocked(): Pair<List<Closeable>, SessionHandle?> {
    // Mark as STOPPING immediately to block any reentrant calls to stop()
    _state.value = DeviceSessionState.STOPPING

    // Runs first so no heartbeat handling continues while the rest of the teardown happens.
    heartbeatMonitor.stop()

    // The map is copied and cleared under the lock, so later getCapability calls return null even
    // before the copies are closed.
    val caps = capabilities.values.toList()
    capabilities.clear()
    if (caps.isNotEmpty()) {
      connectionTelemetry.markFlowPoint(ConnectionTelemetry.Flow.STOP, "stop_capabilities")
    }

    sessionStateJob?.cancel()
    sessionStateJob = null
    sessionErrorJob?.cancel()
    sessionErrorJob = null
    deviceStateJob?.cancel()
    deviceStateJob = null

    val handle = sessionHandle
    sessionHandle = null

    // Called before the state reaches STOPPED, still under the lock.
    onStopped(device)

    // Now transition to final STOPPED terminal state
    _state.value = DeviceSessionState.STOPPED
    // Cleared so stale channel-error suppression does not carry into any later use of the flag.
    hasTerminalChannelError = false
    connectionTelemetry.flowDidSucceed(ConnectionTelemetry.Flow.STOP)

    // Cancel the scope to guarantee all background work is torn down immediately
    coroutineScope.cancel()

    // Closing capabilities and stopping the handle are left to finishStop, so that code runs
    // without holding the lock.
    return caps to handle
  }

  /**
   * PHASE 2 (Unlocked): Closes the drained capabilities and stops the session handle. Runs outside
   * the [lock].
   */
  private fun finishStop(pending: Pair<List<Closeable>, SessionHandle?>) {
    val (caps, handle) = pending
    // Each close failure is logged and swallowed, so one failing capability does not keep the
    // rest, or the handle, from being released.
    caps.forEach { capability ->
      try {
        capability.close()
      } catch (e: Exception) {
        BLog.e(TAG, "Error closing capability: ${e.message}")
      }
    }

    handle?.stop()
  }

  // Invoked by the session manager when the session ends from outside; a no-op if this side is
  // already stopping.
  private fun handleExternalTermination() {
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED || _state.value == DeviceSessionState.STOPPING)
          return
      BLog.d(TAG, "Session externally terminated for device $device")
      // If a terminal channel error was already emitted, it stands as the reason and no second
      // error is added.
      if (!hasTerminalChannelError) {
        _errors.tryEmit(DeviceSessionError.SESSION_ENDED_BY_DEVICE)
      }
      beginStopLocked()
    }
      .also { finishStop(it) }
  }

  private fun handleSessionReconnected() {
    val capabilities =
        synchronized(lock) {
          // PAUSED and every non-started state skip restoration.
          if (_state.value != DeviceSessionState.STARTED) return
          // Only entries that implement Capability are notified; plain Closeables registered
          // through addCapability are not.
          this.capabilities.values.filterIsInstance<Capability>()
        }

    // Callbacks run outside the lock, so a capability may call back into this session without
    // deadlocking, and one failure does not stop the others.
    capabilities.forEach { capability ->
      try {
        capability.onSessionReconnected()
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to restore capability after session reconnect", e)
      }
    }
  }

  // Called for each distinct thermal level from the deviceInfo collector, including its current
  // value on first collection.
  private fun handleThermalLevel(thermalLevel: ThermalLevel) {
    val pending =
        synchronized(lock) {
          if (_state.value == DeviceSessionState.STOPPED ||
              _state.value == DeviceSessionState.STOPPING)
              return

          // Thresholds rely on ThermalLevel ordering and are tested from highest to lowest.
          // SHUTDOWN or above stops the session, EMERGENCY emits THERMAL_EMERGENCY only, CRITICAL
          // emits THERMAL_CRITICAL, and anything lower does nothing.
          if (thermalLevel >= ThermalLevel.SHUTDOWN) {
            BLog.w(TAG, "Thermal shutdown for $device → stopping session")
            _errors.tryEmit(DeviceSessionError.THERMAL_EMERGENCY)
            // Moves telemetry from CONNECT to STOP the same way stop() does, since this is a
            // session-ending stop.
            connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.CONNECT)
            connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.STOP)
            beginStopLocked()
          } else {
            if (thermalLevel >= ThermalLevel.EMERGENCY) {
              _errors.tryEmit(DeviceSessionError.THERMAL_EMERGENCY)
            } else if (thermalLevel >= ThermalLevel.CRITICAL) {
              _errors.tryEmit(DeviceSessionError.THERMAL_CRITICAL)
            } else {
              // Lower thermal levels are ignored
            }
            // A null result means there is nothing to finish outside the lock.
            null
          }
        }
    pending?.let { finishStop(it) }
  }

  // Start and stop failures count as terminal; pause, resume and DWA compatibility errors are
  // mid-session and do not set hasTerminalChannelError.
  private fun isTerminalChannelError(error: SessionError): Boolean =
      when (error) {
        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE,
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> false
        SessionError.START_ERROR_GENERIC,
        SessionError.START_ERROR_UNAUTHORIZED,
        SessionError.START_ERROR_DEVICE_UNAVAILABLE,
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED,
        SessionError.START_ERROR_DWA_UNAVAILABLE,
        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION,
        SessionError.STOP_ERROR_GENERIC,
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE -> true
      }

  // Several internal errors collapse to UNEXPECTED_ERROR, and every *_SESSION_UNAVAILABLE error
  // except the start variant becomes SESSION_ENDED_BY_DEVICE.
  private fun mapToPublicError(error: SessionError): DeviceSessionError =
      when (error) {
        SessionError.START_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.START_ERROR_UNAUTHORIZED -> DeviceSessionError.CAPABILITY_DENIED
        SessionError.START_ERROR_DEVICE_UNAVAILABLE -> DeviceSessionError.NO_ELIGIBLE_DEVICE
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED
        SessionError.START_ERROR_DWA_UNAVAILABLE -> DeviceSessionError.DWA_UNAVAILABLE
        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION ->
            DeviceSessionError.INSUFFICIENT_SDK_VERSION
        SessionError.STOP_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
        SessionError.PAUSE_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.PAUSE_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
        SessionError.RESUME_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.RESUME_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE -> DeviceSessionError.DWA_OUT_OF_STU_RANGE
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> DeviceSessionError.SESSION_ENDED_BY_DEVICE
      }

  /**
   * Map a raw [SessionError] to the connection flow and failure tag for telemetry. Mid-session
   * pause/resume errors and DWA compatibility errors return null and are not reported as flow
   * failures.
   */
  private fun connectionFailureFor(error: SessionError): Pair<ConnectionTelemetry.Flow, String>? =
      when (error) {
        SessionError.START_ERROR_GENERIC ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_generic"
        SessionError.START_ERROR_UNAUTHORIZED ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_unauthorized"
        SessionError.START_ERROR_DEVICE_UNAVAILABLE ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_device_unavailable"
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            ConnectionTelemetry.Flow.CONNECT to "dat_app_update_required"
        SessionError.START_ERROR_DWA_UNAVAILABLE ->
            ConnectionTelemetry.Flow.CONNECT to "dwa_unavailable"
        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION ->
            ConnectionTelemetry.Flow.CONNECT to "insufficient_sdk_version"
        SessionError.STOP_ERROR_GENERIC ->
            ConnectionTelemetry.Flow.STOP to "stop_error_generic"
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE ->
            ConnectionTelemetry.Flow.STOP to "stop_error_session_unavailable"
        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE,
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE -> null
      }

  // Errors are forwarded but never stop the session here; stopping is left to the state collector
  // or external termination.
  private fun monitorDeviceSessionErrors(handle: SessionHandle) {
    sessionErrorJob =
        coroutineScope.launch {
          handle.errors.collect { error ->
            BLog.d(TAG, "Session error received from DATSession: $error")
            val publicError = mapToPublicError(error)

            // The flag is set before the public error is emitted.
            if (isTerminalChannelError(error)) {
              synchronized(lock) { hasTerminalChannelError = true }
            }
            _errors.tryEmit(publicError)

            // Logs the session state at the time the error arrives, alongside the mapped public
            // error and the raw internal one.
            logSessionError(
                device,
                sessionId,
                _state.value,
                DatErrorAnalytics.fromDatError(publicError)
                    .withInternalError("Session channel error: $error"),
            )

            // Report the connection flow failure for this error, if any.
            connectionFailureFor(error)?.let { (flow, tag) ->
              connectionTelemetry.flowDidFail(flow, tag)
            }
          }
        }
  }

  /**
   * Monitors the device's thermal level to catch thermal emergencies. Monitoring starts while the
   * session is still STARTING.
   */
  private fun monitorDeviceState() {
    deviceStateJob =
        coroutineScope.launch {
          // distinctUntilChanged means other deviceInfo updates with an unchanged thermal level do
          // not re-emit thermal errors.
          deviceInfo
              .map { it.thermalLevel }
              .distinctUntilChanged()
              .collect { thermalLevel -> handleThermalLevel(thermalLevel) }
        }
  }

  private fun monitorSessionState(handle: SessionHandle) {
    sessionStateJob =
        coroutineScope.launch {
          // Local to this collector, so it tracks only this handle's history.
          var hasSeenNonStopped = false
          handle.state.collect { state ->
            BLog.d(TAG, "Internal session state changed to: $state")
            val pending: Pair<List<Closeable>, SessionHandle?>? =
                synchronized(lock) {
                  when (state) {
                    DeviceSessionState.STARTED -> {
                      hasSeenNonStopped = true
                      // Cleared on each STARTED so a later disconnect reports DEVICE_DISCONNECTED
                      // again.
                      hasTerminalChannelError = false
                      // Reported on every STARTED, including a resume after PAUSED.
                      connectionTelemetry.flowDidSucceed(ConnectionTelemetry.Flow.CONNECT)
                      // A repeated STARTED, or one arriving during STOPPING, leaves the public
                      // state unchanged.
                      if (_state.value == DeviceSessionState.STARTING ||
                          _state.value == DeviceSessionState.PAUSED) {
                        _state.value = DeviceSessionState.STARTED
                      }
                      null
                    }
                    DeviceSessionState.PAUSED -> {
                      hasSeenNonStopped = true
                      // PAUSED is mirrored only from STARTED; a PAUSED seen while still STARTING
                      // is not reflected.
                      if (_state.value == DeviceSessionState.STARTED) {
                        _state.value = DeviceSessionState.PAUSED
                      }
                      null
                    }
                    DeviceSessionState.STOPPED -> {
                      // A handle's state flow may start at STOPPED; tearing down on that value
                      // would end the session before it began.
                      if (!hasSeenNonStopped) {
                        // Ignore STOPPED states emitted before the session has been established.
                        BLog.d(
                            TAG,
                            "Ignoring initial STOPPED state before session is established",
                        )
                        return@collect
                      }

                      if (_state.value == DeviceSessionState.STOPPED ||
                          _state.value == DeviceSessionState.STOPPING) {
                        return@collect
                      }

                      // Emit DEVICE_DISCONNECTED if no specific channel error preceded this
                      if (!hasTerminalChannelError) {
                        _errors.tryEmit(DeviceSessionError.DEVICE_DISCONNECTED)
                      }

                      beginStopLocked()
                    }
                    // These internal states do not change the public state.
                    DeviceSessionState.IDLE,
                    DeviceSessionState.STARTING,
                    DeviceSessionState.STOPPING -> null
                  }
                }
            pending?.let { finishStop(it) }
          }
        }
  }

  // Stores or replaces the entry for type with no state check and without closing any previous
  // entry.
  internal fun addCapability(type: KClass<*>, capability: Closeable) {
    synchronized(lock) { capabilities[type] = capability }
  }

  internal fun <T : Any> addCapabilityByType(
      type: KClass<T>,
      config: Any,
  ): DatResult<T, DeviceSessionError> {
    // Checked in order: STOPPED, then IDLE, then anything other than STARTED. STARTING, PAUSED and
    // STOPPING therefore all return SESSION_ALREADY_STOPPED, and a type already present returns
    // CAPABILITY_ALREADY_ADDED.
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }
      if (_state.value != DeviceSessionState.STARTED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (capabilities.containsKey(type)) {
        return DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
      }

      val factory = capabilityFactories[type]
      if (factory == null) {
        return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)
      }

      // Safe only because registerCapabilityFactory ties each factory's output type to its key.
      @Suppress("UNCHECKED_CAST") val typedFactory = factory as CapabilityFactory<Any, T>
      // The factory runs while the lock is held, so it must not wait on another thread that needs
      // this session's lock.
      val capability = typedFactory.create(this, config)

      // A non-Closeable result is not stored, since stop could not release it.
      if (capability !is Closeable) {
        BLog.e(
            TAG,
            "Factory produced a capability without terminal lifecycle support: $type",
        )
        return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)
      }

      capabilities[type] = capability
      return DatResult.success(capability)
    }
  }

  @Suppress("UNCHECKED_CAST")
  internal fun <T : Any> getCapability(type: KClass<T>): T? =
      synchronized(lock) { capabilities[type] as T? }

  internal fun getOrCreateDwaChannel(): DwaCapabilityChannel? =
      sessionManager.getOrCreateDwaChannel(device)

  // The first factory registered for a type wins; later calls are ignored. No lock is taken, so
  // concurrent registration is not coordinated.
  internal fun <T : Any> registerCapabilityFactory(type: KClass<T>, factory: CapabilityFactory<*, T>) {
    if (capabilityFactories[type] == null) {
      capabilityFactories[type] = factory
    }
  }

  // Removes the entry without closing it; the caller keeps responsibility for the instance.
  internal fun removeCapability(type: KClass<*>) {
    synchronized(lock) { capabilities.remove(type) }
  }

  @Throws(IOException::class)
  internal fun <T : Any> removeCapabilityByType(type: KClass<T>): DatResult<Unit, DeviceSessionError> {
    val capability: Closeable
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }
      capability =
          capabilities[type] ?: return DatResult.failure(DeviceSessionError.CAPABILITY_NOT_FOUND)
      capabilities.remove(type)
    }

    capability.close()
    return DatResult.success(Unit)
  }

  /** Start the session on connect with the device */
  public fun start() {
    synchronized(lock) {
      // Only IDLE may start, so repeat calls and calls after stop are ignored.
      if (_state.value != DeviceSessionState.IDLE) {
        BLog.d(TAG, "start() called in state ${_state.value}, ignoring")
        return
      }

      // Cancel any pending STOP flow and begin the CONNECT flow.
      connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.STOP)
      connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.CONNECT)

      val reason = connectPreflightFailureReason()
      if (reason != null) {
        BLog.w(TAG, "start() pre-flight failed for device $device: $reason")
        // The state stays IDLE after a failed preflight, so start() may be called again once the
        // device is ready.
        connectionTelemetry.flowDidFail(ConnectionTelemetry.Flow.CONNECT, reason)
        _errors.tryEmit(DeviceSessionError.NO_ELIGIBLE_DEVICE)
        return
      }

      BLog.d(TAG, "Starting session for device $device")
      _state.value = DeviceSessionState.STARTING
    }
    // The connection proceeds on the session scope; start() returns before the connection
    // completes.
    coroutineScope.launch {
      connectToDevice()
    }
  }

  /** Stop the session and release its capabilities */
  public fun stop() {
    // Also accepted from IDLE, which moves a never-started session straight to STOPPED.
    val pending =
        synchronized(lock) {
          if (_state.value == DeviceSessionState.STOPPED ||
              _state.value == DeviceSessionState.STOPPING) {
            BLog.d(TAG, "stop() called in state ${_state.value}, ignoring")
            return
          }

          BLog.d(TAG, "Stopping session for device $device")
          connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.CONNECT)
          connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.STOP)
          beginStopLocked()
        }
    // Runs on the caller's thread after the lock is released.
    finishStop(pending)
  }

  private companion object {
    private const val TAG = "DAT:CORE:DeviceSession"
  }
}
