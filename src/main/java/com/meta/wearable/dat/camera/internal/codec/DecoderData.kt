package com.meta.wearable.dat.camera.internal.codec

import java.nio.ByteBuffer

/**
 * active, renderToSurface and onDecodedVideoAvailable can change after construction; the other two
 * callbacks cannot.
 */
data class DecoderData(
    // Whether decoding is active
    var active: Boolean,
    // If true, we should decode to a surface
    var renderToSurface: Boolean,
    // Callback to notify when the surface is invalid
    val onInvalidSurface: (() -> Unit)?,
    // Callback to notify when we have decoded video available
    var onDecodedVideoAvailable: ((ByteBuffer, Int, Int, Long) -> Unit)?,
    // Callback when the underlying decoder latches a fatal fault.
    val onDecoderFault: () -> Unit,
)
