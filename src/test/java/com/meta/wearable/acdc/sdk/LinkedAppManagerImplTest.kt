/*
 * Runs LinkedAppManagerImpl under Robolectric against a shadowed Bluetooth adapter, a store backed
 * by SharedPreferences and a fake secure registrar, and checks what it reports. Before each test
 * the app is registered (keys and a signed manifest are stored) and device and state monitors are
 * subscribed, so every report lands in the reported and states lists. Each test then sets the
 * bonded devices, calls start() and asserts on those lists. Broadcasts are handled by idling the
 * loopers of the handler threads the manager made through handlerThreadCreator. stop() runs after
 * every test.
 */
package com.meta.wearable.acdc.sdk

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.manifest.Manifest as SignedManifest
import com.facebook.wearable.manifest.PeerType
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.BluetoothAdapterProvider
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.api.internal.ISocketFactory
import com.meta.wearable.acdc.sdk.device.common.InternalLinkedDevice
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.log.state.ACDCStateLogger
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.store.loadAppRecordStore
import com.meta.wearable.acdc.sdk.store.loadManifestRecordStore
import com.meta.wearable.acdc.sdk.store.loadSecuredAppRecordStore
import com.meta.wearable.acdc.sdk.store.loadSecuredDeviceRecordStore
import com.meta.wearable.acdc.sdk.store.loadSecuredManifestRecordStore
import com.meta.wearable.acdc.sdk.version.CompanionAppVersionGating
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class LinkedAppManagerImplTest {
  private val context: Application = ApplicationProvider.getApplicationContext()
  private val adapter = BluetoothAdapter.getDefaultAdapter()
  /**
   * Gathers every HandlerThread the manager creates, so a test can run whatever a broadcast queued
   * on them before it asserts.
   */
  private val handlerThreads = mutableListOf<HandlerThread>()
  /**
   * Keeps only the second element of each pair that the secured loaders return; each store uses
   * its own preferences file.
   */
  private val store =
      ACDCStore(
          loadSecuredAppRecordStore(prefs("app")).second,
          loadSecuredManifestRecordStore(prefs("manifest")).second,
          loadAppRecordStore(prefs("legacyApp")),
          loadManifestRecordStore(prefs("legacyManifest")),
          loadSecuredDeviceRecordStore(prefs("device")).second,
      )
  /**
   * With Dispatchers.Unconfined, coroutines launched on the internal dispatcher start on the
   * calling thread. The assertions made right after start() therefore read the lists without
   * waiting.
   */
  private val manager =
      LinkedAppManagerImpl(
          context = context,
          bluetoothAdapterProvider =
              object : BluetoothAdapterProvider {
                override fun getBluetoothAdapter(): BluetoothAdapter = adapter
              },
          acdcStore = store,
          connectivityIndicator = ConnectivityIndicator(),
          internalDispatcher = Dispatchers.Unconfined,
          ioDispatcher = Dispatchers.IO,
          handlerThreadCreator = { name -> HandlerThread(name).also { handlerThreads += it } },
          secureRegistrar = FakeACDCSecureRegistrar(),
          socketFactory =
              object : ISocketFactory {
                override fun buildSocket(): Socket = Socket()
              },
          eventLogger = ACDCStateLogger(),
          acdcEventLogger = NoOpACDCEventLogger(),
          versionGating = CompanionAppVersionGating(context),
          enableBindImportant = true,
      )
  /**
   * Each pair holds a device and whether it is present, in the order they were reported.
   */
  private val reported = mutableListOf<Pair<LinkedDevice, Boolean>>()
  private val states = mutableListOf<ACDCState>()
  // Held, since a subscription that is garbage collected stops its monitor.
  private val subscriptions = mutableListOf<Subscription>()

  private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

  /**
   * BluetoothClass has no public int constructor, so reflection builds one with the
   * WEARABLE_GLASSES class for the shadowed device.
   */
  private fun glasses(address: String): BluetoothDevice =
      ShadowBluetoothDevice.newInstance(address).also {
        shadowOf(it)
            .setBluetoothClass(
                ReflectionHelpers.callConstructor(
                    BluetoothClass::class.java,
                    ClassParameter.from(Int::class.java, BluetoothClass.Device.WEARABLE_GLASSES),
                ))
      }

  @Before
  fun registerApp() {
    shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    shadowOf(adapter).setEnabled(true)
    // The authority key signs a manifest that lists the app key's public key as AppFirstParty.
    // Clearing that manifest later is what gives UNREGISTERED.
    val authority = PrivateKey.generate()
    val appKey = PrivateKey.generate()
    store.setAppPrivateKey(appKey)
    store.setAuthorityPublicKey(authority.recoverPublicKey())
    store.storeManifestFile(
        SignedManifest.sign(authority, mapOf(appKey.recoverPublicKey() to PeerType.AppFirstParty)))
    // Subscribed before any start(), so the reports from the first start are recorded.
    subscriptions += manager.monitorDevices { device, present -> reported += device to present }
    subscriptions += manager.monitorState { states += it }
  }

  @After
  fun stopManager() {
    manager.stop()
  }

  @Test
  fun reportsNoDevicesWithoutBondedGlassesAndNoneOnceUnregistered() {
    // This bonded device has no glasses class, so nothing is reported even though the state is
    // RUNNING.
    shadowOf(adapter).setBondedDevices(setOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")))
    manager.start()
    assertEquals(ACDCState.RUNNING, states.last())
    assertEquals(emptyList<Pair<LinkedDevice, Boolean>>(), reported)

    // Even with glasses bonded, a restart without a manifest reaches UNREGISTERED and adds no
    // report.
    store.clearManifestFile()
    manager.stop()
    shadowOf(adapter).setBondedDevices(setOf(glasses("00:11:22:33:44:66")))
    manager.start()
    assertEquals(ACDCState.UNREGISTERED, states.last())
    assertEquals(emptyList<Pair<LinkedDevice, Boolean>>(), reported)
  }

  @Test
  fun removedBondRemovesItsDeviceAndForgetsItsUuid() {
    val bonded = glasses("00:11:22:33:44:77")
    shadowOf(adapter).setBondedDevices(setOf(bonded))
    manager.start()
    // single() fails unless exactly one report came in, which is the bonded glasses being present.
    val (device, present) = reported.single()
    assertTrue(present)
    // Read before the bond is removed, so the UUID for this key can be looked up again afterwards.
    val devicePublicKey = (device as InternalLinkedDevice).devicePublicKey

    context.sendBroadcast(
        Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, bonded)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE))
    // The bond-change receiver's work only runs once each looper is idled, so this must come
    // before the assertions.
    handlerThreads.forEach { shadowOf(it.looper).idle() }

    assertEquals(device to false, reported.last())
    assertEquals(LinkState.REMOVED, device.state)
    // A UUID different from the device's old one shows that the store forgot the old UUID and
    // generated a new one.
    assertNotEquals(device.metadata.deviceUUID, store.getOrGenerateDeviceUUID(devicePublicKey))
  }

  @Test
  fun lowLeaseConnectsToTheAnnouncedWiredPortAndDisconnectsWhenReleased() {
    // Port 0 binds a free port, and use() closes the server at the end of the test.
    ServerSocket(0).use { server ->
      shadowOf(adapter).setBondedDevices(setOf(glasses("00:11:22:33:44:88")))
      manager.start()
      val device = reported.single().first
      // Announces the listening port through the broadcast the manager watches. The looper idle
      // below delivers it before the lease is created.
      context.sendBroadcast(
          Intent("com.meta.wearable.acdc.sdk.port_changed_action").putExtra("port", server.localPort))
      handlerThreads.forEach { shadowOf(it.looper).idle() }

      val lease = device.createLinkLease(0, 1) {}
      // If no connection arrives within 5000 ms, accept() throws SocketTimeoutException and the
      // test fails.
      server.soTimeout = 5_000
      // The accepted socket stays open while the device reaches LOW. It is still open when
      // disposing the lease takes the device to DISCONNECTED.
      server.accept().use {
        waitUntil { device.state == LinkState.LOW }
        lease.dispose()
        waitUntil { device.state == LinkState.DISCONNECTED }
      }
    }
  }

  /**
   * Polls every 10 ms for up to 5000 ms and fails with "timed out" once the deadline passes. For
   * example, a condition that turns true after about 30 ms returns after roughly three sleeps.
   */
  private fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    while (!condition()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline)
      Thread.sleep(10)
    }
  }
}
