/*
 * Link subclass for classic RFCOMM that fixes the transport type and passes every constructor
 * argument straight to Link. StreamLink.create builds it with only the two streams, so ids, specs,
 * sink and writer stay null and the link starts open.
 */
package com.meta.connectivity.transport

import com.meta.link.core.transport.type.TransportType
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * Represents a Bluetooth link using a Classic RFCOMM connection.
 *
 * @property transportType The associated [TransportType], always `BtcRfcomm`.
 */
class BtcRfcommLink(
    txId: UUID? = null,
    rxId: UUID? = null,
    inputStream: InputStream,
    outputStream: OutputStream,
    options:LinkSpec?=null,
    spec: LinkSpec?=null,
    frameSink: FrameSink?=null,
    secureLink: LinkWriter?=null,
    closed: Boolean = false,
) : Link(txId, rxId, inputStream, outputStream, options, spec, frameSink, secureLink, closed) {
    /**
     * Fixed to BtcRfcomm whatever the arguments are, which matches the RFCOMM mapping in
     * StreamLink.fromBluetoothSocket.
     */
    override val transportType: TransportType = TransportType.BtcRfcomm
    override fun withIo(
        txId: UUID?,
        rxId: UUID?,
        inputStream: InputStream,
        outputStream: OutputStream,
        options: LinkSpec?,
        spec: LinkSpec?,
        frameSink: FrameSink?,
        secureLink: LinkWriter?,
        closed: Boolean
    ): Link {
        // Rebuilds this same subclass, so copying a link through withIo never changes its
        // transport type.
        return BtcRfcommLink(
            txId = txId,
            rxId = rxId,
            inputStream = inputStream,
            outputStream = outputStream,
            options = options,
            spec = spec,
            frameSink = frameSink,
            secureLink = secureLink,
            closed = closed
        )
    }
}
