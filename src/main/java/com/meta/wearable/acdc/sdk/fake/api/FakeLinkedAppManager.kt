package com.meta.wearable.acdc.sdk.fake.api

import com.meta.wearable.acdc.sdk.api.LinkedAppManager

/**
 * A testing variant of [LinkedAppManager] that supports simulating and removing stub-based linked
 * devices.
 *
 * This interface is intended for use in SDK tests or debugging scenarios where real hardware is
 * not available.
 */
interface FakeLinkedAppManager : LinkedAppManager {

    /**
     * Simulates pairing a fake device for testing purposes.
     *
     * Returns a [FakeLinkedDevice] that supports transport simulation and DataX packet flow.
     *
     * @param deviceName Name to assign to the fake device.
     * @param deviceType Device type identifier.
     * @param autoAdvanceDataXPackets If true, DataX packets will advance automatically.
     * @return A simulated [FakeLinkedDevice].
     */
    fun pairFakeDevice(
        deviceName: String,
        deviceType: Int,
        autoAdvanceDataXPackets: Boolean,
    ): FakeLinkedDevice

    /**
     * Detaches and removes a previously paired fake device.
     *
     * @param device The device to unregister.
     */
    fun unpairFakeDevice(device: FakeLinkedDevice)
}
