/*
 * Models GATT callback results as a closed set of event types, each carrying the values its
 * callback reported, so consumers can match them exhaustively.
 */
package com.meta.ble.gatt

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import java.util.UUID

/** Gatt callback events */
sealed class GattEvent {

    @DataClassGenerate
    data class OnConnectionStateChanged(val newConnectionState: Int) : GattEvent()

    /**
     * Has no payload, so one shared instance stands for every discovery.
     */
    data object OnServicesDiscovered : GattEvent()

    @DataClassGenerate
    data class OnReadRemoteRssi(val rssi: Int) : GattEvent()

    @DataClassGenerate
    data class OnMtuChanged(val mtu: Int) : GattEvent()

    @DataClassGenerate
    data class OnCharacteristicRead(val characteristicUUID: UUID, val value: ByteArray) : GattEvent()

    /**
     * Keeps the transmit and receive PHY values separately.
     */
    @DataClassGenerate
    data class OnPhyUpdate(val txPhy: Int, val rxPhy: Int) : GattEvent()
}
