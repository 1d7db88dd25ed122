/*
 * Base of each transport-specific link. It holds optional ids, specs, sink and writer around a
 * pair of streams, plus a closed flag fixed at construction. Subclasses supply the transport type
 * and withIo.
 */
package com.meta.connectivity.transport

import com.meta.link.core.transport.type.TransportType
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * Sealed class representing a physical link and its I/O streams.
 */
sealed class Link(
    val txId: UUID? = null,
    val rxId: UUID? = null,
    val inputStream: InputStream,
    val outputStream: OutputStream,
    val options: LinkSpec? = null,
    val spec: LinkSpec? = null,
    var frameSink: FrameSink? = null,
    val secureLink:LinkWriter? = null,
    private val closed: Boolean = false
) {
    abstract val transportType: TransportType

    /**
     * Ids, streams and closed default to this link's values, but options, spec, frameSink and
     * secureLink must be passed on every call.
     */
    abstract fun withIo(
        txId: UUID? = this.txId,
        rxId: UUID? = this.rxId,
        inputStream: InputStream = this.inputStream,
        outputStream: OutputStream = this.outputStream,
        options:LinkSpec?,
        spec: LinkSpec?,
        frameSink: FrameSink?,
        secureLink: LinkWriter?,
        closed: Boolean = this.closed,
    ): Link

    /**
     * Read-only, so a link with a different flag has to be built anew, for example through withIo.
     */
    fun isClosed(): Boolean = closed
}
