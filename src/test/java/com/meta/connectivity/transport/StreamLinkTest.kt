package com.meta.connectivity.transport

import com.lorletix.atc.ActiveWifiNetworkInfo.WifiTransportType
import com.meta.link.core.transport.type.TransportType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StreamLinkTest {
  private val input = ByteArrayInputStream(ByteArray(0))
  private val output = ByteArrayOutputStream()

  @Test
  fun createBuildsTheLinkOfEachTransportAndWifiNeedsItsType() {
    for (type in TransportType.entries) {
      val wifiType = WifiTransportType.WIFI_TRANSPORT_TYPE_SOFT_AP.takeIf { type == TransportType.WifiTcpIp }
      val link = StreamLink.create(type, input, output, wifiType, "192.0.2.1")
      assertEquals(type, link.transportType)
    }
    val wifi = StreamLink.create(TransportType.WifiTcpIp, input, output, WifiTransportType.WIFI_TRANSPORT_TYPE_STATION_AP, null)
    val closed = wifi.withIo(options = null, spec = null, frameSink = null, secureLink = null, closed = true) as WifiLink
    assertEquals(WifiTransportType.WIFI_TRANSPORT_TYPE_STATION_AP, closed.wifiType)
    assertTrue(closed.isClosed())

    assertThrows(IllegalStateException::class.java) {
      StreamLink.create(TransportType.WifiTcpIp, input, output, null, "192.0.2.1")
    }
  }
}
