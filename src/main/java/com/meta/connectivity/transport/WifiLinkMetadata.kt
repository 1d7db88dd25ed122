/*
 * A value record describing a Wi-Fi link by wifiType, a nullable ipAddress, txId and rxId, with
 * transportType fixed to WifiTcpIp.
 */
package com.meta.connectivity.transport

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.meta.link.core.transport.type.TransportType
import com.meta.link.core.wifi.type.WifiTransportType
import java.util.UUID

@DataClassGenerate
public data class WifiLinkMetadata(
    public val wifiType: WifiTransportType,
    public val ipAddress: String?,
    override val txId: UUID?,
    override val rxId: UUID?,
) : LinkMetadata() {
  /**
   * This is declared in the body, so it is left out of the generated equals, hashCode and copy.
   */
  public override val transportType: TransportType = TransportType.WifiTcpIp
}
