/*
 * Reports whether any bonded Bluetooth device lists a specific service UUID, and exposes the
 * answer as a boolean state flow. start registers a receiver for adapter-state and bond-state
 * broadcasts and then computes the first value. Each broadcast reruns the bonded-device scan
 * through refreshDeviceAvailability, which publishes only when the value changes. stop unregisters
 * the receiver and forces the flow back to false. The started flag and flow updates share one
 * lock, so start, stop and refreshes do not interleave, but checkForTargetDevices takes no lock
 * and can be called directly.
 */
package com.meta.wearable.dat.core.internal.registration

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.ParcelUuid
import com.facebook.debug.log.BLog
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * BluetoothDeviceDetectionProvider implements device detection by checking paired Bluetooth
 * devices.
 */
class BluetoothDeviceDetectionProvider(private val context: Context) : DeviceDetectionProvider {

  /**
   * The as? cast yields null when the service is not a BluetoothManager; the adapter is then null,
   * and checkForTargetDevices returns false.
   */
  private val bluetoothManager =
      context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
  private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter

  /**
   * Starts false and is reset to false on stop; StateFlow skips equal consecutive values, so
   * collectors see only transitions.
   */
  private val _deviceAvailabilityStream = MutableStateFlow(false)
  override val deviceAvailabilityStream: Flow<Boolean> =
      _deviceAvailabilityStream.asStateFlow()

  /**
   * Volatile so isStarted can read it without the lock; it is written only inside
   * synchronized(lock), in start and stop.
   */
  @Volatile private var started = false
  private val lock = Any()

  override val isStarted: Boolean
    get() = started

  override fun start() {
    synchronized(lock) {
      // A repeated start returns early, so the receiver is registered only once per start/stop
      // cycle.
      if (started) {
        BLog.w(TAG, "BluetoothDeviceDetectionProvider already started")
        return
      }

      BLog.d(TAG, "Starting Bluetooth device detection")
      // Set before registering so that a broadcast delivered right away is not dropped by the
      // started check in refreshDeviceAvailability.
      started = true

      // Register receiver for Bluetooth state changes
      val filter =
          IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
          }
      // The first scan runs after the lock is released; refreshDeviceAvailability takes the lock
      // again and rechecks started, so a stop in between leaves the flow false.
      context.registerReceiver(bluetoothReceiver, filter)
    }

    // Check initial state outside the lock
    refreshDeviceAvailability()
  }

  override fun stop() {
    synchronized(lock) {
      if (!started) {
        BLog.w(TAG, "BluetoothDeviceDetectionProvider not started")
        return
      }

      BLog.d(TAG, "Stopping Bluetooth device detection")
      started = false
      // Cleared so collectors do not keep a stale true after stop; later broadcasts are ignored
      // because started is now false.
      _deviceAvailabilityStream.value = false

      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
      // that case is logged and ignored.
      try {
        context.unregisterReceiver(bluetoothReceiver)
      } catch (e: IllegalArgumentException) {
        // Receiver not registered, already unregistered
        BLog.w(TAG, "Bluetooth receiver was not registered", e)
      }
    }
  }

  /**
   * Returns true only when the adapter exists, is enabled and at least one bonded device matches;
   * every other path, including exceptions from the bonded-device query, returns false.
   */
  override fun checkForTargetDevices(): Boolean {
    if (bluetoothAdapter == null) {
      BLog.w(TAG, "Bluetooth adapter not available")
      return false
    }

    if (!bluetoothAdapter.isEnabled) {
      BLog.d(TAG, "Bluetooth is disabled")
      return false
    }

    return try {
      val bondedDevices = bluetoothAdapter.bondedDevices
      BLog.d(TAG, "Checking ${bondedDevices.size} bonded devices")

      // any stops at the first match, so with bonded devices A (no match) then B (match), only B
      // is logged as found and devices after B are not checked.
      val foundTarget =
          bondedDevices.any { device ->
            isTargetDevice(device).also { matches ->
              if (matches) {
                BLog.d(TAG, "Found target device: ${device.name} (${device.address})")
              }
            }
          }

      if (!foundTarget) {
        BLog.d(TAG, "No target devices found among bonded devices")
      }

      foundTarget
    } catch (e: SecurityException) {
      BLog.e(TAG, "Security exception while checking bonded devices", e)
      false
    } catch (e: Exception) {
      BLog.e(TAG, "Exception while checking bonded devices", e)
      false
    }
  }

  /**
   * Checks if a Bluetooth device matches the target criteria. Targets devices with services UUID
   * 8B0D2687-42A4-44CB-9436-FBA3B9B96DE2
   */
  private fun isTargetDevice(device: BluetoothDevice): Boolean {
    // device.uuids can be null; null?.any gives null, null == true is false, and the device is
    // rejected.
    return try {
      val uuids: Array<ParcelUuid>? = device.uuids
      if (uuids?.any { it.uuid == TARGET_UUID } == true) {
        true
      } else {
        BLog.d(TAG, "Device ${device.name} (${device.address}) does not match target criteria")
        false
      }
    } catch (e: SecurityException) {
      BLog.w(TAG, "Security exception while checking device ${device.address}", e)
      false
    } catch (e: Exception) {
      BLog.w(TAG, "Exception while checking device ${device.address}", e)
      false
    }
  }

  /**
   * Both actions trigger a full rescan of bonded devices rather than reading the device from the
   * intent; the state extra is only logged, and other actions are ignored.
   */
  private val bluetoothReceiver =
      object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
          when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
              val state =
                  intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
              BLog.d(TAG, "Bluetooth adapter state changed: $state")
              refreshDeviceAvailability()
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
              BLog.d(TAG, "Device bond state changed")
              refreshDeviceAvailability()
            }
          }
        }
      }

  private fun refreshDeviceAvailability() {
    // Synchronize with start/stop transitions
    synchronized(lock) {
      // Only update if provider is actually started
      if (!started) {
        return
      }
      
      // Comparing with the current value keeps no-op updates out of the log; for example, a bond
      // change that leaves the result false publishes nothing.
      val previousValue = _deviceAvailabilityStream.value
      val newValue = checkForTargetDevices()
      if (previousValue != newValue) {
        BLog.d(TAG, "Device availability changed: $previousValue -> $newValue")
        _deviceAvailabilityStream.value = newValue
      }
    }
  }

  companion object {
    private const val TAG = "DAT:CORE:BluetoothDeviceDetection"

    // Target device services UUID: 8B0D2687-42A4-44CB-9436-FBA3B9B96DE2
    private val TARGET_UUID: UUID = UUID.fromString("8B0D2687-42A4-44CB-9436-FBA3B9B96DE2")
  }
}
