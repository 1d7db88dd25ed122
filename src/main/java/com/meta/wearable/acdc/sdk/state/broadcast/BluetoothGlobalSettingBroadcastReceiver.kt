/*
 * Reports the system Bluetooth adapter's on/off state to a ConnectivityIndicator. It pushes one
 * reading when register is called, then another on each ACTION_STATE_CHANGED broadcast. Broadcasts
 * are handled on a thread made by handlerThreadFactory, not on the main thread. register and
 * unregister share that thread, its Handler and the receiver registration under one lock, so they
 * are meant to be called in pairs.
 */
package com.meta.wearable.acdc.sdk.state.broadcast

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.state.SystemEvent

/**
 * Broadcast receiver for Bluetooth global settings changes.
 *
 * This receiver listens for changes in the system's Bluetooth state (enabled/disabled) and notifies
 * the [ConnectivityIndicator] accordingly. It runs on a dedicated [HandlerThread].
 */
internal class BluetoothGlobalSettingBroadcastReceiver(
    private val context: Context,
    private val indicator: ConnectivityIndicator,
    private val handlerThreadFactory: (String) -> HandlerThread,
) : BroadcastReceiver() {

  private var updateHandler: Handler? = null
  private var updateHandlerThread: HandlerThread? = null
  private val lock = Any()

  private fun initializeBluetoothState() {
    val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    // A missing BluetoothManager or adapter counts as disabled, so a device without Bluetooth
    // reports DISABLED.
    val isEnabled = bluetoothManager?.adapter?.isEnabled ?: false
    indicator.onSystemBluetoothChange(
        if (isEnabled) {
          SystemEvent.ENABLED
        } else {
          SystemEvent.DISABLED
        }
    )
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent == null) return

    // An intent without the extra yields ERROR. That value and the transitional TURNING_ON and
    // TURNING_OFF states match no branch and are dropped, so the indicator only ever sees ENABLED
    // or DISABLED.
    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
      BluetoothAdapter.STATE_OFF -> {
        indicator.onSystemBluetoothChange(SystemEvent.DISABLED)
      }

      BluetoothAdapter.STATE_ON -> {
        indicator.onSystemBluetoothChange(SystemEvent.ENABLED)
      }
    }
  }

  /** Registers the broadcast receiver to start listening for Bluetooth state changes. */
  fun register() {
    synchronized(lock) {
      // Pushing the current state first gives the indicator a value without waiting for a
      // broadcast that may never come.
      initializeBluetoothState()
      updateHandlerThread =
          handlerThreadFactory(TAG).apply {
            // The factory may hand back a thread that is already running, and calling start on a
            // started thread throws IllegalThreadStateException.
            if (!isAlive) {
              start()
            }
          }
      updateHandler = Handler(checkNotNull(updateHandlerThread).looper)
      val filter =
          IntentFilter().apply { addAction(BluetoothAdapter.ACTION_STATE_CHANGED) }
      // Passing updateHandler makes onReceive run on the handler thread. RECEIVER_EXPORTED lets
      // the system's broadcast reach this receiver, and the null permission places no requirement
      // on the sender.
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
        // This call throws IllegalArgumentException if the receiver is not registered, for example
        // on a second unregister. The catch then skips every cleanup step below it.
        context.unregisterReceiver(this)
        updateHandlerThread?.interrupt()
        updateHandlerThread = null
        updateHandler?.removeCallbacksAndMessages(null)
        // Quitting the looper ends the HandlerThread's message loop so the thread can finish.
        updateHandler?.looper?.quit()
        updateHandler = null
      } catch (e: IllegalArgumentException) {
        ACDCLog.e(TAG, "Broadcast receiver failed to unregister", e)
      }
    }
  }

  companion object {
    private const val TAG = "BluetoothGlobalSettingBrodcastReceiver"
  }
}
