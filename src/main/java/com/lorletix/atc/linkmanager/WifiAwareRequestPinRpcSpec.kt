/*
 * Specifies the WifiAwareRequestPin RPC on ATC_LINKMGR, using request id 4142 and reply id 4143,
 * with the reply decoded as a WifiAwarePinResponse.
 */
package com.lorletix.atc.linkmanager

import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.typed.RpcSpec
import com.facebook.wearable.datax.typed.toBytes
import com.lorletix.atc.WifiAwarePinResponse
import com.lorletix.atc.WifiAwareRequestPin
import java.nio.ByteBuffer

class WifiAwareRequestPinRpcSpec : RpcSpec<WifiAwareRequestPin, WifiAwarePinResponse> {
  @ServiceId override val serviceId = ServiceId.ATC_LINKMGR
  override val requestTypeId = 4142
  override val responseTypeId = 4143
  override val serialize = { it: WifiAwareRequestPin -> it.toBytes() }
  override val deserialize = { it: ByteBuffer -> WifiAwarePinResponse.parseFrom(it) }

  /**
   * Starts empty: unless fields are set here, request yields a message holding only default field
   * values.
   */
  val builder = WifiAwareRequestPin.newBuilder()

  override val request: WifiAwareRequestPin
    get() {
      return builder.build() 
    }
}
