/*
 * One lock guards the started flag, the last state, the device and key maps and both monitor
 * lists. Device and state monitors are called outside it, on copies taken under it. start
 * registers the broadcast receivers, then watches later Bluetooth events and registration changes,
 * and each of these reruns refresh, which compares the bonded glasses with the device map. Devices
 * are built outside the lock and kept only if the manager is still started and no other refresh
 * stored that address first. Keys made per address outlive stop, so a rebuilt device for the same
 * glasses reuses its key until the bond is removed.
 */
package com.meta.wearable.acdc.sdk

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.HandlerThread
import com.facebook.wearable.airshield.securer.Preamble
import com.facebook.wearable.airshield.securer.RelayStream
import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamError
import com.facebook.wearable.airshield.securer.StreamSecurer
import com.facebook.wearable.airshield.securer.StreamSecurerError
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import com.meta.wearable.acdc.sdk.analytics.api.ACDCDeviceDiscoveryEvent
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCStartStopEvent
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.BluetoothAdapterProvider
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.api.internal.ISocketFactory
import com.meta.wearable.acdc.sdk.device.common.InternalLinkedDevice
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.log.lease.LeaseLogger
import com.meta.wearable.acdc.sdk.log.linkstate.LinkStateLogger
import com.meta.wearable.acdc.sdk.log.state.ACDCStateLogger
import com.meta.wearable.acdc.sdk.provider.ForceDropLinkHandler
import com.meta.wearable.acdc.sdk.provider.ForceDropLinkHandlerRegistry
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.state.broadcast.BluetoothGlobalSettingBroadcastReceiver
import com.meta.wearable.acdc.sdk.state.broadcast.DeviceBondStateBroadcastReceiver
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.store.ManifestLoadError
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import com.meta.wearable.acdc.sdk.version.CompanionAppVersionGating
import com.meta.wearable.acdc.sdk.wired.device.WiredMetaWearable
import com.meta.wearable.acdc.sdk.wired.port.WiredPortProvider
import com.meta.wearable.acdc.sdk.wired.port.broadcast.WiredPortBroadcastReceiver
import java.io.PrintWriter
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The linked app manager over real glasses. While started, it keeps one linked device per bonded
 * pair of glasses, as long as the app is registered (its manifest loads) and Bluetooth is on; each
 * device links over the wired TCP tiers to the port announced for its device type. Devices that
 * appear are reported to the device monitors as true, devices that go (bond removed, Bluetooth off,
 * app unregistered, stop) as false after they are moved to REMOVED. Its own state goes to the state
 * monitors.
 */
