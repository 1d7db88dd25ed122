/*
 * Describes one typed RPC on the ATC_LINKMGR service. A NanPublishReq is sent as bytes under type
 * id 4132, and the reply tagged 4133 is parsed into a NanPublishResult.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.NanPublishReq
import com.lorletix.atc.NanPublishResult
import java.nio.ByteBuffer

class NanPublishReqRpcSpec : RpcSpec<NanPublishReq, NanPublishResult> {
  @ServiceId override val serviceId = ServiceId.ATC_LINKMGR
  override val requestTypeId = 4132
  override val responseTypeId = 4133
  override val serialize = { it: NanPublishReq -> it.toBytes() }
  override val deserialize = { it: ByteBuffer -> NanPublishResult.parseFrom(it) }

  val builder = NanPublishReq.newBuilder()

  override val request: NanPublishReq
    get() {
      // Builds anew on each read, so the message carries whatever fields are set on builder at
      // that moment.
      return builder.build() 
    }
}
