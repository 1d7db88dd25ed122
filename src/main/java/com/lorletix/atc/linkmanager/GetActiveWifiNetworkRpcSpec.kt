/*
 * Defines the typed RPC that asks the link-manager service for the active Wi-Fi network. A
 * GetActiveWifiNetwork request is written to bytes, and the reply is parsed into
 * ActiveWifiNetworkInfo. The RPC layer calls the serialize and deserialize lambdas itself.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.ActiveWifiNetworkInfo
import com.lorletix.atc.GetActiveWifiNetwork
import java.nio.ByteBuffer

class GetActiveWifiNetworkRpcSpec : RpcSpec<GetActiveWifiNetwork, ActiveWifiNetworkInfo> {
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR

  override val requestTypeId: Int = 4146

  override val responseTypeId: Int = 4147

  override val serialize: (GetActiveWifiNetwork) -> ByteBuffer = {
    it.toBytes()
  }

  /**
   * parseFrom throws if the reply bytes do not form a valid ActiveWifiNetworkInfo message, and
   * this lambda has no fallback.
   */
  override val deserialize: (ByteBuffer) -> ActiveWifiNetworkInfo = {
    ActiveWifiNetworkInfo.parseFrom(it)
  }

  val builder: GetActiveWifiNetwork.Builder = GetActiveWifiNetwork.newBuilder()

  override val request: GetActiveWifiNetwork
    get() = builder.build()
}
