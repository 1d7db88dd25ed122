/*
 * Wraps an input and output stream pair as a Link that reports the WiredTCP transport, with no
 * extra fields beyond the base Link state. withIo produces a replacement link built from fresh
 * streams and state.
 */
package com.meta.connectivity.transport

import com.meta.link.core.transport.type.TransportType
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

public class WiredLink(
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
   * This is the same constant for every instance, so two wired links cannot be told apart by
   * transport type.
   */
  override val transportType: TransportType = TransportType.WiredTCP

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
    // This returns a new WiredLink instead of changing this one. Every value comes from the
    // arguments, because this class holds nothing beyond what Link takes.
    return WiredLink(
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
