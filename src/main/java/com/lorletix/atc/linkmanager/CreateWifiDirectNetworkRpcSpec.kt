/*
 * Pairs a CreateWifiDirectNetwork request with its CreateWifiDirectNetworkResult reply for the
 * ATC_LINKMGR service. The request is serialized with toBytes, and the reply buffer is parsed with
 * parseFrom. The request is assembled from the builder field.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.CreateWifiDirectNetwork
import com.lorletix.atc.CreateWifiDirectNetworkResult
import java.nio.ByteBuffer

class CreateWifiDirectNetworkRpcSpec : RpcSpec<CreateWifiDirectNetwork, CreateWifiDirectNetworkResult> {
  
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR
  
  override val requestTypeId: Int = 4101
  
  override val responseTypeId: Int = 4129
  
  override val serialize: (CreateWifiDirectNetwork) -> ByteBuffer = { it.toBytes() }
  
  override val deserialize: (ByteBuffer) -> CreateWifiDirectNetworkResult = { CreateWifiDirectNetworkResult.parseFrom(it) }
  
  /**
   * This builder is mutable and kept for the life of this spec, so fields set on it carry into
   * every later request read from this instance.
   */
  val builder: CreateWifiDirectNetwork.Builder = CreateWifiDirectNetwork.newBuilder()
  
  override val request: CreateWifiDirectNetwork get() = builder.build()
  
}