internal class LinkedAppManagerImpl(
    private val context: Context,
    private val bluetoothAdapterProvider: BluetoothAdapterProvider,
    private val acdcStore: ACDCStore,
    private val connectivityIndicator: ConnectivityIndicator,
    private val internalDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val handlerThreadCreator: (String) -> HandlerThread,
    private val secureRegistrar: ACDCSecureRegistrar,
    private val socketFactory: ISocketFactory,
    private val eventLogger: ACDCStateLogger,
    private val acdcEventLogger: ACDCEventLogger,
    private val versionGating: CompanionAppVersionGating,
    private val enableBindImportant: Boolean,
) : LinkedAppManager, ForceDropLinkHandler {
  private val lock = Any()
  /**
   * started gates every refresh; state is the last value sent to the state monitors, and setState
   * skips a repeat of it.
   */
  private var started = false
  private var state = ACDCState.STOPPED
  /**
   * Keyed by Bluetooth address, the same key that bondedGlasses and deviceKeys use.
   */
  private val devices = mutableMapOf<String, InternalLinkedDevice>()
  // The key each bonded pair of glasses is known by while this manager runs.
  private val deviceKeys = mutableMapOf<String, PublicKey>()
  private val deviceMonitors = mutableListOf<(LinkedDevice, Boolean) -> Unit>()
  private val stateMonitors = mutableListOf<(ACDCState) -> Unit>()
  private var registrationMonitor: Subscription? = null
  private var bluetoothMonitor: Job? = null
  /**
   * Parent of the device coroutines; the SupervisorJob keeps one failing child from cancelling the
   * rest. It is made in start and cancelled in stop.
   */
  private var deviceScope: CoroutineScope? = null

  private val bluetoothReceiver =
      BluetoothGlobalSettingBroadcastReceiver(context, connectivityIndicator, handlerThreadCreator)
  private val bondReceiver =
      DeviceBondStateBroadcastReceiver(context, handlerThreadCreator, ::onBondRemoved)
  private val wiredPortReceiver = WiredPortBroadcastReceiver(context, handlerThreadCreator)

  override fun getSelfStableId(): String =
      acdcStore.getSelfStableId()?.fold("") { hex, byte -> hex + "%02x".format(byte) } ?: ""

  override fun start() {
    synchronized(lock) {
      if (started) return
      started = true
      // A new scope is made on each start, since stop cancels the old one.
      deviceScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    }
    ACDCLog.i(TAG, "Starting; companion app version: ${versionGating.getCompanionAppVersion()}")
    acdcEventLogger.logStart(ACDCStartStopEvent(System.currentTimeMillis()))
    // Makes this manager the target of forced transport drops until stop clears the registry.
    ForceDropLinkHandlerRegistry.register(this)
    bluetoothReceiver.register()
    bondReceiver.register()
    wiredPortReceiver.register()
    // The collecting job is kept in bluetoothMonitor so that stop can cancel it.
    val monitorScope = CoroutineScope(internalDispatcher)
    synchronized(lock) {
      // The current value was just reported by register(); only later changes refresh.
      bluetoothMonitor =
          monitorScope.launch {
            connectivityIndicator.bluetoothSystemEventFlow.drop(1).collect { refresh() }
          }
    }
    // Each registration change reruns refresh. refresh takes the lock itself, so the monitor is
    // registered outside it.
    val monitor = secureRegistrar.monitorState { refresh() }
    synchronized(lock) { registrationMonitor = monitor }
    // The first refresh sets the initial state and builds the devices that are already bonded.
    refresh()
  }

  override fun stop() {
    val (removed, stoppedScope) =
        synchronized(lock) {
          if (!started) return
          started = false
          registrationMonitor?.dispose()
          registrationMonitor = null
          bluetoothMonitor?.cancel()
          bluetoothMonitor = null
          // Under the lock the map is emptied and the scope detached, so a refresh running
          // alongside sees started false and stores nothing. The devices are disposed after the
          // lock is released.
          devices.values.toList().also { devices.clear() } to deviceScope.also { deviceScope = null }
        }
    bluetoothReceiver.unregister()
    bondReceiver.unregister()
    wiredPortReceiver.unregister()
    ForceDropLinkHandlerRegistry.clear()
    // Every dropped device is disposed with code 3001 and reported false before its scope is
    // cancelled.
    removed.forEach { remove(it, STOPPED_REASON) }
    stoppedScope?.cancel()
    setState(ACDCState.STOPPED)
    acdcEventLogger.logStop(ACDCStartStopEvent(System.currentTimeMillis()))
  }

  /** Works out the state and the devices that should exist now, and applies the difference. */
  private fun refresh() {
    // Cheap early exit. started is checked again under the later lock, because stop may run while
    // the state and bonds are read.
    if (!synchronized(lock) { started }) return
    val newState = currentState()
    // Only RUNNING keeps devices: in any other state the bonded set is empty, so every device is
    // removed. For example, a missing manifest file gives UNREGISTERED and an empty set.
    val bonded = if (newState == ACDCState.RUNNING) bondedGlasses() else emptyMap()
    val (missing, removed) =
        synchronized(lock) {
          if (!started) return
          // Addresses no longer bonded leave the map here, under the lock, and are disposed later
          // outside it.
          val gone = devices.keys.filter { it !in bonded }.mapNotNull { devices.remove(it) }
          // missing holds the bonded addresses with no device yet; both lists come from one locked
          // view of the map.
          bonded.filterKeys { it !in devices } to gone
        }
    val scope = synchronized(lock) { deviceScope } ?: return
    // Built outside the lock: building reads the store, whose monitors call back into refresh.
    val built = missing.map { (address, device) -> address to createDevice(address, device, scope) }
    val added =
        synchronized(lock) {
          // A device is stored only if the manager is still started and no other refresh stored
          // this address meanwhile; the losing copy is left out of added.
          built.mapNotNull { (address, device) ->
            if (started && address !in devices) device.also { devices[address] = it } else null
          }
        }
    // Copies that were not stored are disposed at once with code 3002.
    built.map { it.second }.filter { it !in added }.forEach { it.dispose(UNAVAILABLE_REASON) }
    setState(newState)
    removed.forEach { remove(it, UNAVAILABLE_REASON) }
    // Each added device is logged as discovered and reported true to a snapshot of the device
    // monitors.
    added.forEach { device ->
      acdcEventLogger.logDeviceDiscovered(discoveryEvent(device))
      deviceMonitorsSnapshot().forEach { it(device, true) }
    }
  }

  private fun currentState(): ACDCState {
    // From API level S on, BLUETOOTH_CONNECT must be granted at runtime; without it, the
    // permission state wins over every registration check.
    if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
    ) {
      return ACDCState.BLUETOOTH_PERMISSION_NOT_GRANTED
    }
    // No manifest file means unregistered; otherwise the file is loaded to tell a good manifest
    // from a broken one.
    if (acdcStore.getManifestFile() == null) {
      return ACDCState.UNREGISTERED
    }
    return acdcStore
        .loadManifest()
        .fold(
            onSuccess = { ACDCState.RUNNING },
            onFailure = {
              when (it) {
                // A missing authority or app key counts as unregistered; any other load error is
                // CORRUPT_MANIFEST.
                ManifestLoadError.PUBLIC_AUTHORITY_KEY_NOT_FOUND,
                ManifestLoadError.PRIVATE_APP_KEY_NOT_FOUND -> ACDCState.UNREGISTERED
                else -> ACDCState.CORRUPT_MANIFEST
              }
            },
        )
  }

  /** The bonded glasses by address; none when there is no adapter or Bluetooth is off. */
  @SuppressLint("MissingPermission")
  private fun bondedGlasses(): Map<String, BluetoothDevice> {
    val adapter = bluetoothAdapterProvider.getBluetoothAdapter() ?: return emptyMap()
    // Bluetooth off gives no glasses, so refresh removes every device.
    if (!adapter.isEnabled) return emptyMap()
    // Only bonded devices whose class is WEARABLE_GLASSES count; a device with no class is left
    // out.
    return adapter.bondedDevices
        .filter { it.bluetoothClass?.deviceClass == BluetoothClass.Device.WEARABLE_GLASSES }
        .associateBy { it.address }
  }

  @SuppressLint("MissingPermission")
  private fun createDevice(
      address: String,
      bluetoothDevice: BluetoothDevice,
      scope: CoroutineScope,
  ): InternalLinkedDevice {
    // getOrPut under the lock gives one key per address, even when two refreshes build the same
    // address; a new key is made only the first time.
    val devicePublicKey =
        synchronized(lock) {
          deviceKeys.getOrPut(address) { PrivateKey.generate().recoverPublicKey() }
        }
    // Bonded glasses do not tell their model here; they take the model the wired port
    // announcements assume when they name none.
    val deviceType = DeviceTypeRegistry.fromDeviceCode(DEFAULT_DEVICE_CODE)
    // deviceStableId is the first 16 of the 32 SHA-256 bytes of the serialized key, so the same
    // key always gives the same id.
    val metadata =
        LinkedDeviceMetadata(
            deviceName = bluetoothDevice.name ?: address,
            deviceType = deviceType,
            deviceUUID = acdcStore.getOrGenerateDeviceUUID(devicePublicKey),
            deviceStableId =
                MessageDigest.getInstance("SHA-256").digest(devicePublicKey.serialize()).copyOf(16),
        )
    ACDCLog.i(TAG, "Creating linked device for $address: $metadata")
    // Each device gets new lease and link-state loggers and a new UnsecuredStreamSecurer each time
    // its factory is called, with no link securer. Its ports come from the announcements for its
    // device type.
    return WiredMetaWearable(
        context = context,
        deviceBleAddress = address,
        devicePublicKey = devicePublicKey,
        metadata = metadata,
        lowEventFlow = connectivityIndicator.deviceBLEEventFlow(address),
        mediumEventFlow = connectivityIndicator.deviceBTCEventFlow(address),
        coroutineScope = scope,
        store = acdcStore,
        registrar = secureRegistrar,
        socketFactory = socketFactory,
        leaseLogger = LeaseLogger(),
        linkStateLogger = LinkStateLogger(),
        eventLogger = acdcEventLogger,
        addressPortFlow = WiredPortProvider.getAddressPortFlow(deviceType),
        streamSecurerFactory = { UnsecuredStreamSecurer() },
        linkSecurerForStreamFactory = null,
    )
  }

  /** A removed bond removes its device and forgets the device's UUID. */
  private fun onBondRemoved(bluetoothDevice: BluetoothDevice) {
    val (key, device) =
        synchronized(lock) {
          // Both maps drop the address in one locked step, so the key and the device are taken
          // together.
          deviceKeys.remove(bluetoothDevice.address) to devices.remove(bluetoothDevice.address)
        }
    // With no live device (for example, when Bluetooth was off), a key still known for the address
    // has its UUID cleared. With neither, nothing happens.
    if (device == null) {
      key?.let { acdcStore.clearDeviceUUID(it) }
      return
    }
    ACDCLog.i(TAG, "Bond removed for ${bluetoothDevice.address}")
    acdcStore.clearDeviceUUID(device.devicePublicKey)
    // The device is disposed with code 3003 and reported false before the forgotten event is
    // logged.
    remove(device, BOND_REMOVED_REASON)
    acdcEventLogger.logDeviceForgotten(discoveryEvent(device))
  }

  private fun remove(device: InternalLinkedDevice, reason: ACDCReason) {
    device.dispose(reason)
    deviceMonitorsSnapshot().forEach { it(device, false) }
  }

  private fun discoveryEvent(device: LinkedDevice) =
      ACDCDeviceDiscoveryEvent(
          System.currentTimeMillis(),
          device.metadata.deviceUUID,
          device.metadata.deviceType,
          null,
          null,
      )

  private fun deviceMonitorsSnapshot() = synchronized(lock) { deviceMonitors.toList() }

  private fun setState(newState: ACDCState) {
    val monitors =
        synchronized(lock) {
          // A repeat of the last state is dropped, so monitors hear a given state only once until
          // it changes.
          if (state == newState) return
          state = newState
          stateMonitors.toList()
        }
    ACDCLog.i(TAG, "State changed to $newState")
    eventLogger.logState(newState)
    monitors.forEach { it(newState) }
  }

  /** The callback is told every current device at once, then every change. */
  override fun monitorDevices(deviceCallback: (LinkedDevice, Boolean) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          // Adding and copying under one lock means a device stored afterwards reaches this
          // callback through refresh.
          deviceMonitors.add(deviceCallback)
          devices.values.toList()
        }
    current.forEach { deviceCallback(it, true) }
    // Disposing removes the first matching entry, so a function registered twice must be disposed
    // twice.
    return ConcreteSubscription("deviceMonitors") {
      synchronized(lock) { deviceMonitors.remove(deviceCallback) }
    }
  }

  /** The callback is told the current state at once, then every change. */
  override fun monitorState(stateCallback: (ACDCState) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          stateMonitors.add(stateCallback)
          state
        }
    stateCallback(current)
    return ConcreteSubscription("stateMonitors") {
      synchronized(lock) { stateMonitors.remove(stateCallback) }
    }
  }

  override fun forceDropTransport(transportType: Int): Boolean {
    val current = synchronized(lock) { devices.values.toList() }
    // Every device is asked, so one dropping its leases does not spare the others.
    return current.map { it.forceDropTransport(transportType) }.any { it }
  }

  /**
   * Writes the state log, the companion app version, the bind flag and then each device's own
   * dump, all outside the lock. The writer is flushed, not closed.
   */
  override fun dump(writer: PrintWriter) {
    val current = synchronized(lock) { devices.values.toList() }
    eventLogger.dump(writer)
    writer.println("Companion app version: ${versionGating.getCompanionAppVersion()}")
    writer.println("Bind important: $enableBindImportant")
    current.forEach { device ->
      writer.println("Device ${device.metadata.deviceUUID}:")
      device.dump(writer)
    }
    writer.flush()
  }

  /**
   * The wired tiers run over the local host without a link securer, so their streams are never
   * secured; this securer only fills the slot and refuses to be used.
   */
  private class UnsecuredStreamSecurer : StreamSecurer {
    override var onStreamReady: ((stream: Stream, uuid: ByteArray) -> Unit)? = null
    override var onPreambleReady: ((Preamble) -> Unit)? = null
    override var onSend: ((ByteBuffer) -> Int)? = null
    override var onStreamClosed: ((streamId: Int, error: StreamError) -> Unit)? = null
    override val isFilterEnabled = false
    override val isLinkSwitchingEnabled = false
    override val isRelayEnabled = false
    override val peerAirshieldVersion = 0
    override val txUUID: UUID = UUID(0, 0)
    override val rxUUID: UUID = UUID(0, 0)
    override val interrupt = false

    /**
     * Each method below ends here, so a wired device that tries to use this securer fails with
     * UnsupportedOperationException.
     */
    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("Wired links are not secured")

    override fun initialize(relayEnabled: Boolean, linkswitchEnabled: Boolean, encryptionDisabled: Boolean) =
        unsupported()

    override fun receiveData(inputBuffer: ByteBuffer): StreamSecurerError = unsupported()

    override fun receiveSingleFrame(inputBuffer: ByteBuffer) = unsupported()

    override fun openRelayStream(): RelayStream = unsupported()

    override fun closeStream(streamId: Int, error: StreamError) = unsupported()

    override fun start() = unsupported()

    override fun stop() = unsupported()

    override fun interrupt() = unsupported()
  }

  companion object {
    private const val TAG = "LinkedAppManagerImpl"
    /** The device code WiredPortBroadcastReceiver takes when an announcement names none. */
    private const val DEFAULT_DEVICE_CODE = 3
    /**
     * Codes 3001 to 3003 are passed to dispose to say why a device went: stop, lost availability
     * or a removed bond.
     */
    private val STOPPED_REASON =
        ACDCReason(3001, "The linked app manager was stopped.", ACDCReasonType.NORMAL)
    /**
     * Used both for devices that refresh drops and for built copies that lost the race to be
     * stored.
     */
    private val UNAVAILABLE_REASON =
        ACDCReason(
            3002,
            "The device is no longer available: Bluetooth is off or the app is not registered.",
            ACDCReasonType.NORMAL,
        )
    private val BOND_REMOVED_REASON =
        ACDCReason(3003, "The Bluetooth bond of the device was removed.", ACDCReasonType.NORMAL)
  }
}
