/*
 * Turns an in-app broadcast carrying a port and device type code into an address/port pair, using
 * the local host address or loopback if that lookup fails, and publishes it to the matching
 * WiredPortProvider flow. register() starts a handler thread and registers the receiver so
 * broadcasts are handled on that thread's looper. unregister() removes the registration and stops
 * the thread. Both hold one lock.
 */
package com.meta.wearable.acdc.sdk.wired.port.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.wired.port.WiredPortProvider
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Broadcast receiver for wired port setup. Services of this app send a broadcast with the port they
 * were assigned, which is then published to the [WiredPortProvider] address/port flow of the device
 * type. The receiver is not exported, so no other app can announce a port.
 */
internal class WiredPortBroadcastReceiver(
    private val context: Context,
    private val handlerThreadFactory: (name: String) -> HandlerThread,
) : BroadcastReceiver() {
  /**
   * Set by register and cleared by unregister, always under lock.
   */
  private var updateHandlerThread: HandlerThread? = null
  private var updateHandler: Handler? = null
  private val lock = Any()

  override fun onReceive(context: Context?, intent: Intent?) {
    ACDCLog.i(TAG, "Received broadcast, intent=$intent")
    intent ?: return
    // A missing port extra yields -1, which the check below rejects.
    val port = intent.getIntExtra(PORT_KEY, -1)
    // A broadcast without a device-type extra is treated as device code 3.
    val deviceTypeCode = intent.getIntExtra(DEVICE_TYPE_KEY, 3)
    ACDCLog.i(TAG, "Received broadcast with port=$port device_type=$deviceTypeCode")
    if (port < 0) {
      return
    }

    val deviceType = DeviceTypeRegistry.fromDeviceCode(deviceTypeCode)
    val addr =
        try {
          InetAddress.getLocalHost()
        } catch (e: UnknownHostException) {
          ACDCLog.e(TAG, "getLocalHost failed, falling back to loopback address", e)
          InetAddress.getLoopbackAddress()
        }
    // Replaces the flow's current value, so a later broadcast for the same device type overwrites
    // the earlier port, e.g. port 5555 gives (local host, 5555).
    WiredPortProvider.getAddressPortFlow(deviceType).value = Pair(addr, port)
  }

  fun register() {
    synchronized(lock) {
      ACDCLog.i(TAG, "Registering WiredPortBroadcastReceiver")

      updateHandlerThread = handlerThreadFactory("WiredPortBroadcastReceiver")
      val handlerThread = checkNotNull(updateHandlerThread)
      // The factory may return a thread that is already running; starting it again would throw
      // IllegalThreadStateException.
      if (!handlerThread.isAlive) handlerThread.start()

      updateHandler = Handler(handlerThread.looper)

      val intentFilter = IntentFilter()
      intentFilter.addAction(WIRED_PORT_BROADCAST_ACTION)
      // Passing the handler makes onReceive run on the handler thread instead of the main thread.
      ContextCompat.registerReceiver(
          context,
          this,
          intentFilter,
          null,
          checkNotNull(updateHandler),
          ContextCompat.RECEIVER_NOT_EXPORTED)
    }
  }

  fun unregister() {
    synchronized(lock) {
      try {
        // Throws IllegalArgumentException if not registered; the catch then skips the thread and
        // handler cleanup.
        context.unregisterReceiver(this)
        updateHandlerThread?.interrupt()
        updateHandlerThread = null

        updateHandler?.removeCallbacksAndMessages(null)
        // Quitting the looper is what lets the handler thread's loop end.
        updateHandler?.looper?.quit()
        updateHandler = null
      } catch (e: IllegalArgumentException) {
        ACDCLog.e(TAG, "Broadcast receiver failed to unregister", e)
      }
    }
  }

  companion object {
    private const val TAG = "WiredPortBroadcastReceiver"
    private const val PORT_KEY = "port"
    private const val DEVICE_TYPE_KEY = "device-type"
    private const val WIRED_PORT_BROADCAST_ACTION = "com.meta.wearable.acdc.sdk.port_changed_action"
  }
}
