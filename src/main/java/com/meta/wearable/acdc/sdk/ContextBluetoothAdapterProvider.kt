package com.meta.wearable.acdc.sdk

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.meta.wearable.acdc.sdk.api.BluetoothAdapterProvider

internal class ContextBluetoothAdapterProvider(private val context: Context) :
    BluetoothAdapterProvider {
  /**
   * Get the Bluetooth adapter from [BluetoothManager].
   *
   * @return The Bluetooth Adapter, or null if not found.
   */
  @SuppressLint("MissingPermission")
  override fun getBluetoothAdapter(): BluetoothAdapter? {
    // The safe cast yields null instead of throwing when the service is absent or of another type,
    // e.g. on devices without Bluetooth.
    return (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
  }
}
