/*
 * Wraps an input and output stream pair as a Link that reports the WifiTcpIp transport and also
 * carries wifiType and a possibly null ipAddress. withIo rebuilds the link around new streams and
 * state while keeping those two Wi-Fi values.
 */
package com.meta.connectivity.transport

import com.meta.link.core.transport.type.TransportType
import com.meta.link.core.wifi.type.WifiTransportType
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

public class WifiLink(
  public val wifiType: WifiTransportType,
  public val ipAddress: String?,
  txId: UUID? = null,
  rxId: UUID? = null,
  inputStream: InputStream,
  outputStream: OutputStream,
  options: LinkSpec? = null,
  spec: LinkSpec? = null,
  frameSink: FrameSink? = null,
  secureLink: LinkWriter? = null,
  closed: Boolean = false,
) : Link(
    txId = txId,
    rxId = rxId,
    inputStream = inputStream,
    outputStream = outputStream,
    options = options,
    spec = spec,
    frameSink = frameSink,
    secureLink = secureLink,
    closed = closed,
) {
  /**
   * This is fixed for every instance whatever wifiType holds, so telling Wi-Fi variants apart
   * needs wifiType.
   */
  override val transportType: TransportType = TransportType.WifiTcpIp

  override fun withIo(
      txId: UUID?,
      rxId: UUID?,
      inputStream: InputStream,
      outputStream: OutputStream,
      options: LinkSpec?,
      spec: LinkSpec?,
      frameSink: FrameSink?,
      secureLink: LinkWriter?,
      closed: Boolean,
  ): Link {
    // This builds a new object instead of changing this one. wifiType and ipAddress are copied
    // from this link because withIo's parameters cover only the base Link state, and leaving them
    // out would lose them.
    return WifiLink(
        wifiType = this.wifiType,
        ipAddress = this.ipAddress,
        txId = txId,
        rxId = rxId,
        inputStream = inputStream,
        outputStream = outputStream,
        options = options,
        spec = spec,
        frameSink = frameSink,
        secureLink = secureLink,
        closed = closed,
    )
  }
}
