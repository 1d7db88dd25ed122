/*
 * Receives each state change together with whether it came over Bluetooth.
 */
package com.meta.connectivity.state

interface ConnectionStateListener {
    fun update(state: ConnectionState, isBluetooth: Boolean)
}
