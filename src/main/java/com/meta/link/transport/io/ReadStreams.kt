package com.meta.link.transport.io

import com.meta.connectivity.transport.StreamSecureInputRollover
import com.meta.link.core.transport.type.TransportType
import java.io.InputStream
import java.nio.channels.ReadableByteChannel

/** Represents both the stream and channel for reading data */
private class ReadStreams(
    @Suppress("UNUSED") val link: StreamSecureInputRollover?,
    val stream: InputStream,
    val channel: ReadableByteChannel,
    val transportType: TransportType,
)
