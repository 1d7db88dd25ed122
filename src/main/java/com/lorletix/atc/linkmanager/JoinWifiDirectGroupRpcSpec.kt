/*
 * Defines the typed RPC for joining a Wi-Fi Direct group on the link-manager service. A caller
 * fills the builder and reads request, which builds a JoinWifiDirectGroup. That message is
 * serialized to a ByteBuffer, and the reply is parsed as JoinWifiDirectGroupResult.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.JoinWifiDirectGroup
import com.lorletix.atc.JoinWifiDirectGroupResult
import java.nio.ByteBuffer

class JoinWifiDirectGroupRpcSpec : RpcSpec<JoinWifiDirectGroup, JoinWifiDirectGroupResult> {
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR

  override val requestTypeId: Int = 4107

  override val responseTypeId: Int = 4108

  override val serialize: (JoinWifiDirectGroup) -> ByteBuffer = {
    it.toBytes()
  }

  override val deserialize: (ByteBuffer) -> JoinWifiDirectGroupResult = {
    JoinWifiDirectGroupResult.parseFrom(it)
  }

  val builder: JoinWifiDirectGroup.Builder = JoinWifiDirectGroup.newBuilder()

  /**
   * This is a getter rather than a stored value, so each read yields a new message that reflects
   * whatever the builder holds at that moment.
   */
  override val request: JoinWifiDirectGroup
    get() = builder.build()
}
