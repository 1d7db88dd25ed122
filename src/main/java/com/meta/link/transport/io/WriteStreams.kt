package com.meta.link.transport.io

import com.meta.link.core.transport.type.TransportType
import java.io.OutputStream
import java.nio.channels.WritableByteChannel

/** Represents both the stream and channel for writing data */
private class WriteStreams(
    val stream: OutputStream,
    val channel: WritableByteChannel,
    @Suppress("UNUSED") val transportType: TransportType,
)
