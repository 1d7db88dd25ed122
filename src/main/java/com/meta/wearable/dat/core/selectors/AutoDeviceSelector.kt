/*
 * Selects the active device automatically: the constructor passes the device manager's device
 * flow, the ranking comparator and a combined eligibility filter to the internal selector, and
 * hands the resulting flow to DeviceSelectorBase. By default the ranking is
 * AvailableDeviceFirstComparator and the caller's filter accepts every device.
 */
package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.selectors.AutoDeviceSelector as InternalAutoDeviceSelector
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState

/**
 * Automatically selects the active device.
 *
 * @param deviceRanking comparator used to rank available devices
 * @param filter device filter
 */
@Suppress("CompanionObjectInExtension")
public class AutoDeviceSelector(
    private val deviceRanking: Comparator<Device> = AvailableDeviceFirstComparator(),
    private val filter: (Device) -> Boolean = { true },
) :
    DeviceSelectorBase(
        InternalAutoDeviceSelector.selectDevice(
            Wearables.deviceManager.devices,
            deviceRanking,
            eligibleDeviceFilter(filter),
        )
    ) {

  // The base state is null until its flow emits, so this falls back to a synchronous pick over the
  // current device list with the same ranking and filter.
  override fun activeDevice(): DeviceIdentifier? =
      super.activeDevice()
          ?: InternalAutoDeviceSelector.selectDeviceSync(
              Wearables.deviceManager.devices.value,
              deviceRanking,
              eligibleDeviceFilter(filter),
          )

  @Suppress("CompanionObjectInExtension")
  private companion object {
    // The caller's filter is checked last, and only for devices that are connected and compatible.
    fun eligibleDeviceFilter(userFilter: (Device) -> Boolean): (Device) -> Boolean =
        { device ->
          device.linkState == LinkState.CONNECTED &&
              device.compatibility == DeviceCompatibility.COMPATIBLE &&
              userFilter(device)
        }
  }

  private class AvailableDeviceFirstComparator : Comparator<Device> {
    override fun compare(d1: Device, d2: Device): Int {
      // The arguments are swapped, so higher LinkState ordinals sort first.
      return d2.linkState.compareTo(d1.linkState)
    }
  }
}
