package com.meta.wearable.dat.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.WearablesImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.crashreporting.CrashReporter
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.internal.registration.MWARegistrationIntentHandler
import com.meta.wearable.dat.core.internal.registration.RegistrationManager
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.registration.RegistrationRequest
import com.meta.wearable.dat.core.registration.RegistrationRequestError
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.NavigationError
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.WearablesError
import com.meta.wearable.dat.core.types.WearablesException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The main entry point to the Wearables Device Access Toolkit.
 *
 * ## Initialization
 *
 * The SDK must be initialized with an Android context before any other SDK method is used.
 *
 * ```kotlin
 * override fun onCreate() {
 *   super.onCreate()
 *   Wearables.initialize(this).onSuccess {
 *       // Wearables SDK has successfully been initialized
 *   }.onFailure {error, message -> {
 *       // Handle failure
 *   }
 * }
 * ```
 *
 * ## Device Discovery
 *
 * Device updates can be observed via [Wearables.getDevices]. Using [getDevicesMetadata] you are
 * able to receive Flows you can collect off of for real time updates to a specific device.
 *
 * See also: [Device]
 */
public object Wearables {
  private const val TAG = "DAT:CORE:Wearables"

  private val lock = Any()

  /**
   * Volatile so that getInstance, which reads without the lock, sees writes made under the lock by
   * initialize and reset.
   */
  @Volatile private var instance: WearablesImpl? = null

  /**
   * Initializes the Wearables SDK for device discovery. This method is required to be called before
   * any use of other SDK methods.
   *
   * @param context Android context used to create the SDK instance.
   * @return [DatResult] representing the success or failure of the initialization call with status
   *   of [WearablesError.ALREADY_INITIALIZED] if a previous call has been made.
   */
  public fun initialize(context: Context): DatResult<Unit, WearablesError> =
      synchronized(lock) {
        // The null check and the assignment share one lock, so concurrent calls create at most one
        // WearablesImpl. Every later call fails until reset.
        when (instance) {
          null -> {
            instance = WearablesImpl.create(context)
            DatResult.success(Unit)
          }
          else -> {
            // The existing instance is kept, and the context passed to this call is ignored.
            BLog.e(TAG, "Wearables SDK already initialized")
            DatResult.failure(WearablesError.ALREADY_INITIALIZED)
          }
        }
      }

  /** Initializes the SDK with the given [RegistrationManager]. */
  internal fun initialize(
      context: Context,
      registrationManager: RegistrationManager,
  ): DatResult<Unit, WearablesError> =
      synchronized(lock) {
        // Same single-instance rule as the public initialize, with the given RegistrationManager
        // injected.
        when (instance) {
          null -> {
            instance = WearablesImpl.create(context, registrationManager)
            DatResult.success(Unit)
          }
          else -> {
            BLog.e(TAG, "Wearables SDK already initialized")
            DatResult.failure(WearablesError.ALREADY_INITIALIZED)
          }
        }
      }

  /**
   * Throws a [WearablesException] with [WearablesError.NOT_INITIALIZED] if the SDK has not been
   * initialized using `initialize`, returns the instance otherwise.
   */
  internal fun getInstance(): WearablesImpl =
      instance ?: throw WearablesException(WearablesError.NOT_INITIALIZED)

  /**
   * Returns the current application's instance context. Prefer this over passing a context around
   * the implementation surface
   */
  internal fun getContext(): Context = getInstance().context

  /**
   * Stream of devices that are currently paired with the glasses and the Meta AI application. Other
   * devices such as earbuds, handhelds, or other devices that are paired with the Meta AI
   * application will not be available on this stream
   */
  public fun getDevices(): StateFlow<Set<DeviceIdentifier>> = getInstance().devices

  /**
   * Returns a [StateFlow] that emits the current registration state.
   *
   * Use this to observe registration state changes over time. The flow will emit updates whenever
   * the registration state changes.
   *
   * @return A StateFlow of [RegistrationState] for the current registration state.
   */
  public fun getRegistrationState(): StateFlow<RegistrationState> = getInstance().getRegistrationState()

  /**
   * Returns a Flow of [RegistrationError] events.
   *
   * Emits events whenever a retryable registration error occurs, which the integrator can handle
   * (e.g., by showing a notification) without crashing. See [RegistrationError] for details.
   *
   * @return A Flow of [RegistrationError] emitted when errors occur.
   */
  public fun getRegistrationErrorStream(): Flow<RegistrationError> =
      getInstance().getRegistrationErrorStream()

