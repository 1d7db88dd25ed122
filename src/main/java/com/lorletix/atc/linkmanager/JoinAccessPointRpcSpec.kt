/*
 * Defines the typed RPC for joining an access point. Its JoinAccessPoint request is built from the
 * builder, sent as bytes and answered with a JoinAccessPointResult that deserialize parses from
 * the reply buffer.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.JoinAccessPoint
import com.lorletix.atc.JoinAccessPointResult
import java.nio.ByteBuffer

class JoinAccessPointRpcSpec : RpcSpec<JoinAccessPoint, JoinAccessPointResult> {
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR

  override val requestTypeId: Int = 4112

  override val responseTypeId: Int = 4113

  override val serialize: (JoinAccessPoint) -> ByteBuffer = {
    it.toBytes()
  }

  override val deserialize: (ByteBuffer) -> JoinAccessPointResult = {
    JoinAccessPointResult.parseFrom(it)
  }

  /**
   * The builder is created once per spec instance and is never reset. Fields set for one call stay
   * in place for every later read of request.
   */
  val builder: JoinAccessPoint.Builder = JoinAccessPoint.newBuilder()

  override val request: JoinAccessPoint
    get() = builder.build()
}
