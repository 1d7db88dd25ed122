/*
 * Maps the PublishWifiAwareNetwork call on ATC_LINKMGR. The request is serialized with toBytes
 * under id 4138, and the reply tagged 4139 is parsed into a WifiAwareNetworkInfo.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.PublishWifiAwareNetwork
import com.lorletix.atc.WifiAwareNetworkInfo
import java.nio.ByteBuffer

class PublishWifiAwareNetworkRpcSpec : RpcSpec<PublishWifiAwareNetwork, WifiAwareNetworkInfo> {
  @ServiceId override val serviceId = ServiceId.ATC_LINKMGR
  override val requestTypeId = 4138
  override val responseTypeId = 4139
  override val serialize = { it: PublishWifiAwareNetwork -> it.toBytes() }
  override val deserialize = { it: ByteBuffer -> WifiAwareNetworkInfo.parseFrom(it) }

  val builder = PublishWifiAwareNetwork.newBuilder()

  override val request: PublishWifiAwareNetwork
    get() {
      // Later edits to builder do not change a message already returned here; read request again
      // to pick them up.
      return builder.build() 
    }
}