  /**
   * Map of distinct metadata updates for a given device. Each time a different field in a device
   * instance has been updated, an event is emitted to this flow containing a [StateFlow] for the
   * device. Only distinct updated are emitted to this event stream
   */
  public fun getDevicesMetadata(): Map<DeviceIdentifier, StateFlow<Device>> =
      getInstance().devicesMetadata

  /**
   * Begin the registration process with a valid [Activity].
   *
   * Once the device has been registered, this SDK will be able to interact with the glasses for
   * streaming or other privileged tasks.
   */
  public fun startRegistration(activity: Activity) {
    getInstance().startRegistration(activity)
  }

  /**
   * Begins the unregistration process with a valid [Activity].
   *
   * Once the device has been unregistered, this SDK will no longer interact with the glasses for
   * streaming or other privileged tasks. This flow will only attempt to unregister the application
   * with the companion Meta AI application.
   */
  public fun startUnregistration(activity: Activity) {
    getInstance().startUnregistration(activity)
  }

  /**
   * Checks the current permission status for a specific permission type.
   *
   * @param permission The permission to check.
   * @return The current permission status.
   */
  public suspend fun checkPermissionStatus(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> =
      getInstance().checkPermissionStatus(permission)

  /**
   * Creates a new session with the given [DeviceSelector] to choose a device.
   *
   * @param deviceSelector Strategy for selecting which device to use.
   */
  public fun createSession(
      deviceSelector: DeviceSelector
  ): DatResult<DeviceSession, DeviceSessionError> {
    BLog.d(TAG, "Creating session with device selector: $deviceSelector")
    return getInstance().createSession(deviceSelector)
  }

  /**
   * Opens the DAT firmware update flow in the companion Meta AI app.
   *
   * Returns [NavigationError.META_AI_NOT_INSTALLED] if the companion app cannot be launched and
   * [NavigationError.NOT_REGISTERED] if the user has not completed DAT registration.
   */
  public fun openFirmwareUpdate(activity: Activity): DatResult<Unit, NavigationError> {
    // Registration is checked before the intent is resolved, so an unregistered user gets
    // NOT_REGISTERED even when Meta AI is missing.
    if (getRegistrationState().value != RegistrationState.REGISTERED) {
      return DatResult.failure(NavigationError.NOT_REGISTERED)
    }
    val uri = buildDatDeepLink(action = "update_firmware")
    return openCompanionDestination(activity, uri)
  }

  /**
   * Opens the DAT Glasses App update flow in the companion Meta AI app.
   *
   * Returns [NavigationError.META_AI_NOT_INSTALLED] if the companion app cannot be launched and
   * [NavigationError.NOT_REGISTERED] if the user has not completed DAT registration.
   */
  public fun openDATGlassesAppUpdate(activity: Activity): DatResult<Unit, NavigationError> {
    if (getRegistrationState().value != RegistrationState.REGISTERED) {
      return DatResult.failure(NavigationError.NOT_REGISTERED)
    }
    // Throws WearablesException when the SDK is not initialized, because the configuration and
    // isDevMode both go through getInstance.
    val uri = buildDatAppUpdateDeepLink(getInstance().configuration.thirdPartyWdcApplicationId)
    return openCompanionDestination(activity, uri)
  }

  /**
   * Handles an [Intent] potentially containing a registration result from the Meta AI app.
   *
   * When the SDK handles the intent, the [onRegistrationRequest] callback is invoked with the
   * parsed [RegistrationRequest]. Call it from `onNewIntent` or `onActivityResult`.
   *
   * @param intent The intent to check.
   * @param onRegistrationRequest Called with the [RegistrationRequest] on success.
   * @return `true` if the SDK handled the intent, `false` if it is not a DAT intent (not consumed),
   *   or a [RegistrationRequestError] on failure.
   */
  public fun handleIntent(
      intent: Intent,
      onRegistrationRequest: (RegistrationRequest) -> Unit,
  ): DatResult<Boolean, RegistrationRequestError> {
    val impl = getInstance()
    // A new handler is built per call from the current configuration. A retry re-enters
    // registration on this same instance.
    val registrationDeepLinkHandler =
        MWARegistrationIntentHandler(
            configuredMetaAppId = impl.configuration.thirdPartyWdcApplicationId,
            continueRegistrationAction = { activity -> impl.startRegistration(activity) },
        )
    return registrationDeepLinkHandler.handleIntent(intent, onRegistrationRequest)
  }

  /**
   * Launches the given deep link in the companion app, or fails if no app can handle it.
   */
  private fun openCompanionDestination(activity: Activity, uri: Uri): DatResult<Unit, NavigationError> {
    val intent = Intent(Intent.ACTION_VIEW, uri).also { it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) }
    // Resolving first returns META_AI_NOT_INSTALLED instead of letting startActivity throw
    // ActivityNotFoundException.
    if (intent.resolveActivity(activity.packageManager) == null) {
      return DatResult.failure(NavigationError.META_AI_NOT_INSTALLED)
    }
    activity.startActivity(intent)
    return DatResult.success(Unit)
  }

