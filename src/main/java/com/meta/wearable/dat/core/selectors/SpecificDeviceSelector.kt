package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * A device selector that selects a specific device by its identifier.
 *
 * The activeDevice will only return the selected device if it is currently connected. If the
 * selected device disconnects, activeDevice will return null until it reconnects.
 */
internal class SpecificDeviceSelector(private val selectedDevice: DeviceIdentifier) :
    DeviceSelectorBase(
        combine(
            Wearables.deviceManager.devices,
            Wearables.deviceManager.devicesMetadataUpdate.onStart<Device?> { emit(null) },
        ) { connectedDevices, _ ->
            val isConnected =
                Wearables.deviceManager.devicesMetadataMap[selectedDevice]?.value?.linkState ==
                    LinkState.CONNECTED

            // The devices list is unused here; its emissions only trigger a fresh link-state check
            // on the selected device.
            if (isConnected) selectedDevice else null
        }
    ) {

    override fun activeDevice(): DeviceIdentifier? {
        // Reads the metadata map at call time, so a connection the combined flow has not yet
        // reflected still returns the selected device.
        return super.activeDevice()
            ?: run {
                // Fall back to the live link state when the base class has no active device.
                val isConnected =
                    Wearables.deviceManager
                        .devicesMetadataMap[selectedDevice]
                        ?.value
                        ?.linkState == LinkState.CONNECTED
                if (isConnected) {
                    selectedDevice
                } else {
                    null
                }
            }
    }
}
