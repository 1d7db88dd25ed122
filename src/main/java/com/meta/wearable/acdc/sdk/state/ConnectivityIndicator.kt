package com.meta.wearable.acdc.sdk.state

import android.bluetooth.BluetoothDevice
import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds persistent connectivity state for the system and for individual devices. */
internal class ConnectivityIndicator {

  // Thread safety for device management
  private val lock = Any()

  // Individual device state machines (encapsulate separate BLE and BTC event flows)
  private val deviceStateMachines = mutableMapOf<String, DeviceConnectivityStateMachine>()

  // System state
  private val bluetoothSystemEventMutableFlow = MutableStateFlow<SystemEvent>(SystemEvent.UNKNOWN)
  /**
   * Starts as UNKNOWN until the first onSystemBluetoothChange, and is exposed read-only so only
   * this class sets it. Setting a value equal to the current one emits nothing to collectors.
   */
  public val bluetoothSystemEventFlow: StateFlow<SystemEvent> =
      bluetoothSystemEventMutableFlow.asStateFlow()
  private val wifiSystemEventMutableFlow = MutableStateFlow<SystemEvent>(SystemEvent.UNKNOWN)
  public val wifiSystemEventFlow: StateFlow<SystemEvent> = wifiSystemEventMutableFlow.asStateFlow()

  /**
   * Gets or creates a BLE transport event flow for a specific device.
   *
   * @param deviceAddress The Bluetooth device address
   * @return MutableSharedFlow for BLE events from this specific device
   */
  fun deviceBLEEventFlow(deviceAddress: String): MutableSharedFlow<TransportEvent> {
    // The lock guards the shared map, so two threads cannot each create a machine for the same
    // address and lose one of them.
    return synchronized(lock) {
      val stateMachine =
          deviceStateMachines.getOrPut(deviceAddress) {
            DeviceConnectivityStateMachine(deviceAddress)
          }
      // Any entry point creates the machine on first use. Asking for a flow before any event
      // arrives, or reporting an event first, both leave one machine per address.
      stateMachine.getBleEventFlow()
    }
  }

  /**
   * Gets or creates a BTC transport event flow for a specific device.
   *
   * @param deviceAddress The Bluetooth device address
   * @return MutableSharedFlow for BTC events from this specific device
   */
  fun deviceBTCEventFlow(deviceAddress: String): MutableSharedFlow<TransportEvent> {
    return synchronized(lock) {
      val stateMachine =
          deviceStateMachines.getOrPut(deviceAddress) {
            DeviceConnectivityStateMachine(deviceAddress)
          }
      stateMachine.getBtcEventFlow()
    }
  }
  /**
   * Handles device BLE connection state changes and updates the appropriate device-specific state
   * machine.
   *
   * @param device The Bluetooth device that changed BLE state
   * @param event The new BLE transport state
   */
  fun onDeviceBLEChange(device: BluetoothDevice, event: TransportEvent) {
    synchronized(lock) {
      val stateMachine =
          deviceStateMachines.getOrPut(device.address) {
            DeviceConnectivityStateMachine(device.address)
          }
      stateMachine.updateBLE(event)
    }
  }

  /**
   * Handles device BTC (Bluetooth Classic) connection state changes and updates the appropriate
   * device-specific state machine.
   *
   * @param device The Bluetooth device that changed BTC state
   * @param event The new BTC transport state
   */
  fun onDeviceBTCChange(device: BluetoothDevice, event: TransportEvent) {
    synchronized(lock) {
      val stateMachine =
          deviceStateMachines.getOrPut(device.address) {
            DeviceConnectivityStateMachine(device.address)
          }
      stateMachine.updateBTC(event)
    }
  }

  /**
   * Handles system Bluetooth stack changes.
   *
   * @param newEvent The new Bluetooth system state
   */
  fun onSystemBluetoothChange(newEvent: SystemEvent) {
    synchronized(lock) {
      // Logging inside the lock keeps the logged previous value consistent with the write that
      // follows, even with concurrent callers.
      ACDCLog.i(
          TAG,
          "Bluetooth system state changed from ${bluetoothSystemEventMutableFlow.value} to $newEvent",
      )
      bluetoothSystemEventMutableFlow.value = newEvent
    }
  }

  /**
   * Handles Wi-Fi system state changes.
   *
   * @param newEvent The new system event state for Wi-Fi
   */
  fun onSystemWiFiChange(newEvent: SystemEvent) {
    synchronized(lock) {
      ACDCLog.i(
          TAG,
          "Wi-Fi system state changed from ${wifiSystemEventMutableFlow.value} to $newEvent",
      )
      wifiSystemEventMutableFlow.value = newEvent
    }
  }

  companion object {
    private const val TAG = "ConnectivityIndicator"
  }
}
