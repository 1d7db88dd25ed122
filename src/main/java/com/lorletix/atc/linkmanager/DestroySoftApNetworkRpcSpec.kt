/*
 * Binds the DestroySoftApNetwork request and the DestroySoftApNetworkResult reply to the
 * ATC_LINKMGR service under their own type ids. Serialization goes through toBytes, and the reply
 * buffer is parsed with parseFrom. The request is built from builder on demand.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.DestroySoftApNetwork
import com.lorletix.atc.DestroySoftApNetworkResult
import java.nio.ByteBuffer

class DestroySoftApNetworkRpcSpec : RpcSpec<DestroySoftApNetwork, DestroySoftApNetworkResult> {
  
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR
  
  override val requestTypeId: Int = 4098
  
  override val responseTypeId: Int = 4099
  
  override val serialize: (DestroySoftApNetwork) -> ByteBuffer = { it.toBytes() }
  
  override val deserialize: (ByteBuffer) -> DestroySoftApNetworkResult = { DestroySoftApNetworkResult.parseFrom(it) }
  
  val builder: DestroySoftApNetwork.Builder = DestroySoftApNetwork.newBuilder()
  
  /**
   * Reads builder at access time, so its fields must be set before the request is taken.
   */
  override val request: DestroySoftApNetwork get() = builder.build()
  
}