  private fun buildDatDeepLink(action: String, appId: String? = null, isDevMode: Boolean? = null): Uri {
    return Uri.Builder()
        .scheme("fb-viewapp")
        .authority("stella")
        .appendPath("dat")
        .appendQueryParameter("action", action)
        .appendQueryParameter("minAppVersion", "292")
        .appendQueryParameter("sdkVersion", BuildInfo.VERSION)
        .apply {
          appId?.let { appendQueryParameter("appId", it) }
          isDevMode?.let { appendQueryParameter("isDevMode", it.toString()) }
        }
        .build()
  }

  /**
   * A blank or empty appId omits the appId parameter rather than sending an empty value. isDevMode
   * is always appended as "true" or "false".
   */
  internal fun buildDatAppUpdateDeepLink(appId: String): Uri =
      buildDatDeepLink(
          action = "update_dat_app",
          appId = appId.ifBlank { null },
          isDevMode = isDevMode(),
      )

  /**
   * Throws WearablesException if the SDK is not initialized.
   */
  public fun isDevMode(): Boolean = getInstance().registrationManager.isDevMode

  /**
   * Resets the SDK to its initial state. After calling this method, [initialize] can be called
   * again.
   */
  public fun reset() {
    // Analytics is shut down only when an instance exists. The crash reporter is uninstalled
    // either way, and nothing happens if shared is null.
    if (instance != null) {
      Analytics.shutdown()
    }
    CrashReporter.shared?.uninstall()
    // Clearing under the lock keeps this from interleaving with initialize's check-and-set.
    // Afterwards initialize succeeds again.
    synchronized(lock) {
      instance = null
      DatErrorImpl.appContext = null
    }
  }

  /**
   * Requires an initialized SDK. The replacement lives on the current instance and is dropped by
   * reset.
   */
  internal var sessionManager: SessionManager
    get() = getInstance().sessionManager
    set(sessionManager) {
      getInstance().sessionManager = sessionManager
    }

  internal var deviceManager: DeviceManager
    get() = getInstance().deviceManager
    set(deviceManager) {
      getInstance().deviceManager = deviceManager
    }

