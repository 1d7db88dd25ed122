package com.meta.wearable.acdc.sdk.wired.port

import java.net.InetAddress
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The address and port that the wired link of each device type connects to, as announced by
 * [com.meta.wearable.acdc.sdk.wired.port.broadcast.WiredPortBroadcastReceiver]. Until an
 * announcement arrives the port is -1, which no connection accepts.
 */
internal object WiredPortProvider {
  private val flows = mutableMapOf<Int, MutableStateFlow<Pair<InetAddress, Int>>>()

  fun getAddressPortFlow(deviceType: Int): MutableStateFlow<Pair<InetAddress, Int>> =
      synchronized(flows) {
        flows.getOrPut(deviceType) { MutableStateFlow(Pair(InetAddress.getLoopbackAddress(), -1)) }
      }
}
