/*
 * Builds the SDK's core entry object and then routes permission checks, device sessions and
 * registration to the managers it holds. The companion `create` sets up everything first: the
 * native loader, the error context, configuration, analytics and an optional crash reporter. It
 * then picks a registration manager and starts a device manager on an ACDC linked-app manager
 * before building the session manager. Permission checks walk the known devices one at a time.
 * Each device is guarded by its own mutex and checked through a fresh `PermissionsSession` that
 * replaces any earlier one. Device sessions are kept per device in `sessions`, and each session
 * removes itself through the `unregisterSession` callback.
 */
package com.meta.wearable.dat.core.internal

import android.app.Activity
import android.content.Context
import com.facebook.debug.log.BLog
import com.facebook.soloader.SoLoader
import com.meta.wearable.acdc.airbridge.AirBridgeACDCProvider
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.crashreporting.CrashReporter
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.internal.permissions.PermissionsSession
import com.meta.wearable.dat.core.internal.permissions.PermissionsTelemetry
import com.meta.wearable.dat.core.internal.registration.RegistrationManager
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

public class WearablesImpl
/**
 * The constructor is private, so instances come only from `create`, which wires the managers
 * before the object exists.
 */
private constructor(
    internal val context: Context,
    internal val configuration: DatConfiguration,
    internal var sessionManager: SessionManager,
    internal var registrationManager: RegistrationManager,
    internal var deviceManager: DeviceManager,
) {
  // This is assigned by `create` after construction and stays null when crash reporting is
  // disabled in the configuration.
  internal var crashReporter: CrashReporter? = null
  // This serializes `startRegistration` and `startUnregistration`, so two registration flows on
  // this instance never call the manager at the same time.
  private val lock = Any()

  /**
   * Outstanding [PermissionsSession]s, keyed by device. An existing session for a device is stopped
   * before a new one is started.
   */
  private val activePermissionsSessions = ConcurrentHashMap<DeviceIdentifier, PermissionsSession>()

  // Each device gets one mutex, created lazily by `computeIfAbsent`. It keeps concurrent checks on
  // one device from interleaving the stop, replace and check steps.
  private val permissionMutexes = ConcurrentHashMap<DeviceIdentifier, Mutex>()
  internal var permissionsTelemetry = PermissionsTelemetry()

  internal var permissionRequestHandler: PermissionRequestHandler? = null

  // A device may have at most one session whose state is not STOPPED. A stopped entry is
  // overwritten by `createSession`.
  internal val sessions = ConcurrentHashMap<DeviceIdentifier, DeviceSession>()

  // This is handed to each `DeviceSession` as its callback, so a session drops its own map entry
  // by device id.
  private fun unregisterSession(deviceId: DeviceIdentifier) {
    sessions.remove(deviceId)
  }

  /**
   * Query permission status across eligible devices.
   *
   * Devices are queried one after another until one returns a successful result:
   * - **Success**: the first successful result is returned immediately.
   * - **All devices fail**: returns the last device's error.
   * - **No devices**: [PermissionError.NO_DEVICE].
   */
  private suspend fun queryPermissionStatus(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> {
    // This reads a snapshot of the device set, so devices that appear while the loop runs are not
    // queried.
    val devices = deviceManager.devices.value

    if (devices.isEmpty()) {
      return DatResult.failure(PermissionError.NO_DEVICE)
    }

    // Telemetry for the device query starts only once at least one device exists.
    permissionsTelemetry.checkDidStartDeviceQuery(permission)

    // This default is what gets returned when every device is skipped. For example, with two ids
    // where `getLinkedDevice` returns null for both, the result is INTERNAL_ERROR, not NO_DEVICE.
    var lastError: PermissionError = PermissionError.INTERNAL_ERROR
    for (deviceId in devices) {
      val device = deviceManager.getLinkedDevice(deviceId) ?: continue
      val mutex = permissionMutexes.computeIfAbsent(deviceId) { Mutex() }
      mutex.lock()
      val result =
          try {
            // The previous session for this device is stopped before being replaced. The new
            // session stays in the map after its check finishes.
            activePermissionsSessions.get(deviceId)?.stop()
            PermissionsSession(deviceManager, device)
                .also { activePermissionsSessions[deviceId] = it }
                .checkPermission(permission)
          } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine really cancels instead of moving on to the
            // next device. The `finally` block still releases the mutex.
            throw e
          } catch (e: Exception) {
            BLog.e(TAG, "Failed to check permission status for device $deviceId, error: ${e.message}")
            // A thrown exception becomes null here, and the `when` below maps it to
            // INTERNAL_ERROR.
            null
          } finally {
            mutex.unlock()
          }

      when {
        result == null -> lastError = PermissionError.INTERNAL_ERROR
        result.isSuccess -> {
          BLog.d(
              TAG,
              "Found permission status ${result.getOrNull()} for device $deviceId and permission ${permission.androidPermissionName}",
          )
          return result
        }
        // For example, if device A fails with X and device B succeeds, B's result is returned. If
        // A fails with X and B fails with Y, the caller gets Y.
        result.isFailure -> lastError = result.errorOrNull() ?: PermissionError.INTERNAL_ERROR
      }
    }

    return DatResult.failure(lastError)
  }

  // After `checkDidBegin`, exactly one of these is reported: cancel, throw, or end with the
  // result. The cancellation catch must stay before the Throwable catch because it is a subclass.
  public suspend fun checkPermissionStatus(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> {
    permissionsTelemetry.checkDidBegin(permission)
    val result =
        try {
          queryPermissionStatus(permission)
        } catch (e: CancellationException) {
          permissionsTelemetry.checkDidCancel(permission)
          throw e
        } catch (e: Throwable) {
          permissionsTelemetry.checkDidThrow(permission)
          throw e
        }
    permissionsTelemetry.checkDidEnd(permission, result)
    return result
  }

  internal fun createSession(
      deviceSelector: DeviceSelector
  ): DatResult<DeviceSession, DeviceSessionError> {
    BLog.d(TAG, "Creating session for device selector: ${deviceSelector.activeDevice()}")

    // This rejects only when both the device set and the metadata map are empty. If either has
    // entries, the selector is consulted.
    if (deviceManager.devices.value.isEmpty() && deviceManager.devicesMetadataMap.isEmpty()) {
      BLog.d(TAG, "No eligible devices found")
      return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    }

    val deviceId = deviceSelector.activeDevice()
    if (deviceId == null) {
      BLog.d(TAG, "No resolved devices")
      return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    }

    // A device with no metadata entry is not rejected here. Only a known link state other than
    // CONNECTED blocks the session.
    val deviceState = deviceManager.devicesMetadataMap[deviceId]?.value
    if (deviceState != null && deviceState.linkState != LinkState.CONNECTED) {
      BLog.d(TAG, "Resolved device $deviceId is not connected (${deviceState.linkState})")
      return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    }

    val existingSession = sessions[deviceId]
    // A STOPPED session does not block a new one, and the new session replaces it in the map.
    if (existingSession != null && existingSession.state.value != DeviceSessionState.STOPPED) {
      BLog.d(TAG, "Found existing session for device $deviceId")
      return DatResult.failure(DeviceSessionError.SESSION_ALREADY_EXISTS)
    }

    val session =
        DeviceSession(
            deviceId,
            sessionManager,
            ::unregisterSession,
            deviceInfo = deviceManager.getOrCreateDeviceInfo(deviceId),
        )
    // The session is registered before it is returned, so a second call for this device fails with
    // SESSION_ALREADY_EXISTS until the session reaches STOPPED.
    sessions[deviceId] = session
    BLog.d(TAG, "Created session for device $deviceId")
    return DatResult.success(session)
  }

  public val devices: StateFlow<Set<DeviceIdentifier>>
    get() = deviceManager.devices

  public val devicesMetadata: Map<DeviceIdentifier, StateFlow<Device>>
    get() = deviceManager.devicesMetadataMap

  public fun getRegistrationErrorStream(): Flow<RegistrationError> =
      registrationManager.registrationErrorStream

  public fun getRegistrationState(): StateFlow<RegistrationState> =
      registrationManager.registrationState

  /**
   * Starts the device registration process.
   *
   * This method initiates the flow to register the current device.
   *
   * @param activity The Activity context used to launch the registration UI.
   */
  public fun startRegistration(activity: Activity) {
    // The same manager call handles both directions. Here `register = true`, while unregistration
    // passes false.
    synchronized(lock) { registrationManager.askRegistration(activity, register = true) }
  }

  /**
   * Starts the device unregistration process.
   *
   * This method initiates the flow to unregister the current device.
   *
   * @param activity The Activity context used to launch the unregistration UI.
   */
  public fun startUnregistration(activity: Activity) {
    synchronized(lock) { registrationManager.askRegistration(activity, register = false) }
  }

  public companion object {
    private const val TAG = "DAT:CORE:Wearables"

    /**
     * The steps run in order: native loader, error context, configuration, analytics, crash
     * reporter, registration, then device and session managers. The instance is built last.
     */
    internal fun create(
        context: Context,
        registrationManager: RegistrationManager? = null,
    ): WearablesImpl {
      // Only the application context is passed on from here, so a caller's Activity is not stored.
      // The exception is the injected-manager branch below, which receives the raw context.
      val applicationContext: Context = context.applicationContext
      // SoLoader is initialized before the AirBridge provider attempts to use its native library
      // further down.
      SoLoader.init(applicationContext, 0)

      DatErrorImpl.appContext = applicationContext
      val configuration = DatConfiguration.fromContext(applicationContext)
      Analytics.initialize(applicationContext, configuration)

      var crashReporter: CrashReporter? = null
      if (configuration.crashReportingEnabled) {
        crashReporter = CrashReporter.create(applicationContext)
        crashReporter.install()
      }

      // An injected manager is used as is. Otherwise a new RegistrationManagerImpl is prepared
      // with the application context when `isDefaultInstance()` is true.
      val resolvedRegistrationManager: RegistrationManager =
          registrationManager
              ?: RegistrationManagerImpl().also {
                if (it.isDefaultInstance()) {
                  it.prepareWithContext(applicationContext)
                }
              }
      // These lambdas re-read `isDevMode` on every call, so analytics and sessions see later
      // changes to dev mode.
      Analytics.setIsDevModeProvider { resolvedRegistrationManager.isDevMode }
      // An injected RegistrationManagerImpl that reports being the default instance is prepared
      // here with the context passed to `create`.
      if (registrationManager is RegistrationManagerImpl) {
        if (registrationManager.isDefaultInstance()) {
          registrationManager.prepareWithContext(context)
        }
      }

      val linkedAppManager: LinkedAppManager = ACDC.getInstance(context, NoOpACDCEventLogger())
      try {
        AirBridgeACDCProvider.getInstance(linkedAppManager)
      } catch (e: UnsatisfiedLinkError) {
        BLog.w(TAG, "AirBridge native library not available, skipping provider init", e)
      }
      val deviceManager = DeviceManager()
      // The device manager is started on the linked-app manager before the session manager and
      // instance that read its device flows are built.
      deviceManager.start(linkedAppManager)
      val sessionManager =
          SessionManager(
              deviceManager,
              configuration.thirdPartyAppId,
              isDevMode = { resolvedRegistrationManager.isDevMode },
              metaAppId = configuration.thirdPartyWdcApplicationId,
          )

      val dat =
          WearablesImpl(
              context = applicationContext,
              configuration = configuration,
              sessionManager = sessionManager,
              registrationManager = resolvedRegistrationManager,
              deviceManager = deviceManager,
          )
      // The crash reporter is attached after construction because it is not a constructor
      // parameter.
      dat.crashReporter = crashReporter
      return dat
    }
  }
}
