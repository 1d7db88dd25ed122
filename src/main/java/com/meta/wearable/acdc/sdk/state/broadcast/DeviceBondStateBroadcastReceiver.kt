/*
 * Watches ACTION_BOND_STATE_CHANGED broadcasts and calls onBondRemovedCallback with the device
 * whose bond state became BOND_NONE. All other bond states are ignored. Broadcasts are handled on
 * a HandlerThread made by handlerThreadFactory. register and unregister guard that thread, its
 * Handler and the registration with one lock, so they should be called in pairs. No state is read
 * at registration, so bonds removed earlier are never reported.
 */
package com.meta.wearable.acdc.sdk.state.broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.meta.wearable.acdc.sdk.log.ACDCLog

/** Broadcast receiver for Device Bond State updates. */
internal class DeviceBondStateBroadcastReceiver(
    private val context: Context,
    private val handlerThreadFactory: (String) -> HandlerThread,
    private val onBondRemovedCallback: (BluetoothDevice) -> Unit,
) : BroadcastReceiver() {

  private var updateHandler: Handler? = null
  private var updateHandlerThread: HandlerThread? = null
  private val lock = Any()

  private fun handleBondStateChanged(intent: Intent, device: BluetoothDevice) {
    when (
        intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
    ) {
      BluetoothDevice.BOND_NONE -> onBondRemovedCallback(device)
    }
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent == null) return
    // Intents without a device are dropped, because the callback needs one.
    val device =
        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
    handleBondStateChanged(intent, device)
  }

  /**
   * Registers the broadcast receiver to start listening for bond state changes of the remote
   * device.
   */
  fun register() {
    synchronized(lock) {
      updateHandlerThread =
          handlerThreadFactory(TAG).apply {
            // A thread the factory has already started must not be started again, or start throws
            // IllegalThreadStateException.
            if (!isAlive) {
              start()
            }
          }
      updateHandler = Handler(checkNotNull(updateHandlerThread).looper)
      val filter =
          IntentFilter().apply { addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED) }
      // The handler argument routes onReceive onto the handler thread. RECEIVER_EXPORTED lets the
      // system broadcast arrive.
      ContextCompat.registerReceiver(
          context,
          this,
          filter,
          null,
          checkNotNull(updateHandler),
          ContextCompat.RECEIVER_EXPORTED,
      )
    }
  }

  /** Unregisters the broadcast receiver and cleans up the handler thread. */
  fun unregister() {
    synchronized(lock) {
      try {
        // An unregistered receiver makes this call throw IllegalArgumentException, and the catch
        // then skips the cleanup below.
        context.unregisterReceiver(this)
        updateHandlerThread?.interrupt()
        updateHandlerThread = null
        updateHandler?.removeCallbacksAndMessages(null)
        // Quitting the looper lets the handler thread finish.
        updateHandler?.looper?.quit()
        updateHandler = null
      } catch (e: IllegalArgumentException) {
        ACDCLog.e(TAG, "Broadcast receiver failed to unregister", e)
      }
    }
  }

  companion object {
    private const val TAG = "DeviceBondStateBroadcastReceiver"
  }
}
