/*
 * Provides a process-wide singleton that replaces the Wearables SDK's registration, device and
 * permission plumbing with fakes, so mock glasses can be paired and driven without hardware.
 * enable installs the fakes and a registration monitor. pairGlasses and unpairDevice add and
 * remove entries in the devices map, and disable undoes enable's steps and unpairs every device.
 * Mutable state is guarded by one lock, and pairing before enable fails with NotEnabled. The test
 * server and its router are built on the first start and kept for reuse.
 */
package com.meta.wearable.dat.mockdevice

import android.content.Context
import com.facebook.debug.log.BLog
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.fake.FakeLinkedAppManagerImpl
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions
import com.meta.wearable.dat.mockdevice.internal.FakeIntentLauncher
import com.meta.wearable.dat.mockdevice.internal.attachMockAirshipProvider
import com.meta.wearable.dat.mockdevice.internal.detachMockAirshipProvider
import com.meta.wearable.dat.mockdevice.internal.MockGlassesImpl
import com.meta.wearable.dat.mockdevice.internal.MockGlassesServicesImpl
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.permissions.MockPermissionsImpl
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestRouter
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestServer

public class MockDeviceKit
/**
 * The constructor is private, so instances come only from getInstance; the default linked-app
 * manager and intent launcher are both built around the same fake registrar instance.
 */
