/*
 * Describes one typed RPC on the ATC_LINKMGR service. A CreateSoftApNetwork request is serialized
 * with toBytes and tagged with requestTypeId, and the reply tagged responseTypeId is parsed into
 * SoftApNetworkInfo. Callers fill builder and then read request.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.CreateSoftApNetwork
import com.lorletix.atc.SoftApNetworkInfo
import java.nio.ByteBuffer

class CreateSoftApNetworkRpcSpec : RpcSpec<CreateSoftApNetwork, SoftApNetworkInfo> {
  
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR
  
  override val requestTypeId: Int = 4096
  
  override val responseTypeId: Int = 4097
  
  override val serialize: (CreateSoftApNetwork) -> ByteBuffer = { it.toBytes() }
  
  override val deserialize: (ByteBuffer) -> SoftApNetworkInfo = { SoftApNetworkInfo.parseFrom(it) }
  
  val builder: CreateSoftApNetwork.Builder = CreateSoftApNetwork.newBuilder()
  
  /**
   * This is recomputed on every read, so it reflects whatever fields are set on builder at that
   * moment.
   */
  override val request: CreateSoftApNetwork get() = builder.build()
  
}
