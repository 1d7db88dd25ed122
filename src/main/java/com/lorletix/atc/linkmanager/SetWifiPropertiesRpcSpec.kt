/*
 * Binds SetWifiProperties to SetWifiPropertiesResult on ATC_LINKMGR, with type id 4124 for the
 * request and 4125 for the reply; the spec only turns messages into bytes and back.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.SetWifiProperties
import com.lorletix.atc.SetWifiPropertiesResult
import java.nio.ByteBuffer

class SetWifiPropertiesRpcSpec : RpcSpec<SetWifiProperties, SetWifiPropertiesResult> {
  @ServiceId override val serviceId = ServiceId.ATC_LINKMGR
  override val requestTypeId = 4124
  override val responseTypeId = 4125
  override val serialize = { it: SetWifiProperties -> it.toBytes() }
  /**
   * The ByteBuffer goes straight to parseFrom, so malformed reply bytes surface as that parser's
   * exception.
   */
  override val deserialize = { it: ByteBuffer -> SetWifiPropertiesResult.parseFrom(it) }

  val builder = SetWifiProperties.newBuilder()

  override val request: SetWifiProperties
    get() {
      return builder.build() 
    }
}
