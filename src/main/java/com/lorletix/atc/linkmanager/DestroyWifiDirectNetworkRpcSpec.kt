/*
 * Describes one typed RPC on the link-manager service: a DestroyWifiDirectNetwork request is
 * turned into bytes by serialize, and the reply bytes are parsed into a
 * DestroyWifiDirectNetworkResult by deserialize. Callers set fields on the builder first and then
 * read request.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.DestroyWifiDirectNetwork
import com.lorletix.atc.DestroyWifiDirectNetworkResult
import java.nio.ByteBuffer

class DestroyWifiDirectNetworkRpcSpec : RpcSpec<DestroyWifiDirectNetwork, DestroyWifiDirectNetworkResult> {
  @ServiceId override val serviceId: Int = ServiceId.ATC_LINKMGR

  override val requestTypeId: Int = 4103

  override val responseTypeId: Int = 4104

  override val serialize: (DestroyWifiDirectNetwork) -> ByteBuffer = {
    it.toBytes()
  }

  override val deserialize: (ByteBuffer) -> DestroyWifiDirectNetworkResult = {
    DestroyWifiDirectNetworkResult.parseFrom(it)
  }

  val builder: DestroyWifiDirectNetwork.Builder = DestroyWifiDirectNetwork.newBuilder()

  /**
   * Each read calls build() on the builder's current fields, so builder changes made after one
   * read appear in the next read.
   */
  override val request: DestroyWifiDirectNetwork
    get() = builder.build()
}