  /**
   * Contract to request user authorization to a permission to continue cross-device experiences.
   *
   * **Default behavior:** Uses the Activity Result API, which launches the companion Meta AI app
   * for user authorization.
   */
  public class RequestPermissionContract :
      ActivityResultContract<Permission, DatResult<PermissionStatus, PermissionError>>() {
    // Tracks the permission of the launched request that hasn't produced a result yet.
    @Volatile private var launchedPermission: Permission? = null

    /**
     * Resolves a request without launching an Activity when possible. If a
     * [PermissionRequestHandler] is set or the companion app is not installed, returns a result
     * directly. Returns null only for the Activity Result path.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Permission,
    ): SynchronousResult<DatResult<PermissionStatus, PermissionError>>? {
      // Throws WearablesException before any tracking state changes if the SDK is not initialized.
      val telemetry = getInstance().permissionsTelemetry
      // A previously launched request that never produced a result is reported as superseded
      // before the new one replaces it.
      launchedPermission?.let(telemetry::requestWasSuperseded)
      launchedPermission = input
      telemetry.requestDidBegin(input)
      val result =
          try {
            resolveSynchronousResult(context, input)
          } catch (e: Throwable) {
            launchedPermission = null
            telemetry.requestDidThrow(input)
            throw e
          }
      // A non-null result means no Activity is launched, so the request ends here. On null,
      // launchedPermission stays set for parseResult to close.
      if (result != null) {
        launchedPermission = null
        telemetry.requestDidEnd(input, result.value)
      }
      return result
    }

    private fun resolveSynchronousResult(
        context: Context,
        input: Permission,
    ): SynchronousResult<DatResult<PermissionStatus, PermissionError>>? {
      // A registered handler takes precedence, so no companion app is needed and no Activity is
      // launched.
      val impl = getInstance()
      // If a programmatic handler is registered, use it instead of launching an Activity.
      impl.permissionRequestHandler?.let { handler ->
        return SynchronousResult(handler.handlePermissionRequest(input))
      }

      // If the intent cannot be resolved, no App supports this permission. Return early.
      val intent = buildIntent(context, input)
      // With no Activity to resolve the intent, the failure is returned synchronously and
      // createIntent is never reached.
      if (intent.resolveActivity(context.packageManager) == null) {
        BLog.e(TAG, "No companion app installed to handle permission request")
        return SynchronousResult(DatResult.failure(PermissionError.META_AI_NOT_INSTALLED))
      }

      // Fall through to Activity Result API — launch companion app.
      return null
    }

    public override fun createIntent(
        context: Context,
        permission: Permission,
    ): Intent {
      val intent = buildIntent(context, permission)
      // The safe call means createIntent does not throw when the SDK is uninitialized; telemetry
      // is simply skipped.
      instance?.permissionsTelemetry?.requestDidLaunchCompanionApp(permission)
      return intent
    }

    private fun buildIntent(context: Context, permission: Permission): Intent {
      // Configuration is read from the given context, not from the initialized instance.
      val configuration = DatConfiguration.fromContext(context)
      val thirdPartyWdcApplicationId = configuration.thirdPartyWdcApplicationId
      val requestUri =
          Uri.Builder()
              .scheme(SCHEME)
              .authority(AUTHORITY)
              .appendPath(PATH_NAME_I)
              .appendPath(PATH_NAME_II)
              .appendQueryParameter(APP_PACKAGE_NAME, context.packageName)
              .appendQueryParameter(DEVICE_PERMISSION, permission.name)
              .appendQueryParameter(META_APP_ID, thirdPartyWdcApplicationId)
              .appendQueryParameter(
                  APP_NAME,
                  configuration.thirdPartyAppName,
              )
              .build()

      return Intent(Intent.ACTION_VIEW, requestUri)
    }

    public override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): DatResult<PermissionStatus, PermissionError> {
      // A null intent or a missing extra yields a null grant state, which maps to Denied.
      // resultCode is only logged and never decides the status.
      val grantState = intent?.getStringExtra(PERMISSION_GRANTED_PARAM)
      val status =
          if (grantState in PERMISSION_GRANTED_RESULT) {
            PermissionStatus.Granted
          } else {
            BLog.e(
                TAG,
                "Permission request failed with grant state: $grantState and result code: $resultCode",
            )
            PermissionStatus.Denied
          }
      // Always a success; a denial is a status, not a PermissionError.
      val result: DatResult<PermissionStatus, PermissionError> = DatResult.success(status)
      // Cleared before reporting, so the end is reported once, and only for a request that
      // getSynchronousResult left open.
      launchedPermission?.let { permission ->
        launchedPermission = null
        instance?.permissionsTelemetry?.requestDidEnd(permission, result)
      }
      return result
    }

    private companion object {
      private const val SCHEME = "fb-viewapp"
      private const val AUTHORITY = "device"
      private const val PATH_NAME_I = "permissions"
      private const val PATH_NAME_II = "request"
      /**
       * Both one-time and permanent grants count as Granted. Any other string is Denied.
       */
      private val PERMISSION_GRANTED_RESULT = setOf("ALLOW_ALWAYS", "ALLOW_ONCE")
      private const val PERMISSION_GRANTED_PARAM = "permission_granted"

      /** The package name of the app that is requesting device permissions */
      private const val APP_PACKAGE_NAME = "appPackageName"

      /** The wearable permission being requested */
      private const val DEVICE_PERMISSION = "devicePermission"

      /** Third party metaAppId from the SDK configuration. */
      private const val META_APP_ID = "metaAppId"

      /** The name of the third party app from the SDK configuration. */
      private const val APP_NAME = "appName"
    }
  }
}
