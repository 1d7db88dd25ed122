/*
 * Keeps a single registration state for the host app, publishes it as a StateFlow, and drives
 * register and unregister hand-offs to an external activity. askRegistration moves the state to
 * REGISTERING or UNREGISTERING, attests the app when registering, and builds and launches an
 * intent through IntentLauncher; the result callback, the ACDC registrar's state monitor,
 * Bluetooth device availability and 30-second timeouts then settle the state through
 * setRegistration. Every state change goes through setRegistration under one shared lock, which
 * also logs analytics, emits errors and starts or stops device detection. prepareWithContext must
 * run, either from the constructor or later, before availability monitoring, registrar monitoring
 * or dev-mode persistence work. attachFake and detachFake swap the registrar and intent launcher
 * at runtime and restore them afterwards.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEventType
import com.meta.wearable.dat.core.internal.attestation.AttestationManager
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Passing a context prepares the instance at once; without one it stays unprepared until
 * prepareWithContext is called. A registrar or attestation manager given here is kept;
 * prepareWithContext creates only the ones left null.
 */
internal class RegistrationManagerImpl(
    context: Context? = null,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.main().immediate,
    private var registrar: ACDCSecureRegistrar? = null,
    private var attestationManager: AttestationManager? = null,
    internal val telemetry: RegistrationTelemetry = RegistrationTelemetry(),
) : RegistrationManager {

  /**
   * The SupervisorJob keeps one failed child, such as an attestation launch or a timeout, from
   * cancelling the availability collector and the other children; nothing in this class cancels
   * the scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + dispatcher)

  companion object {
    const val ACTION_REGISTER = "register"
    const val ACTION_UNREGISTER = "unregister"
    // Preferences file that persists the dev-mode flag across process restarts.
    private const val PREFS_NAME = "dat_registration"
    // This key matches the boolean extra read from the registration result, so the stored value
    // mirrors the last result.
    private const val PREF_IS_DEV_MODE = "is_dev_mode"
    const val TAG = "DAT:CORE:RegistrationManager"
  }

  /**
   * Guarded by lock; reset to false at the start of each register request, set from the activity
   * result, and restored from preferences on prepare.
   */
  private var devMode: Boolean = false
  /**
   * At most one timeout is pending; setRegistration cancels it on every accepted state change.
   */
  private var stateTimeoutJob: Job? = null

  /**
   * Null until prepareWithContext runs; its presence also marks the instance as prepared, for both
   * the prepare guard and isDefaultInstance.
   */
  private var deviceDetectionProvider: DeviceDetectionProvider? = null
  private var intentLauncher: IntentLauncher = IntentLauncherImpl()
  /**
   * Subscription to the current registrar's state; it must be disposed before the registrar is
   * swapped, or the old registrar keeps driving the state.
   */
  private var registrarMonitor: Subscription? = null

  /**
   * Saved by attachFake and put back by detachFake, together with the three fields below.
   */
  private var originalRegistrar: ACDCSecureRegistrar? = null
  private var originalIntentLauncher: IntentLauncher? = null
  private var originalAttestationManager: AttestationManager? = null
  private var originalDevMode: Boolean = false
  /** True while a fake registrar is attached, even if the saved original registrar is null. */
  private var fakeAttached = false

  /**
   * Holds at most one launcher, registered under a fixed key and unregistered when its result
   * arrives or a new launch replaces it.
   */
  private var registrationLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * Null until prepared, so a dev-mode result received earlier is kept in memory but not
   * persisted.
   */
  private var prefs: SharedPreferences? = null

  /**
   * A fresh UUID is assigned for each askRegistration call; setRegistration attaches it to every
   * analytics event so hand-off, completion and failure share one ID.
   */
  private var linkingFlowId: String? = null

  /**
   * Java monitors are reentrant, so callbacks that already hold this lock can call
   * setRegistration, which takes it again, without deadlocking.
   */
  private val lock = Any()
  /**
   * Starts as UNAVAILABLE until availability or registrar monitoring reports otherwise.
   */
  private val _registrationState = MutableStateFlow(RegistrationState.UNAVAILABLE)
  override val registrationState: StateFlow<RegistrationState> = _registrationState.asStateFlow()
  /**
   * With no replay, errors emitted while nobody collects are lost; a slow collector can fall at
   * most 16 behind, and a 17th pending error displaces the oldest, so tryEmit never suspends or
   * fails.
   */
  private val _registrationErrors =
      MutableSharedFlow<RegistrationError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val registrationErrorStream: SharedFlow<RegistrationError> =
      _registrationErrors.asSharedFlow()

  init {
    if (context != null) {
      prepareWithContext(context)
    }
  }

  /**
   * Maps an error to the reason string passed to telemetry; both UNKNOWN and null give "unknown".
   */
  private fun failReason(error: RegistrationError?): String =
      when (error) {
        RegistrationError.ALREADY_REGISTERED -> "already_registered"
        RegistrationError.ALREADY_UNREGISTERED -> "already_unregistered"
        RegistrationError.META_AI_NOT_INSTALLED -> "meta_ai_not_installed"
        RegistrationError.FAILED_TO_REGISTER -> "failed_to_register"
        RegistrationError.FAILED_TO_UNREGISTER -> "failed_to_unregister"
        RegistrationError.UNKNOWN,
        null -> "unknown"
      }

  /**
   * Determine the appropriate error state based on current device availability. This ensures we
   * don't incorrectly set UNAVAILABLE when devices are actually available.
   */
  private fun getAppropriateErrorState(error: RegistrationError): RegistrationState {
    // Check if we have a device detection provider and if it indicates devices are available
    val provider = deviceDetectionProvider
    // AVAILABLE needs all three checks to pass: a provider exists, it is started, and it currently
    // finds target devices. Before prepareWithContext the provider is null, so every failure falls
    // back to UNAVAILABLE.
    return if (provider != null && provider.isStarted && provider.checkForTargetDevices()) {
      RegistrationState.AVAILABLE
    } else {
      RegistrationState.UNAVAILABLE
    }
  }

  /**
   * The build step either yields an intent to launch, reports that nothing needs launching, or
   * fails; a failure ends the flow at once with an error state and failed-flow telemetry.
   */
  private fun launchIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String,
      publicKeySha: String,
      attestationSessionId: String?,
      attestationCertChain: String?,
      linkingFlowId: String?,
      usesTools: Boolean,
  ) {
    intentLauncher
        .buildRegistrationIntent(
            activity = activity,
            register = register,
            packageName = packageName,
            applicationName = applicationName,
            metaAppId = metaAppId,
            publicKeySha = publicKeySha,
            attestationSessionId = attestationSessionId,
            attestationCertChain = attestationCertChain,
            linkingFlowId = linkingFlowId,
            usesTools = usesTools,
        )
        .fold(
            onSuccess = { data ->
              when (data) {
                is RegistrationData.LaunchIntent ->
                    launchIntentForResult(activity, data.intent, register)
                is RegistrationData.AlreadyHandled -> {
                  // Nothing to launch
                }
              }
            },
            onFailure = { error, _ ->
              val stateOnError = getAppropriateErrorState(error)
              setRegistration(stateOnError, error)
              telemetry.flowDidFail(
                  if (register) RegistrationTelemetry.Flow.REGISTER
                  else RegistrationTelemetry.Flow.UNREGISTER,
                  failReason(error),
              )
              BLog.e(TAG, "Failed to launch registration intent: $error")
            },
        )
  }

  /**
   * Both launch paths turn the default transition animation off. Any exception thrown while
   * launching is turned into FAILED_TO_REGISTER or FAILED_TO_UNREGISTER, matching the register
   * flag.
   */
  private fun launchIntentForResult(activity: Activity, intent: Intent, register: Boolean) {
    try {
      // For ComponentActivity, use the modern Activity Result API
      if (activity is ComponentActivity) {
        // The old launcher is unregistered first so only one callback stays bound to the fixed
        // "dat_registration_result" key; a second request before the first result replaces the
        // first callback.
        synchronized(lock) {
          // Clean up previous launcher if it exists
          registrationLauncher?.unregister()

          // Create new launcher with activity result callback
          registrationLauncher =
              activity.activityResultRegistry.register(
                  "dat_registration_result",
                  ActivityResultContracts.StartActivityForResult(),
              ) { result ->
                synchronized(lock) {
                  BLog.d(
                      TAG,
                      "Activity result: resultCode=${result.resultCode}, currentState=${_registrationState.value}",
                  )
                  // A cancelled result undoes only the transitional state set by askRegistration;
                  // if the registrar monitor or a timeout has already moved the state, nothing is
                  // reverted.
                  if (result.resultCode == Activity.RESULT_CANCELED) {
                    BLog.d(TAG, "Registration activity was cancelled by user")
                    // UI was canceled - revert the state that was set when intent was launched
                    // Only revert if we're still in the expected state (registering/unregistering)
                    when (_registrationState.value) {
                      // A cancelled registration ends as AVAILABLE or UNAVAILABLE, depending on
                      // device detection, along with a FAILED_TO_REGISTER error.
                      RegistrationState.REGISTERING -> {
                        setRegistration(
                            getAppropriateErrorState(RegistrationError.FAILED_TO_REGISTER),
                            RegistrationError.FAILED_TO_REGISTER,
                        )
                        telemetry.flowDidCancel(RegistrationTelemetry.Flow.REGISTER)
                      }
                      // A cancelled unregistration means the app is still registered, so the state
                      // goes back to REGISTERED with FAILED_TO_UNREGISTER.
                      RegistrationState.UNREGISTERING -> {
                        setRegistration(
                            RegistrationState.REGISTERED,
                            RegistrationError.FAILED_TO_UNREGISTER,
                        )
                        telemetry.flowDidCancel(RegistrationTelemetry.Flow.UNREGISTER)
                      }
                      else -> {
                        // State already transitioned
                        BLog.d(TAG, "State already transitioned, no revert needed")
                      }
                    }
                  } else {
                    // RESULT_OK or other result - extract isDevMode from intent
                    devMode = result.data?.getBooleanExtra("is_dev_mode", false) ?: false
                    // Any result other than a cancel is taken as final for dev mode; a missing
                    // intent or extra counts as false. Persisting it lets prepareWithContext
                    // restore it in a later process.
                    prefs?.edit { putBoolean(PREF_IS_DEV_MODE, devMode) }
                    BLog.d(TAG, "Captured isDevMode=$devMode from registration result")
                  }

                  // Clean up the launcher
                  registrationLauncher?.unregister()
                  // Cleared after the result so the next launch registers a fresh callback instead
                  // of reusing a spent one.
                  registrationLauncher = null
                }
              }

          // This is launched while the lock is held; the result callback takes the same lock later
          // on its own call.
          registrationLauncher?.launch(intent)
        }
        // Disable the transition animation
        @Suppress("DEPRECATION") activity.overridePendingTransition(0, 0)
      } else {
        // Fallback to deprecated API for non-ComponentActivity
        @Suppress("DEPRECATION") activity.startActivityForResult(intent, 0)
        // Disable the transition animation
        @Suppress("DEPRECATION") activity.overridePendingTransition(0, 0)
      }
    } catch (e: Exception) {
      // Catches failures from registering the launcher or starting the activity, such as no
      // activity resolving the intent.
      BLog.e(TAG, "Failed to launch registration intent", e)
      val error =
          if (register) RegistrationError.FAILED_TO_REGISTER
          else RegistrationError.FAILED_TO_UNREGISTER
      setRegistration(getAppropriateErrorState(error), error)
      telemetry.flowDidFail(
          if (register) RegistrationTelemetry.Flow.REGISTER
          else RegistrationTelemetry.Flow.UNREGISTER,
          failReason(error),
      )
    }
  }

  /**
   * Starts or stops device detection depending on the registration state
   *
   * @param registrationState The registration state
   */
  private fun manageDeviceDetection(registrationState: RegistrationState) {
    // Does nothing before prepare. While a hand-off is in progress, detection is left as it is, so
    // availability can still be judged when the flow ends in error.
    deviceDetectionProvider?.let { provider ->
      when (registrationState) {
        RegistrationState.REGISTERING,
        RegistrationState.UNREGISTERING -> {
          BLog.d(TAG, "Keeping device detection state during transition: $registrationState")
        }
        RegistrationState.UNAVAILABLE,
        RegistrationState.AVAILABLE -> {
          BLog.d(TAG, "Starting device detection for state: $registrationState")
          // Detection runs while unregistered so availability changes can move the state between
          // UNAVAILABLE and AVAILABLE.
          provider.start()
        }
        RegistrationState.REGISTERED -> {
          BLog.d(TAG, "Stopping device detection - device is registered")
          // Once registered, availability no longer drives the state, so scanning is stopped.
          provider.stop()
        }
      }
    }
  }

  /**
   * Availability only toggles between UNAVAILABLE and AVAILABLE; it never touches a registered or
   * transitional state. The collector runs in scope for the life of the instance.
   */
  private fun setupAvailabilityMonitoring() {
    deviceDetectionProvider?.let { provider ->
      BLog.d(TAG, "Setting up device detection monitoring")

      provider.deviceAvailabilityStream
          .onEach { isAvailable ->
            synchronized(lock) {
              // The state is read under the lock so a concurrent registrar callback or timeout
              // cannot change it between the check and the update.
              val currentState = _registrationState.value
              BLog.d(
                  TAG,
                  "Availability changed to: $isAvailable, current state: $currentState",
              )

              when (currentState) {
                RegistrationState.UNAVAILABLE -> {
                  if (isAvailable) {
                    BLog.d(TAG, "Transitioning from Unavailable to Available")
                    setRegistration(RegistrationState.AVAILABLE)
                  }
                }
                RegistrationState.AVAILABLE -> {
                  if (!isAvailable) {
                    BLog.d(TAG, "Transitioning from Available to Unavailable")
                    setRegistration(RegistrationState.UNAVAILABLE)
                  }
                }
                // Don't transition states if we're registering/unregistering/registered
                RegistrationState.REGISTERING,
                RegistrationState.REGISTERED,
                RegistrationState.UNREGISTERING -> {
                  BLog.d(
                      TAG,
                      "Ignoring availability change while in $currentState state",
                  )
                }
              }
            }
          }
          .launchIn(scope)

      // Start monitoring only if we're in a state that needs it
      if (_registrationState.value == RegistrationState.UNAVAILABLE) {
        // In AVAILABLE or later states, detection is started or stopped later by setRegistration
        // through manageDeviceDetection.
        provider.start()
      }
    }
  }

  /**
   * The registrar's callback is the authority on registration. true always sets REGISTERED, and
   * false sets AVAILABLE or UNAVAILABLE from device detection; each call is reported to telemetry
   * as a successful register or unregister flow.
   */
  private fun setupRegistrarMonitoring() {
    registrar?.let { registrar ->
      BLog.d(TAG, "Setting up ACDC registrar monitoring")

      registrarMonitor =
          registrar.monitorState { isRegistered ->
            synchronized(lock) {
              if (isRegistered) {
                setRegistration(RegistrationState.REGISTERED)
                telemetry.flowDidSucceed(RegistrationTelemetry.Flow.REGISTER)
              } else {
                val provider = deviceDetectionProvider
                // This uses the same rule as getAppropriateErrorState, so a drop with target
                // devices in range gives AVAILABLE rather than UNAVAILABLE.
                val stateOnRegistrarDrop =
                    if (provider != null && provider.isStarted && provider.checkForTargetDevices()) {
                      RegistrationState.AVAILABLE
                    } else {
                      RegistrationState.UNAVAILABLE
                    }
                setRegistration(stateOnRegistrarDrop)
                telemetry.flowDidSucceed(RegistrationTelemetry.Flow.UNREGISTER)
              }
            }
          }
    }
  }

  /**
   * The whole request runs under the lock, so the state check, the transition to REGISTERING or
   * UNREGISTERING and the ID assignment cannot interleave with monitor callbacks.
   */
  override fun askRegistration(activity: Activity, register: Boolean) {
    synchronized(lock) {
      if (register) {
        // Cleared so that until the new registration returns a result, isDevMode does not report
        // the value left from an earlier registration.
        devMode = false
      }
      val packageName = activity.packageName
      val dc = DatConfiguration.fromContext(activity)
      val thirdPartyWdcApplicationId = dc.thirdPartyWdcApplicationId
      val applicationName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
      val usesTools = dc.usesTools

      // Check whether the application is registered or not
      val actionString = if (register) ACTION_REGISTER else ACTION_UNREGISTER
      // Unregistering counts as already done only in UNAVAILABLE. For example, an unregister
      // request in AVAILABLE gives AVAILABLE != UNAVAILABLE, so the flow still starts and the
      // state moves to UNREGISTERING.
      val expectedState: RegistrationState =
          if (register) RegistrationState.REGISTERED else RegistrationState.UNAVAILABLE
      val transitioningState =
          if (register) RegistrationState.REGISTERING else RegistrationState.UNREGISTERING

      // Generate a linking flow correlation ID for this registration session
      linkingFlowId = UUID.randomUUID().toString()

      // Log the start of the registration hand-off
      val handoffEventType =
          if (register) WearablesSDKRegisterEventType.STARTED_REGISTRATION
          else WearablesSDKRegisterEventType.STARTED_UNREGISTRATION
      WearablesSDKRegisterEvent(Analytics)
          .setAppLinkingFlowId(linkingFlowId)
          .setRegistrationStep(handoffEventType)
          .log()

      // Track the attempted flow and close stale register/unregister timelines.
      val flow =
          if (register) RegistrationTelemetry.Flow.REGISTER
          else RegistrationTelemetry.Flow.UNREGISTER
      val oppositeFlow =
          if (register) RegistrationTelemetry.Flow.UNREGISTER
          else RegistrationTelemetry.Flow.REGISTER
      // Starting one flow closes any open timeline for the opposite flow, so at most one register
      // or unregister timeline stays open.
      telemetry.flowDidCancel(oppositeFlow)
      telemetry.flowDidBegin(flow)

      // When the request matches the current state, the hand-off is skipped and an ALREADY_* error
      // is reported instead.
      if (registrationState.value != expectedState) {
        // Start the registration process with the activity by modifying the state to transitioning
        setRegistration(transitioningState)
        // Computed from the current registrar, which may be the fake while one is attached.
        val publicKeySha = RegistrationUtil.computePublicKeySha(registrar)

        if (register) {
          // Prepare the attestation before launching the intent
          scope.launch {
            try {
              // Attest the application if an attestation manager is available
              val attestationResult = attestationManager?.attestApplication()
              // Success yields the session ID and certificate chain; failure yields a pair of
              // single-space strings, so the launch still goes ahead.
              val attestationData =
                  attestationResult?.fold(
                      onSuccess = { registrationData ->
                        telemetry.markFlowPoint(
                            RegistrationTelemetry.Flow.REGISTER,
                            "attestation_completed",
                        )
                        registrationData.attestationSessionId to registrationData.certificateChain
                      },
                      onFailure = { error, _ ->
                        BLog.e(TAG, "Attestation failed: $error")
                        " " to " " // Return placeholder values on failure
                      },
                  )

              launchIntent(
                  activity = activity,
                  register = register,
                  packageName = packageName,
                  applicationName = applicationName,
                  metaAppId = thirdPartyWdcApplicationId,
                  publicKeySha = publicKeySha,
                  attestationSessionId = attestationData?.first,
                  attestationCertChain = attestationData?.second,
                  linkingFlowId = linkingFlowId,
                  usesTools = usesTools,
              )
            } catch (e: Exception) {
              // Cancellation is rethrown so the scope's cancellation is not reported as a failed
              // registration.
              if (e is CancellationException) {
                throw e
              }
              // Attestation or intent launch failed
              telemetry.flowDidFail(
                  RegistrationTelemetry.Flow.REGISTER,
                  failReason(RegistrationError.FAILED_TO_REGISTER),
              )
              // Any other exception ends the register flow with an error state chosen from device
              // detection, just like a failed launch.
              setRegistration(
                  getAppropriateErrorState(RegistrationError.FAILED_TO_REGISTER),
                  RegistrationError.FAILED_TO_REGISTER,
              )
              BLog.e(TAG, e, "Registration intent failed")
            }
          }
        } else {
          // Unregistering needs no attestation, so the intent is built and launched at once while
          // the lock is still held.
          launchIntent(
              activity = activity,
              register = register,
              packageName = packageName,
              applicationName = applicationName,
              metaAppId = thirdPartyWdcApplicationId,
              publicKeySha = publicKeySha,
              attestationSessionId = null,
              attestationCertChain = null,
              linkingFlowId = linkingFlowId,
              usesTools = usesTools,
          )
        }
      } else {
        // The action string plus "ed" gives "registered" or "unregistered".
        BLog.e(TAG, "Application is already $actionString" + "ed with Meta Wearables")
        val errorType =
            if (register) RegistrationError.ALREADY_REGISTERED
            else RegistrationError.ALREADY_UNREGISTERED
        telemetry.flowDidFail(
            flow,
            if (register) "already_registered" else "already_unregistered",
        )
        // Because an error is passed, setRegistration does not skip this even when the state is
        // unchanged, so collectors still receive the ALREADY_* error.
        setRegistration(expectedState, errorType)
      }
    }
  }

  /**
   * The real collaborators are saved once. A repeat call returns while a fake is attached. The
   * attestation manager is cleared, so a registration under the fake sends null attestation
   * extras.
   */
  internal fun attachFake(fakeRegistrar: ACDCSecureRegistrar, fakeIntentLauncher: IntentLauncher) {
    synchronized(lock) {
      // Without this guard a second call would overwrite the saved originals with the fake itself.
      if (fakeAttached) return
      originalRegistrar = registrar
      fakeAttached = true
      originalIntentLauncher = intentLauncher
      originalAttestationManager = attestationManager
      originalDevMode = devMode

      // The real registrar's subscription is disposed before the swap so its callbacks stop
      // changing the state while the fake is active.
      registrarMonitor?.dispose()
      registrarMonitor = null
      registrar = fakeRegistrar
      intentLauncher = fakeIntentLauncher
      attestationManager = null

      // Re-subscribes, so the fake's monitorState callbacks now drive REGISTERED and the
      // unregistered states.
      setupRegistrarMonitoring()
    }
  }

  /**
   * This restores what attachFake saved and re-subscribes to the real registrar. It does nothing
   * if no fake is attached.
   */
  internal fun detachFake() {
    synchronized(lock) {
      if (!fakeAttached) return
      // The fake's subscription is dropped first so it cannot set state after the real registrar
      // is back.
      registrarMonitor?.dispose()
      registrarMonitor = null
      registrar = originalRegistrar
      attestationManager = originalAttestationManager
      originalRegistrar = null
      fakeAttached = false
      originalAttestationManager = null
      // The current launcher is replaced only when a saved one exists.
      originalIntentLauncher?.let { intentLauncher = it }
      originalIntentLauncher = null
      // Any dev-mode value captured while the fake was attached is discarded.
      devMode = originalDevMode

      // Re-subscribes to the restored registrar; if it is null, nothing is subscribed.
      setupRegistrarMonitoring()
    }
  }

  /**
   * True until prepareWithContext has run, since the detection provider is only created there.
   */
  internal fun isDefaultInstance(): Boolean {
    return deviceDetectionProvider == null
  }

  /**
   * Read under the lock because the activity-result callback and detachFake write devMode from
   * other call paths.
   */
  override val isDevMode: Boolean
    get() = synchronized(lock) { devMode }

  /**
   * Idempotent: the provider check makes repeat calls return early, so monitors are never
   * subscribed twice.
   */
  internal fun prepareWithContext(context: Context) {
    synchronized(lock) {
      if (deviceDetectionProvider != null) {
        BLog.d(TAG, "Already prepared")
        return
      }

      deviceDetectionProvider = BluetoothDeviceDetectionProvider(context)
      // An injected or already attached registrar is left in place.
      if (registrar == null) {
        registrar = ACDCSecureRegistrarImpl(context)
      }
      if (attestationManager == null) {
        // A failure to build the attestation manager is only logged; registrations then launch
        // with null attestation extras.
        try {
          attestationManager = AttestationManager(context)
        } catch (e: Exception) {
          BLog.w(TAG, "Failed to initialize AttestationManager: ${e.message}")
        }
      }

      // Restore dev mode flag from SharedPreferences
      prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      // Restores the flag persisted by the last non-cancelled registration result, or false when
      // nothing was stored.
      devMode = prefs?.getBoolean(PREF_IS_DEV_MODE, false) ?: false
      BLog.d(TAG, "Restored isDevMode=$devMode from preferences")

      RegistrationUtil.computePublicKeySha(registrar)

      // Both monitors need the provider and registrar created above, so they are set up last.
      setupAvailabilityMonitoring()
      setupRegistrarMonitoring()
    }
  }

  /**
   * Central state transition. The call returns early when the state is unchanged and there is no
   * error. Otherwise it cancels the pending timeout, logs analytics for transitions out of
   * REGISTERING or UNREGISTERING, publishes the state, emits the error if any, arms a timeout for
   * transitional states, and adjusts device detection.
   */
  override fun setRegistration(
      registrationState: RegistrationState,
      error: RegistrationError?,
  ) {
    BLog.d(TAG, "Setting registration state to $registrationState")
    synchronized(lock) {
      val previousState = _registrationState.value
      // For example, an availability update that sets AVAILABLE while already AVAILABLE returns
      // here, leaving any running timeout and device detection untouched.
      if (registrationState == previousState && error == null) return

      // Cancel any existing timeout first
      stateTimeoutJob?.cancel()
      stateTimeoutJob = null

      // Determine the event type based on previous and new state
      val eventType: WearablesSDKRegisterEventType? =
          when (previousState) {
            // For example, REGISTERING to AVAILABLE with FAILED_TO_REGISTER logs
            // FAILED_REGISTRATION, while REGISTERING to REGISTERED with no error logs
            // COMPLETED_REGISTRATION.
            RegistrationState.REGISTERING -> {
              when {
                registrationState == RegistrationState.REGISTERED && error == null ->
                    WearablesSDKRegisterEventType.COMPLETED_REGISTRATION
                error != null -> WearablesSDKRegisterEventType.FAILED_REGISTRATION
                else -> {
                  BLog.e(
                      TAG,
                      "Unexpected state transition: Registering -> $registrationState without error",
                  )
                  null
                }
              }
            }
            RegistrationState.UNREGISTERING -> {
              when {
                error != null -> WearablesSDKRegisterEventType.FAILED_UNREGISTRATION
                // UNREGISTERING to REGISTERED without an error matches neither branch, so it is
                // logged as unexpected and no analytics event is sent.
                registrationState == RegistrationState.UNAVAILABLE ||
                    registrationState == RegistrationState.AVAILABLE ->
                    WearablesSDKRegisterEventType.COMPLETED_UNREGISTRATION
                else -> {
                  BLog.e(
                      TAG,
                      "Unexpected state transition: Unregistering -> $registrationState without error",
                  )
                  null
                }
              }
            }
            else -> null
          }

      // The event carries the ID of the current askRegistration flow; it is null if no flow has
      // started yet.
      eventType?.let { type ->
        val event =
            WearablesSDKRegisterEvent(Analytics).setAppLinkingFlowId(linkingFlowId).setRegistrationStep(type)
        error?.let { event.setDatError(DatErrorAnalytics.fromDatError(it)) }
        event.log()
      }

      // The state is published before the error, so an error collector that reads
      // registrationState sees the state that goes with the error.
      _registrationState.value = registrationState
      if (error != null) {
        _registrationErrors.tryEmit(error)
      }

      // Start a timeout for the transitional states
      when (registrationState) {
        // If no result or registrar callback arrives within 30 seconds, the state falls back to
        // UNAVAILABLE with FAILED_TO_REGISTER, without consulting device detection.
        RegistrationState.REGISTERING -> {
          BLog.d(TAG, "Starting timeout for registering state - will revert to unavailable after 30 seconds")
          stateTimeoutJob =
              scope.launch {
                delay(30_000L)
                synchronized(lock) {
                  BLog.d(TAG, "Timeout reached - reverting from registering to unavailable")
                  // The state is checked again under the lock because a result or callback may
                  // have settled it just before the delay ended.
                  if (_registrationState.value == RegistrationState.REGISTERING) {
                    setRegistration(
                        RegistrationState.UNAVAILABLE,
                        RegistrationError.FAILED_TO_REGISTER,
                    )
                    telemetry.flowDidFail(RegistrationTelemetry.Flow.REGISTER, "timeout")
                  }
                }
              }
        }
        // A stalled unregistration falls back to REGISTERED with FAILED_TO_UNREGISTER after 30
        // seconds, since the app is assumed to be still registered.
        RegistrationState.UNREGISTERING -> {
          BLog.d(
              TAG,
              "Starting timeout for unregistering state - will revert to registered after 30 seconds",
          )
          stateTimeoutJob =
              scope.launch {
                delay(30_000L)
                synchronized(lock) {
                  BLog.d(TAG, "Timeout reached - reverting from unregistering to registered")
                  // The nested setRegistration call re-enters the lock and cancels this job, which
                  // is harmless because only telemetry is left to run.
                  if (_registrationState.value == RegistrationState.UNREGISTERING) {
                    setRegistration(
                        RegistrationState.REGISTERED,
                        RegistrationError.FAILED_TO_UNREGISTER,
                    )
                    telemetry.flowDidFail(RegistrationTelemetry.Flow.UNREGISTER, "timeout")
                  }
                }
              }
        }
        else -> {
          // No timeout logic needed for other states
        }
      }

      // Handle device detection based on the new state
      manageDeviceDetection(registrationState)
    }
  }
}
