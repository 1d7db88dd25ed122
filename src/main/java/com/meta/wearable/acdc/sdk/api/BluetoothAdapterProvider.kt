package com.meta.wearable.acdc.sdk.api

import android.bluetooth.BluetoothAdapter

interface BluetoothAdapterProvider {
  /**
   * The return type is non-null, so implementations must always supply an adapter.
   */
  fun getBluetoothAdapter(): BluetoothAdapter
}
