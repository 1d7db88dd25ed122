package com.meta.wearable.dat.core.internal.selectors

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan

public object AutoDeviceSelector {

  /**
   * False for null and for a device with no metadata.
   */
  private fun isAvailable(deviceManager: DeviceManager, device: DeviceIdentifier?): Boolean =
      device != null &&
          deviceManager.getDeviceMetadata(device)?.linkState == LinkState.CONNECTED

  /**
   * This logs on every failed check. A kept selection is checked again on each metadata update.
   */
  private fun isCompatible(deviceManager: DeviceManager, device: DeviceIdentifier?): Boolean {
    if (device == null) return false
    val metadata = deviceManager.getDeviceMetadata(device)
    val isCompatible =
        metadata?.compatibility == DeviceCompatibility.COMPATIBLE
    if (!isCompatible) {
      BLog.d(
          TAG,
          "Device $device is not compatible: compatibility=${metadata?.compatibility}",
      )
    }
    return isCompatible
  }

  private const val TAG = "DAT:CORE:AutoDeviceSelector"

  /**
   * Automatically selects a device from the provided devices set based on a comparator function and
   * a filter.
   *
   * This method reactively monitors device changes and re-selects a device when there is no current
   * selection or the current selection is no longer available (disconnected or incompatible).
   *
   * @param devices flow emitting the current set of available device identifiers
   * @param comparator comparator for sorting devices
   * @param filter filter function to determine which devices to consider
   * @return flow emitting selected device identifiers, or null when no device is selected. A value
   *   is emitted only when the selection changes.
   */
  @JvmStatic
  internal fun selectDevice(
      devices: Flow<Set<DeviceIdentifier>>,
      comparator: Comparator<Device>,
      filter: (Device) -> Boolean,
      deviceManager: DeviceManager = Wearables.deviceManager,
  ): Flow<DeviceIdentifier?> =
      combine(
              devices,
              deviceManager.devicesMetadataUpdate.onStart<Device?> {
                // Without this seed, combine would wait for the first metadata update before
                // selecting anything, even though devices has already emitted.
                emit(null)
              }, // trigger initial state
          ) { currentDevices, _ ->
            currentDevices
          }
          .scan<Set<DeviceIdentifier>, DeviceSelectionState>(
              DeviceSelectionState(emptySet(), null, false)
          ) { previousState, currentDevices ->
            // If a previous device is selected, the current devices contains the previously
            // selected device, and that device is available (i.e. connected) and compatible, then
            // keep that same device's selection
            val newDeviceSelection =
                previousState.selectedDevice?.takeIf { previousDevice ->
                  previousDevice in currentDevices &&
                      isAvailable(deviceManager, previousDevice) &&
                      isCompatible(deviceManager, previousDevice)
                }
                    ?: selectDeviceSync(currentDevices, comparator, filter, deviceManager)
            // A kept device is not checked against the filter again, and it stays selected even if
            // the comparator now ranks another device higher. The scan seed is dropped because its
            // shouldEmit is false. A first result of null equals the seed's null, so it is never
            // emitted.
            DeviceSelectionState(
                devices = currentDevices,
                selectedDevice = newDeviceSelection,
                shouldEmit = newDeviceSelection != previousState.selectedDevice,
            )
          }
          .filter { it.shouldEmit }
          .map { it.selectedDevice }

  /**
   * Selects a device from the provided devices set synchronously.
   *
   * @param devices set of device identifiers to select from
   * @param comparator comparator for sorting devices (sorts in ascending order, so lowest value
   *   first)
   * @param filter filter to determine which devices to consider
   * @return selected device identifier or null if none match the criteria
   */
  @JvmStatic
  internal fun selectDeviceSync(
      devices: Set<DeviceIdentifier>,
      comparator: Comparator<Device>,
      filter: (Device) -> Boolean,
      deviceManager: DeviceManager = Wearables.deviceManager,
  ): DeviceIdentifier? {
    // Only devices without metadata are dropped here. Link state and compatibility are left to the
    // filter. sortedWith is stable, so ties keep the set's iteration order.
    val availableDevices =
        devices
            .mapNotNull { identifier ->
              val metadata = deviceManager.getDeviceMetadata(identifier)
              if (metadata != null) {
                identifier to metadata
              } else {
                null
              }
            }
            .sortedWith { (_, metadata1), (_, metadata2) -> comparator.compare(metadata1, metadata2) }

    // Null when the set is empty or no device passes the filter.
    val selected = availableDevices.firstOrNull { (_, metadata) -> filter(metadata) }
    return selected?.first
  }

  private data class DeviceSelectionState(
      val devices: Set<DeviceIdentifier>,
      val selectedDevice: DeviceIdentifier?,
      val shouldEmit: Boolean,
  )
}
