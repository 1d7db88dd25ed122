/*
 * Declares the RPC that sends DestroyWifiAwareNetwork to the ATC_LINKMGR service and decodes the
 * DestroyWifiAwareNetworkResult reply. Its two type ids differ from those of the other
 * link-manager specs here. The serialize and deserialize lambdas convert between these messages
 * and ByteBuffers.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.DestroyWifiAwareNetwork
import com.lorletix.atc.DestroyWifiAwareNetworkResult
import java.nio.ByteBuffer

class DestroyWifiAwareNetworkRpcSpec : RpcSpec<DestroyWifiAwareNetwork, DestroyWifiAwareNetworkResult> {
  
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR
  
  override val requestTypeId: Int = 4140
  
  override val responseTypeId: Int = 4141
  
  override val serialize: (DestroyWifiAwareNetwork) -> ByteBuffer = { it.toBytes() }
  
  override val deserialize: (ByteBuffer) -> DestroyWifiAwareNetworkResult = { DestroyWifiAwareNetworkResult.parseFrom(it) }
  
  /**
   * Holds the request fields across calls, and request calls build on it at every read.
   */
  val builder: DestroyWifiAwareNetwork.Builder = DestroyWifiAwareNetwork.newBuilder()
  
  override val request: DestroyWifiAwareNetwork get() = builder.build()
  
}
