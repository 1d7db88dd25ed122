/*
 * Tracks the wearable devices reported by an ACDC LinkedAppManager and keeps, for each one, a
 * StateFlow of Device metadata plus a shared stream of metadata updates. start subscribes to the
 * device list, and each paired device then gets a link lease and a link-state monitor. That
 * monitor rewrites the device's link state, opens a DeviceStateChannel when the device connects,
 * and asks the peer for its firmware so that compatibility can be computed. One lock guards all
 * mutable state, and channels are collected inside it but closed after it is released. attachFake
 * and detachFake tear everything down and resubscribe against a different ACDC source.
 */
package com.meta.wearable.dat.core.internal.device

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.coreux.session.proto.DeviceState
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEventType
import com.meta.wearable.dat.core.internal.health.DeviceStateMapper
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.types.LinkError
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.fromDeviceLinkState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * deviceStateChannelFactory is called under the lock when a device reaches CONNECTED and has no
 * channel yet; the onDeviceState callback it receives routes into handleDeviceStateUpdate.
 */
class DeviceManager internal constructor(
    private val peerBuildInfoRequester: PeerBuildInfoRequester = PeerBuildInfoRequester(),
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
    private val deviceStateChannelFactory:
        (
            linkedDevice: LinkedDevice,
            deviceIdentifier: DeviceIdentifier,
            onDeviceState: (DeviceState) -> Unit,
        ) -> DeviceStateChannel =
        { linkedDevice, deviceIdentifier, onDeviceState ->
            DeviceStateChannel(
                linkedDevice = linkedDevice,
                deviceIdentifier = deviceIdentifier,
                onDeviceState = onDeviceState,
            )
        },
) {
  // Null until start, set to null again by stop, and replaced by attachFake and detachFake.
  private var acdc: LinkedAppManager? = null
  private var devicesSubscription: Subscription? = null
  // Manager-wide subscriptions; per-device state monitors live in activeSubscriptions instead.
  private var stateSubscription: Subscription? = null

  /**
   * When a fake ACDC is attached, this stores the original mux-backed ACDC so it can be restored on
   * [detachFake].
   */
  private var originalAcdc: LinkedAppManager? = null

  /** True while a fake ACDC is attached, even if the saved original ACDC is null. */
  private var fakeAttached = false

  // Guards every map here, the acdc and subscription fields, originalAcdc and fakeAttached.
  private val lock = Any()
  // Holds the LinkedDevice object last seen for each identifier; getLinkedDevice reads it.
  private val linkedDevices = mutableMapOf<DeviceIdentifier, LinkedDevice>()
  // Per-device monitorState subscriptions created by startMonitoringDevice.
  private val activeSubscriptions = mutableMapOf<DeviceIdentifier, Subscription>()
  // Per-device link leases from LeaseAuditTracker, held until stopMonitoringDevice,
  // clearAllDevices or stop disposes them.
  private val activeLinkLeases = mutableMapOf<DeviceIdentifier, Subscription>()

  // The SupervisorJob keeps a failed firmware request from cancelling the other coroutines
  // launched here; stop cancels the whole scope.
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  private val _devices = MutableStateFlow<Set<DeviceIdentifier>>(emptySet())
  val devices: StateFlow<Set<DeviceIdentifier>> = _devices.asStateFlow()

  // replay = 1 hands a new collector the most recent Device. The 16-slot buffer with DROP_OLDEST
  // means tryEmit never fails or suspends, so a stalled collector loses the oldest pending updates
  // rather than blocking the emitter while it holds the lock.
  private val _devicesMetadataUpdate =
      MutableSharedFlow<Device>(
          replay = 1,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  internal val devicesMetadataUpdate: SharedFlow<Device> = _devicesMetadataUpdate

  // Holds one StateFlow per device, written in place so that holders of a flow from
  // getOrCreateDeviceInfo see later updates; an entry is removed only when the device is forgotten
  // or everything is cleared.
  val devicesMetadataMap = mutableMapOf<DeviceIdentifier, MutableStateFlow<Device>>()

  /** Active DeviceStateChannels, keyed by device identifier. */
  private val deviceStateChannels = mutableMapOf<DeviceIdentifier, DeviceStateChannel>()

  /**
   * Cancels all per-device subscriptions/channels and clears the device-tracking maps, including
   * [devicesMetadataMap], while holding [lock].
   *
   * Returns the torn-down [DeviceStateChannel]s for close outside the lock.
   */
  private fun clearAllDevices(): List<DeviceStateChannel> {
    // Each subscription and lease is disposed before its map is cleared, so nothing is dropped
    // while still active.
    activeSubscriptions.values.forEach { it.dispose() }
    activeSubscriptions.clear()
    activeLinkLeases.values.forEach { it.dispose() }
    activeLinkLeases.clear()
    linkedDevices.clear()
    // The channels are copied out before the map is cleared so the caller can close them after
    // leaving the lock.
    val channelsToClose = deviceStateChannels.values.toList()
    deviceStateChannels.clear()
    devicesMetadataMap.clear()
    _devices.value = emptySet()
    return channelsToClose
  }

  // Called by monitorDevices. A fresh set is built and assigned, so the StateFlow sees a different
  // value and emits; for example, {A} plus a newly paired B publishes {A, B}.
  private fun deviceCallback(linkedDevice: LinkedDevice, isPaired: Boolean) {
    synchronized(lock) {
      BLog.d(TAG, "Device callback: ${linkedDevice.metadata.deviceName}, paired: $isPaired")
      val deviceIdentifier = DeviceIdentifier(linkedDevice.metadata.deviceStableId)
      val currentDevices = _devices
      val updatedDevices = devices.value.toMutableSet()

      if (isPaired) {
        BLog.d(TAG, "Adding device: $deviceIdentifier")
        // Logged before any metadata entry is created, so a first discovery reports a null
        // firmware version.
        WearablesSDKDeviceAnalyticsEvent(Analytics)
            .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_DISCOVERED)
            .setDeviceIdentifier(deviceIdentifier.identifier)
            .setDeviceSocBuildVersion(devicesMetadataMap[deviceIdentifier]?.value?.firmwareInfo)
            .log()
        // An existing entry, including a placeholder made by getOrCreateDeviceInfo, is kept as it
        // is so flows already handed out stay live.
        if (devicesMetadataMap[deviceIdentifier] == null) {
          devicesMetadataMap[deviceIdentifier] =
              MutableStateFlow(
                  Device(
                      name = linkedDevice.metadata.deviceName,
                      linkState = linkedDevice.state.fromDeviceLinkState(),
                      deviceType = mapAcdcDeviceTypeToInternal(linkedDevice.metadata.deviceType),
                  )
              )
        }
        updatedDevices.add(deviceIdentifier)
        startMonitoringDevice(deviceIdentifier, linkedDevice)
      } else {
        BLog.d(TAG, "Removing device: $deviceIdentifier")
        WearablesSDKDeviceAnalyticsEvent(Analytics)
            .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_FORGOTTEN)
            .setDeviceIdentifier(deviceIdentifier.identifier)
            .setDeviceSocBuildVersion(devicesMetadataMap[deviceIdentifier]?.value?.firmwareInfo)
            .log()
        updatedDevices.remove(deviceIdentifier)
        // Forgetting a device drops its metadata flow as well, unlike a REMOVED link state, which
        // only stops monitoring.
        devicesMetadataMap.remove(deviceIdentifier)
        stopMonitoringDevice(deviceIdentifier)
      }

      BLog.d(TAG, "Current device count: ${updatedDevices.size}")
      currentDevices.value = updatedDevices
    }
  }

  // The prefix check is case-sensitive, so "eng42" matches and "ENG42" does not.
  private fun isDevFirmwareBuild(socBuildInfo: String): Boolean {
    return socBuildInfo.startsWith("eng")
  }

  // The string is lowercased first, so "_EMU_" and "_emu_" both match.
  private fun isEmulatorBuild(socBuildInfo: String): Boolean {
    return socBuildInfo.lowercase().contains("_emu_")
  }

  // Runs under the lock from deviceCallback, and a later call for the same identifier overwrites
  // its lease and subscription entries.
  private fun startMonitoringDevice(
      deviceIdentifier: DeviceIdentifier,
      linkedDevice: LinkedDevice,
  ) {
    BLog.d(TAG, "Starting monitoring device: $deviceIdentifier")
    linkedDevices[deviceIdentifier] = linkedDevice

    // The lease callback only logs; link changes are handled by the monitorState subscription
    // below.
    activeLinkLeases[deviceIdentifier] =
        LeaseAuditTracker.trackedCreateLinkLease(
            linkedDevice,
            0,
            LINK_ATTRIBUTION,
            "DeviceManager.persistentLow",
        ) { state ->
          BLog.d(TAG, "Device monitoring link lease state changed: $state")
        }

    val stateSubscription =
        linkedDevice.monitorState { deviceState, reason ->
          var channelToSubscribe: DeviceStateChannel? = null
          var channelToClose: DeviceStateChannel? = null
          synchronized(lock) {
            BLog.d(TAG, "Device state changed: $deviceIdentifier, reason: $reason")
            // A REGRETTABLE_ERROR reason is recorded with the most recent lease caller tracked for
            // this device, or "unknown" when none is tracked.
            if (reason.type == ACDCReasonType.REGRETTABLE_ERROR) {
              val error = "LinkState error: ${reason.resultMessage} (Code: ${reason.resultCode})"
              val latestCaller = LeaseAuditTracker.latestCallerFor(deviceIdentifier) ?: "unknown"
              WearablesSDKDeviceAnalyticsEvent(Analytics)
                  .setDeviceIdentifier(deviceIdentifier.identifier)
                  .setDatError(
                      DatErrorAnalytics.fromDatError(LinkError.REGRETTABLE_ERROR)
                          .withInternalError("$error | latestCaller=$latestCaller")
                  )
                  .setError(error)
                  .setEventType(WearablesSDKDeviceAnalyticsEventType.ERROR)
                  .setDeviceSocBuildVersion(devicesMetadataMap[deviceIdentifier]?.value?.firmwareInfo)
                  .log()
            }
            val internalLinkState = deviceState.fromDeviceLinkState()
            val existingDevice = devicesMetadataMap[deviceIdentifier]?.value
            // A new Device is built only when there is no entry or the link state changed;
            // otherwise the existing value is reused unchanged.
            val currentDevice =
                if (existingDevice == null || existingDevice.linkState != internalLinkState) {
                      val copy: Device =
                          existingDevice?.copy(linkState = internalLinkState)
                              ?: Device(
                                  name = linkedDevice.metadata.deviceName,
                                  linkState = internalLinkState,
                                  deviceType = mapAcdcDeviceTypeToInternal(linkedDevice.metadata.deviceType),
                              )

                      // getOrPut keeps an existing flow and updates its value, and creates the
                      // flow only when none exists.
                      devicesMetadataMap.getOrPut(deviceIdentifier) {
                        MutableStateFlow(copy)
                      }.value = copy
                      linkedDevices[deviceIdentifier] = linkedDevice
                      copy
                    } else {
                      existingDevice
                    }
            // Emitted on every state callback, even when nothing changed.
            _devicesMetadataUpdate.tryEmit(currentDevice)
            if (deviceState == LinkState.REMOVED) {
              // Runs while this thread already holds the lock; JVM monitors are reentrant, so the
              // nested synchronized in stopMonitoringDevice does not deadlock.
              stopMonitoringDevice(deviceIdentifier)
            }

            // A channel is created only once per connection, but a firmware request is launched on
            // every CONNECTED callback.
            if (internalLinkState == com.meta.wearable.dat.core.types.LinkState.CONNECTED) {
              if (deviceStateChannels[deviceIdentifier] == null) {
                channelToSubscribe =
                    deviceStateChannelFactory(linkedDevice, deviceIdentifier) { deviceState ->
                      handleDeviceStateUpdate(deviceIdentifier, deviceState)
                    }
                // The channel is put in the map before subscribe runs, so a DISCONNECTED callback
                // arriving in between can still find it and close it.
                deviceStateChannels[deviceIdentifier] = channelToSubscribe!!
              }

              // The request runs outside the lock, and its result is applied only if the device's
              // metadata entry still exists when it returns.
              coroutineScope.launch {
                BLog.d(TAG, "Requesting firmware version for device: $deviceIdentifier")
                peerBuildInfoRequester.requestFirmwareVersion(linkedDevice, deviceIdentifier)
                    .onSuccess { version ->
                      synchronized(lock) {
                        val deviceToUpdate = devicesMetadataMap[deviceIdentifier]?.value
                        if (deviceToUpdate != null) {
                          val compatibilityResult =
                              getCompatibility(version, deviceToUpdate.deviceType)
                          BLog.d(TAG, "Compatibility result: $compatibilityResult")
                          val updatedDevice =
                              deviceToUpdate.copy(
                                  firmwareInfo = version,
                                  compatibility = compatibilityResult,
                              )
                          // The flow is updated in place and the same Device is also pushed to the
                          // shared update stream.
                          devicesMetadataMap[deviceIdentifier]?.value = updatedDevice
                          _devicesMetadataUpdate.tryEmit(updatedDevice)
                          BLog.d(TAG, "Updated device metadata with firmware info: $version")
                        }
                      }
                    }
                    .onFailure { error, cause ->
                      BLog.w(
                          TAG,
                          "Failed to request firmware version for $deviceIdentifier: ${error.description}",
                          cause,
                      )
                    }
              }
            } else if (internalLinkState == com.meta.wearable.dat.core.types.LinkState.DISCONNECTED) {
              // Link states other than CONNECTED and DISCONNECTED leave any existing channel
              // untouched.
              channelToClose = deviceStateChannels.remove(deviceIdentifier)
            }
          }

          // Called outside the lock; the channel's callback, handleDeviceStateUpdate, takes the
          // same lock itself.
          channelToSubscribe?.subscribe()
          val closeTarget = channelToClose
          if (closeTarget != null) {
            // NonCancellable replaces the scope's job, so a later cancel in stop cannot interrupt
            // the close.
            coroutineScope.launch(NonCancellable) { closeTarget.close() }
          }
        }

    activeSubscriptions[deviceIdentifier] = stateSubscription
  }

  /**
   * Swaps the ACDC client to [fakeAcdc].
   *
   * Drops the current device monitoring and re-subscribes it against [fakeAcdc], bypassing the mux.
   * The original (possibly null) ACDC is saved and can be restored via [detachFake].
   */
  internal fun attachFake(fakeAcdc: LinkedAppManager) {
    // The early return keeps the first saved original if attachFake is called twice.
    val channelsToClose =
        synchronized(lock) {
          if (fakeAttached) return

          // This may save null when start was never called; detachFake then restores no
          // subscriptions.
          originalAcdc = acdc
          fakeAttached = true
          // The original ACDC is not stopped here, unlike in stop, so it can be resubscribed
          // later.
          devicesSubscription?.dispose()
          devicesSubscription = null
          stateSubscription?.dispose()
          stateSubscription = null
          val torn = clearAllDevices()

          acdc = fakeAcdc
          devicesSubscription = fakeAcdc.monitorDevices(::deviceCallback)
          stateSubscription =
              fakeAcdc.monitorState { state -> BLog.d(TAG, "Fake ACDC state changed: $state") }

          BLog.d(TAG, "Attached fake ACDC — device monitoring bypasses mux")
          torn
        }
    // Channels are closed synchronously on the caller's thread, after the lock is released.
    channelsToClose.forEach { it.close() }
  }

  /**
   * Restores the original mux-backed ACDC that was saved during [attachFake].
   *
   * Stops the fake-ACDC monitoring, restores the saved ACDC reference, and
   * re-subscribes.
   */
  internal fun detachFake() {
    val channelsToClose =
        synchronized(lock) {
          // This is a no-op unless a fake is attached.
          if (!fakeAttached) return

          devicesSubscription?.dispose()
          devicesSubscription = null
          stateSubscription?.dispose()
          stateSubscription = null
          val torn = clearAllDevices()

          acdc = originalAcdc
          originalAcdc = null
          fakeAttached = false

          // With a null original, no subscriptions are made and the device set stays empty.
          devicesSubscription = acdc?.monitorDevices(::deviceCallback)
          stateSubscription = acdc?.monitorState { state -> BLog.d(TAG, "ACDC state changed: $state") }

          BLog.d(TAG, "Detached fake ACDC — device monitoring restored to mux")
          torn
        }
    channelsToClose.forEach { it.close() }
  }

  // Holds the lock while starting the ACDC and subscribing, so device callbacks that try to take
  // the lock wait until the fields are set.
  fun start(acdc: LinkedAppManager) {
    synchronized(lock) {
      BLog.d(TAG, "Device Monitor starting")
      this.acdc = acdc
      acdc.start()
      devicesSubscription = acdc.monitorDevices(::deviceCallback)
      stateSubscription = acdc.monitorState { state -> BLog.d(TAG, "ACDC state changed: $state") }
      BLog.d(TAG, "Device Monitor started")
    }
  }

  // Performs the same teardown as clearAllDevices, and also stops the ACDC and cancels the
  // coroutine scope; fakeAttached and originalAcdc are left as they are.
  fun stop() {
    val channelsToClose =
        synchronized(lock) {
          BLog.d(TAG, "Device Monitor stopping")
          acdc?.stop()
          acdc = null
          devicesSubscription?.dispose()
          devicesSubscription = null
          stateSubscription?.dispose()
          stateSubscription = null

          activeSubscriptions.values.forEach { it.dispose() }
          activeSubscriptions.clear()
          activeLinkLeases.values.forEach { it.dispose() }
          activeLinkLeases.clear()
          linkedDevices.clear()
          val torn = deviceStateChannels.values.toList()
          deviceStateChannels.clear()
          _devices.value = emptySet()

          devicesMetadataMap.clear()
          // Cancelling the scope cancels any firmware requests still in flight.
          coroutineScope.cancel()
          BLog.d(TAG, "Device Monitor stopped")
          torn
        }
    channelsToClose.forEach { it.close() }
  }

  // Leaves the metadata entry and the device set untouched, and every step is null-safe, so it can
  // be called for an unknown identifier.
  fun stopMonitoringDevice(deviceIdentifier: DeviceIdentifier) {
    synchronized(lock) {
      BLog.d(TAG, "Stopping monitoring device: $deviceIdentifier")
      activeSubscriptions[deviceIdentifier]?.dispose()
      activeSubscriptions.remove(deviceIdentifier)
      activeLinkLeases[deviceIdentifier]?.dispose()
      activeLinkLeases.remove(deviceIdentifier)
      LeaseAuditTracker.evict(deviceIdentifier)
      linkedDevices.remove(deviceIdentifier)

      // Close is launched rather than called because callers may hold the lock.
      deviceStateChannels.remove(deviceIdentifier)?.let { channel ->
        coroutineScope.launch(NonCancellable) { channel.close() }
      }
    }
  }

  fun getDeviceMetadata(identifier: DeviceIdentifier): Device? {
    synchronized(lock) {
      // Returns the current snapshot; callers that need updates use getOrCreateDeviceInfo.
      return devicesMetadataMap[identifier]?.value
    }
  }

  internal fun getOrCreateDeviceInfo(identifier: DeviceIdentifier): StateFlow<Device> {
    synchronized(lock) {
      // The placeholder flow created here is the same instance that deviceCallback and the state
      // monitor later write into, so it can be collected before the device appears.
      return devicesMetadataMap.getOrPut(identifier) { MutableStateFlow(Device("")) }
    }
  }

  fun getDeviceMetadata(linkedDevice: LinkedDevice): Device? {
    synchronized(lock) {
      // Derives the identifier from deviceStableId, the same way deviceCallback does.
      val identifier = DeviceIdentifier(linkedDevice.metadata.deviceStableId)
      return devicesMetadataMap[identifier]?.value
    }
  }

  fun getLinkedDevice(identifier: DeviceIdentifier): LinkedDevice? {
    synchronized(lock) {
      return linkedDevices[identifier]
    }
  }

  /**
   * Handles a [DeviceState] received from the remote peer. Holds [lock] during merge → emit to
   * match metadata-read lock scoping.
   */
  internal fun handleDeviceStateUpdate(
      deviceIdentifier: DeviceIdentifier,
      proto: DeviceState,
  ) {
    synchronized(lock) {
      // Updates for a device without metadata, for example one already forgotten, are dropped.
      val metadataFlow = devicesMetadataMap[deviceIdentifier] ?: return
      val currentMetadata = metadataFlow.value

      val updatedMetadata = DeviceStateMapper.merge(currentMetadata, proto)
      // The comparison uses Device equality, so a merge that changes nothing emits nothing.
      if (updatedMetadata != currentMetadata) {
        metadataFlow.value = updatedMetadata
        _devicesMetadataUpdate.tryEmit(updatedMetadata)
      }
    }
  }

  internal fun getCompatibility(
      firmwareInfo: String?,
      deviceType: DeviceType,
  ): DeviceCompatibility {
    BLog.d(TAG, "Checking compatibility for device: $deviceType, firmware: $firmwareInfo")
    // A missing firmware value or "0", which is also what a failed extraction returns, gives
    // UNDEFINED here, before any parsing.
    if (firmwareInfo == null || firmwareInfo == "0") {
      BLog.d(TAG, "No firmware build number found, returning UNDEFINED")
      return DeviceCompatibility.UNDEFINED
    }

    val buildNumber = extractBuildNumberFrom(firmwareInfo)
    // A device type missing from VersionData gets a minimum of "0", so any numeric build is
    // accepted.
    val minimumFirmwareVersionString = VersionData.FIRMWARE_VERSIONS[deviceType] ?: "0"
    // A non-numeric build number becomes 0. For example, "eng7" parses to 0 but is still accepted
    // by the dev check below.
    val currentFirmwareVersion = buildNumber.toLongOrNull() ?: 0L
    val minimumFirmwareVersion = minimumFirmwareVersionString.toLongOrNull() ?: 0L

    BLog.d(
        TAG,
        "Minimum firmware version $minimumFirmwareVersion, current firmware version $currentFirmwareVersion",
    )

    // The dev check looks at the extracted build number, while the emulator check below looks at
    // the full string.
    if (isDevFirmwareBuild(buildNumber)) {
      BLog.d(TAG, "Internal firmware build found, returning COMPATIBLE")
      return DeviceCompatibility.COMPATIBLE
    }

    if (isEmulatorBuild(firmwareInfo)) {
      BLog.d(TAG, "Emulator build found, returning COMPATIBLE")
      return DeviceCompatibility.COMPATIBLE
    }

    // For example, a build of 1234 against a minimum of 1000 gives COMPATIBLE, and 900 gives
    // DEVICE_UPDATE_REQUIRED.
    return if (currentFirmwareVersion >= minimumFirmwareVersion) {
      DeviceCompatibility.COMPATIBLE
    } else {
      DeviceCompatibility.DEVICE_UPDATE_REQUIRED
    }
  }

  internal fun isUsingFakeDeviceProvider(): Boolean {
    synchronized(lock) {
      return fakeAttached
    }
  }

  // Takes the fifth slash-separated field and returns the text before its first colon, so
  // "p/q/r/s/987:t" gives "987". With fewer than five fields, or no colon, as in "p/q/r/s/987", it
  // returns "0".
  internal fun extractBuildNumberFrom(socBuildInfo: String): String {
    val buildInfoParts = socBuildInfo.split("/")
    if (buildInfoParts.size >= 5) {
      val buildPart = buildInfoParts[4]
      val buildPartSegments = buildPart.split(":")
      if (buildPartSegments.size >= 2) {
        return buildPartSegments.firstOrNull() ?: buildPart
      }
    }
    BLog.e(
        TAG,
        "Failed to extract build number from socBuildInfo: $socBuildInfo. " +
            "Returning 0 to deliberately fail compatibility check.",
    )
    return "0"
  }

  // LINK_ATTRIBUTION is passed to every link lease that startMonitoringDevice creates.
  private companion object {
    internal const val TAG = "DAT:CORE:DeviceManager"
    private const val LINK_ATTRIBUTION = 1
  }
}
