package com.meta.ble.gatt

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate

/**
 * Sealed, so a `when` over these failures can be exhaustive without an else branch, and adding a
 * subtype breaks such exhaustive `when` expressions until they handle it. Failures without
 * parameters are data objects, so each is a single shared instance that matches by `is` or `==`.
 */
sealed class GattFailure {
    /** The gatt was disconnected */
    data object GattDisconnected : GattFailure()

    /** The gatt was null */
    data object NullGatt : GattFailure()

    /** The response was null */
    data object NullResponse : GattFailure()

    /** The PSM could not be parsed */
    data object PSMParseError : GattFailure()

    /** There was a timeout when connecting */
    data object ConnectTimeout : GattFailure()

    /** There was a timeout when retrieving the rssi value */
    data object ReadRemoteRssiTimeout : GattFailure()

    /** There was a timeout when attempting to set a new MTU */
    data object MtuTimeout : GattFailure()

    /** There was a timeout when updating the PHY */
    data object PhyUpdateTimeout : GattFailure()

    /** There was a timeout when discovering services */
    data object ServiceDiscoveryTimeout : GattFailure()

    /** There was a timeout when attempting to read a characteristic */
    data object ReadCharacteristicTimeout : GattFailure()

    /**
     * There was an error with a gatt operation
     *
     * @param operationType the type of operation
     * @param errorStatus the error status
     */
    @DataClassGenerate
    data class GattOperationError(val operationType: Int, val errorStatus: Int) : GattFailure()

    /** The characteristic was not found */
    data object CharacteristicNotFound : GattFailure()

    /**
     * The characteristic of the response did not match the characteristic of the request
     */
    data object CharacteristicNotMatching : GattFailure()

    /** The gatt service was not found */
    data object ServiceNotFound : GattFailure()

    /** The operation is not supported */
    data object UnsupportedOperation : GattFailure()

    /**
     * Carries no detail; GattOperationError is the only failure that holds status values.
     */
    data object UnableToExecuteOperation : GattFailure()
}