private constructor(
    context: Context,
    private val fakeRegistrar: FakeACDCSecureRegistrar = FakeACDCSecureRegistrar(),
    private val fakeLinkedAppManager: FakeLinkedAppManagerImpl =
        FakeLinkedAppManagerImpl(fakeRegistrar),
    private val fakeIntentLauncher: FakeIntentLauncher = FakeIntentLauncher(fakeRegistrar),
    private val mockPermissions: MockPermissionsImpl = MockPermissionsImpl(),
) : MockDeviceKitInterface {

  public companion object {
    private const val TAG = "MSG:MockDeviceKit"

    private val initializationLock = Any()
    private var instance: MockDeviceKit? = null

    public fun getInstance(context: Context): MockDeviceKitInterface {
      synchronized(initializationLock) {
        BLog.d(TAG, "Get an instance of MockDeviceKit")
        if (instance == null) {
          // Only the first caller's context is used, and the instance is never cleared, so later
          // calls ignore their context argument.
          instance = MockDeviceKit(context)
        }
        return instance as MockDeviceKit
      }
    }
  }

  // Guards devices, deviceNumber, enabled, registrationMonitor and testServerComponents; the
  // isEnabled getter reads enabled without taking it.
  private val lock = Any()
  // Keeping the application context avoids holding on to an activity or other short-lived context
  // passed to getInstance.
  private val appContext = context.applicationContext
  // Paired devices keyed by device identifier
  private val devices = mutableMapOf<DeviceIdentifier, Pair<FakeLinkedDevice, MockDevice>>()
  // Only ever increases, even after unpair or disable, so display numbers are not reused within
  // the instance.
  private var deviceNumber = 0
  private var enabled: Boolean = false
  private var registrationMonitor: Subscription? = null
  private var testServerComponents: TestServerComponents? = null

  // Builds a router and a server whose requests go to router.handle, then caches the pair so later
  // starts reuse it.
  private fun getOrCreateTestServerComponents(): TestServerComponents = synchronized(lock) {
    testServerComponents
        ?: run {
          val router = MockDeviceTestRouter(appContext, this)
          TestServerComponents(router = router, server = MockDeviceTestServer(router::handle))
              .also { testServerComponents = it }
        }
  }

  override val pairedDevices: Collection<MockDevice>
    get() = synchronized(lock) { devices.values.map { it.second } }

  override val permissions: MockPermissions
    get() = mockPermissions

  override fun enable(config: MockDeviceKitConfig) {
    synchronized(lock) {
      // Repeated calls do nothing until disable runs, and the new config is then ignored.
      if (enabled) return

      // Initializes the SDK before the getInstance calls below read its managers.
      Wearables.initialize(appContext)
      fakeLinkedAppManager.start()

      if (config.initiallyRegistered) {
        fakeRegistrar.registerLinkableApp {}
      }

      val registrationManager = Wearables.getInstance().registrationManager
      // The fake registrar is attached only to the concrete RegistrationManagerImpl; with any
      // other implementation, devices and permissions are still faked.
      if (registrationManager is RegistrationManagerImpl) {
        registrationManager.attachFake(fakeRegistrar, fakeIntentLauncher)
      }
      Wearables.getInstance().deviceManager.attachFake(fakeLinkedAppManager)
      Wearables.getInstance().permissionRequestHandler = mockPermissions
      // Permissions start granted only when the app also starts registered.
      if (config.initiallyRegistered && config.initialPermissionsGranted) {
        mockPermissions.grantAll()
      }

      attachMockAirshipProvider()

      // Keep permissions in sync with registration state
      registrationMonitor = fakeRegistrar.monitorState { isLinked ->
        mockPermissions.setRegistered(isLinked)
        // Losing the link withdraws all permissions; regaining it only marks the kit registered
        // and grants nothing back.
        if (!isLinked) {
          mockPermissions.withdrawAll()
        }
      }

      enabled = true
      BLog.d(TAG, "MockDeviceKit enabled")
    }
  }

  override val isEnabled: Boolean
    get() = enabled

  override fun simulateRegistrationOutcome(success: Boolean) {
    synchronized(lock) { fakeRegistrar.simulateRegistrationOutcome(success) }
  }

  override fun startTestServer(port: Int): DatResult<Int, MockDeviceKitError> {
    // For example, 70000 fails here before any server is created, while 0 passes the check.
    if (port !in 0..65535) {
      return DatResult.failure(
          MockDeviceKitError.TestServerUnavailable,
          IllegalArgumentException("port must be between 0 and 65535"),
      )
    }

    // Does not require enable; any exception from building or starting the server becomes
    // TestServerUnavailable, and success carries the Int returned by server.start.
    return try {
      DatResult.success(getOrCreateTestServerComponents().server.start(port))
    } catch (error: Exception) {
      DatResult.failure(MockDeviceKitError.TestServerUnavailable, error)
    }
  }

  override fun stopTestServer() {
    // Reads the cache under the lock but stops the server outside it; if no server was ever built
    // this returns without doing anything, and the components stay cached for the next start.
    val components = synchronized(lock) { testServerComponents } ?: return
    components.server.stop()
    components.router.reset()
  }

  override fun disable() {
    synchronized(lock) {
      if (!enabled) return

      val registrationManager = Wearables.getInstance().registrationManager
      // Uses the same type check as enable, so only a manager that had the fake attached has it
      // detached.
      if (registrationManager is RegistrationManagerImpl) {
        registrationManager.detachFake()
      }

      // Unpair all devices
      devices.values.forEach { (fakeDevice, _) ->
        fakeLinkedAppManager.unpairFakeDevice(fakeDevice)
      }
      // Every fake device is unpaired before the map is cleared; unlike unpairDevice, no UNPAIR
      // analytics event is logged here.
      devices.clear()

      // Detach fake device manager
      Wearables.getInstance().deviceManager.detachFake()

      // Stop monitoring
      registrationMonitor?.dispose()
      // Disposing the monitor before the registrar is unregistered below keeps its callback from
      // reacting to that unregister; permissions are reset directly instead.
      registrationMonitor = null

      // Reset fake linked-app state
      fakeRegistrar.simulateRegistrationOutcome(true)
      fakeRegistrar.unregisterLinkableApp {}

      // Clear permission handler
      Wearables.getInstance().permissionRequestHandler = null

      // Reset permissions
      mockPermissions.reset()

      detachMockAirshipProvider()

      enabled = false
      BLog.d(TAG, "MockDeviceKit disabled")
    }
  }

  override fun pairGlasses(model: GlassesModel): DatResult<MockGlasses, MockDeviceKitError> =
      synchronized(lock) {
        // Calls pairGlassesModel under the lock, which that method depends on because it reads and
        // changes enabled, deviceNumber and devices without locking itself.
        pairGlassesModel(model.displayName, model.deviceType, model.acdcDeviceType)
      }

  private fun pairGlassesModel(
      name: String,
      deviceType: DeviceType,
      acdcType: Int,
  ): DatResult<MockGlasses, MockDeviceKitError> {
    if (!enabled) {
      return DatResult.failure(MockDeviceKitError.NotEnabled)
    }

    // For example, if two devices were paired before, a model whose display name is N becomes
    // "Simulated N #3".
    deviceNumber++
    val deviceName = "Simulated $name #$deviceNumber"

    val fakeDevice = fakeLinkedAppManager.pairFakeDevice(deviceName, acdcType, true)

    // Device types with no firmware entry get an empty version string.
    val firmwareVersion = VersionData.FIRMWARE_VERSIONS[deviceType] ?: ""
    // One tracker is shared by the services and the glasses object.
    val stateTracker = DeviceStateTracker()

    val services =
        MockGlassesServicesImpl(
            fakeDevice,
            appContext,
            firmwareVersion,
            mockPermissions.isPermissionGranted,
            stateTracker,
            deviceType.isDisplayCapable(),
        )
    val mockGlasses = MockGlassesImpl(fakeDevice, services, stateTracker)
    val identifier = mockGlasses.deviceIdentifier
    // Keyed by the glasses' identifier so that unpairDevice can find the fake device from a
    // MockDevice.
    devices[identifier] = Pair(fakeDevice, mockGlasses)

    // Log pair event
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(identifier.toString())
        .setDeviceType(fakeDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.PAIR)
        .log()

    return DatResult.success(mockGlasses)
  }

  override fun unpairDevice(device: MockDevice) {
    synchronized(lock) {
      val identifier = device.deviceIdentifier
      // Unknown or already unpaired devices return quietly, so unpairing twice logs only one
      // event.
      val entry = devices[identifier] ?: return
      val (fakeDevice, _) = entry

      fakeLinkedAppManager.unpairFakeDevice(fakeDevice)
      devices.remove(identifier)

      // Log unpair event
      WearablesSDKMockDeviceEvent(Analytics)
          .setDeviceIdentifier(identifier.toString())
          .setDeviceType(fakeDevice.metadata.deviceType)
          .setEventType(WearablesSDKMockDeviceEventType.UNPAIR)
          .log()
    }
  }
}
