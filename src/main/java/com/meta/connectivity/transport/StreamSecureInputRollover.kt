package com.meta.connectivity.transport

import java.nio.ByteBuffer
import kotlin.collections.ArrayDeque

/**
 * Rollover buffers of a secure stream input link.
 */
open class StreamSecureInputRollover(
    override val queued: ArrayDeque<ByteBuffer>,
    override val received: ArrayDeque<ByteBuffer>,
) : LinkBuffers {
    /**
     * Only queued appears in the string; received is left out.
     */
    override fun toString(): String = "StreamSecureIOLinkInputRollover(queued=$queued)"
}
