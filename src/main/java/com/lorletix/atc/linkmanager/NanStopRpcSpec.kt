/*
 * Pairs a NanStop request, sent on ATC_LINKMGR with type id 4134, with a NanStopResult reply that
 * is parsed from the bytes tagged 4135.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.NanStop
import com.lorletix.atc.NanStopResult
import java.nio.ByteBuffer

class NanStopRpcSpec : RpcSpec<NanStop, NanStopResult> {
  @ServiceId override val serviceId = ServiceId.ATC_LINKMGR
  override val requestTypeId = 4134
  override val responseTypeId = 4135
  override val serialize = { it: NanStop -> it.toBytes() }
  override val deserialize = { it: ByteBuffer -> NanStopResult.parseFrom(it) }

  /**
   * Shared mutable state: set fields here before request is read, since the getter builds the
   * message from this builder.
   */
  val builder = NanStop.newBuilder()

  override val request: NanStop
    get() {
      return builder.build() 
    }
}
