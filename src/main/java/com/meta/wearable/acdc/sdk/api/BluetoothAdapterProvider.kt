package com.meta.wearable.acdc.sdk.api

import android.bluetooth.BluetoothAdapter

interface BluetoothAdapterProvider {
  /**
   * Null when the device has no Bluetooth adapter.
   */
  fun getBluetoothAdapter(): BluetoothAdapter?
}
