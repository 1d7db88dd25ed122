/*
 * Turns the device picked by a device selector into a voice-invocation session. start() opens a
 * coroutine scope and watches the selector's active-device flow, and each new value goes through
 * deviceUpdated, which tears down any earlier connection and connects to the matching linked
 * device. Connecting builds an AIActionsCoordinator whose launch-app actions are republished on
 * invocations and whose errors are logged and republished on errors. state goes STOPPED, STARTING,
 * STARTED on connect and back to STOPPED on disconnect, and close() cancels the scope before
 * disconnecting.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.content.Context
import com.facebook.debug.log.BLog
import com.meta.smartglasses.partnerecosystem.AIAction
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.voiceinvocations.VoiceInvocationsStream
import com.meta.wearable.dat.core.voiceinvocations.types.SessionState
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import com.meta.wearable.dat.core.voiceinvocations.types.actions.LaunchApp
import com.meta.wearable.dat.core.voiceinvocations.types.actions.VoiceInvocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class VoiceInvocationsStreamImpl(
    context: Context,
    private val deviceManager: DeviceManager,
    private val deviceSelector: DeviceSelector,
    private val dispatcher: CoroutineDispatcher,
) : VoiceInvocationsStream {

  /**
   * Read once from the application context and handed to every coordinator this session builds.
   */
  private val packageName = context.applicationContext.packageName

  /* The currently active coroutine scope that manages the session, it must be canceled when the session is closed. */
  private var coroutineScope: CoroutineScope? = null

  /* The identifier of the currently active device. */
  private var activeDeviceIdentifier: DeviceIdentifier? = null

  /* The active coordinator responsible for observing actions. */
  private var coordinator: AIActionsCoordinator? = null

  /* Session start time millis timestamp. */
  private var sessionStartTimeMillis: Long? = null

  /**
   * With DROP_OLDEST, tryEmit never fails: once the 16 extra slots are full the oldest error is
   * dropped, and replay = 1 gives a new collector the latest error.
   */
  private val _errors =
      MutableSharedFlow<VoiceInvocationError>(
          replay = 1,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )

  override val errors: SharedFlow<VoiceInvocationError> = _errors

  /**
   * Same buffering as errors, so a collector that subscribes late also gets the last invocation
   * again, even if it was already handled.
   */
  private val _invocations =
      MutableSharedFlow<VoiceInvocation>(
          replay = 1,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )

  override val invocations: SharedFlow<VoiceInvocation> = _invocations

  private val _state = MutableStateFlow(SessionState.STOPPED)

  override val state: StateFlow<SessionState> = _state.asStateFlow()

  /**
   * Connects to the active device, launching coroutines to handle actions and error from coordinator
   *
   * @param device The currently active device.
   * @param deviceIdentifier The identifier for that device.
   */
  private fun connectActiveDevice(device: LinkedDevice, deviceIdentifier: DeviceIdentifier) {
    // Only connects from STOPPED; deviceUpdated disconnects first, so this normally holds on that
    // path.
    if (_state.value != SessionState.STOPPED) {
      return
    }

    // A null scope means the session was closed or never started, and the state stays STOPPED.
    val scope = coroutineScope ?: return
    // STARTING is visible only briefly, because the code below runs straight through to STARTED.
    _state.value = SessionState.STARTING
    sessionStartTimeMillis = System.currentTimeMillis()

    logVoiceInvocationStartStarted(deviceIdentifier)

    // Both collectors below run in the session scope, so cancelling that scope in close() stops
    // them.
    val coordinator =
        AIActionsCoordinator(device = device, packageName = packageName).apply {
          aiActions
              .mapNotNull { action ->
                if (isLaunchAppAction(action)) {
                  // Each launch-app action is logged with its requestId before it is wrapped for
                  // collectors.
                  logVoiceInvocationActionStarted(
                      deviceIdentifier,
                      "start_partner_app",
                      action.requestId,
                  )

                  // The handle keeps the requestId, so a reply from the app goes back through this
                  // coordinator's sendResponse for that same request.
                  LaunchApp(
                      ResponseHandleImpl(
                          requestId = action.requestId,
                          actionType = "start_partner_app",
                          deviceIdentifier = deviceIdentifier,
                          sendResponseCallback = { requestId, success, data ->
                            sendResponse(requestId, success, data)
                          },
                      )
                  )
                } else {
                  // Any other action maps to null and is dropped by mapNotNull, so it never
                  // reaches invocations.
                  null
                }
              }
              .onEach { invocation -> _invocations.tryEmit(invocation) }
              .launchIn(scope)

          // Send errors up from the coordinator
          error
              .onEach { error ->
                logVoiceInvocationError(
                    deviceIdentifier = deviceIdentifier,
                    datError = DatErrorAnalytics.fromDatError(error),
                )
                // tryEmit does not suspend, so the error collector is never held up by slow
                // subscribers.
                _errors.tryEmit(error)
              }
              .launchIn(scope)
        }

    this.coordinator = coordinator
    _state.value = SessionState.STARTED
    logVoiceInvocationStartCompleted(deviceIdentifier)
  }

  /**
   * Called whenever the active device changes, connecting to a device if it's ready or
   * disconnecting from the existing one.
   *
   * @param newDevice The new device that the session should be reconciling towards.
   */
  private fun deviceUpdated(newDevice: DeviceIdentifier?) {
    BLog.d(TAG, "Device selector updated from $activeDeviceIdentifier to $newDevice")

    // A repeated value, including null after null, leaves the current session untouched.
    if (activeDeviceIdentifier == newDevice) return
    // The old coordinator is stopped before any new device is connected, so at most one
    // coordinator is held at a time.
    disconnectActiveDevice()

    if (newDevice != null) {
      // If the device manager has no linked device for this id, the session stays stopped and
      // activeDeviceIdentifier stays null, so a later emission of the same id tries again.
      deviceManager.getLinkedDevice(newDevice)?.let { device ->
        activeDeviceIdentifier = newDevice
        connectActiveDevice(device, newDevice)
      }
    }
  }

  /**
   * Disconnect the current session, logging metrics
   */
  internal fun disconnectActiveDevice() {
    // Captured before the fields are cleared, because the stop and duration logs below still need
    // them.
    val deviceIdentifier = activeDeviceIdentifier
    val startTime = sessionStartTimeMillis

    deviceIdentifier?.let { logVoiceInvocationStopStarted(it) }
    activeDeviceIdentifier = null
    sessionStartTimeMillis = null

    coordinator?.stop()
    coordinator = null

    // STOPPED is set even when no device was active, as when close() runs on an idle session.
    _state.value = SessionState.STOPPED

    if (deviceIdentifier != null) {
      logVoiceInvocationStopCompleted(deviceIdentifier)

      if (startTime != null) {
        // Integer division truncates, so 2,999 ms logs as 2 seconds.
        val durationSeconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        logVoiceInvocationDuration(deviceIdentifier, durationSeconds)
      }
    }
  }

  /**
   * Example: an empty action with empty clientData counts as a launch. "start_partner_app" with
   * non-empty clientData does not.
   */
  private fun isLaunchAppAction(aiAction: AIAction): Boolean {
    return (aiAction.action == "start_partner_app" ||
        aiAction.action.isEmpty()) && aiAction.clientData.isEmpty()
  }

  override fun close() {
    // The scope is cancelled first so that selector updates cannot reconnect a device after the
    // disconnect below.
    coroutineScope?.cancel()
    coroutineScope = null
    disconnectActiveDevice()
  }

  /**
   * Start this HMI session, observing the active device from DeviceSelector to connect to the
   * currently active device
   *
   * @return DatResult with Unit on success or VoiceInvocationError on failure
   */
  internal fun start(): DatResult<Unit, VoiceInvocationError> {
    val currentState = _state.value
    // Only STOPPED may start. If no device ever connected, the state is still STOPPED, so a second
    // start() passes and replaces the earlier scope.
    if (currentState != SessionState.STOPPED) {
      BLog.w(TAG, "start() called in unexpected state: $currentState")
      return DatResult.failure(VoiceInvocationError.INVALID_SESSION_STATE)
    }

    BLog.d(TAG, "Starting HMI session")

    coroutineScope?.cancel()
    // A fresh scope on the injected dispatcher owns the selector collector and every coordinator
    // collector.
    val scope = CoroutineScope(dispatcher)
    coroutineScope = scope

    // Each emitted device id goes through deviceUpdated, which reconciles the connection toward
    // it.
    deviceSelector.activeDeviceFlow().onEach { deviceUpdated(it) }.launchIn(scope)

    return DatResult.success(Unit)
  }

  companion object {
    private const val TAG = "VoiceInvocationsStreamImpl"
  }
}
