package com.meta.connectivity.transport

import java.nio.ByteBuffer
import kotlin.collections.ArrayDeque

/**
 * Queued and received buffers of an input link rollover.
 */
class InputRollover(
    override val queued: ArrayDeque<ByteBuffer>,
    override val received: ArrayDeque<ByteBuffer>,
) : LinkBuffers {
    /**
     * Shows both deques with one entry per ByteBuffer, so the string grows with the queue length.
     */
    override fun toString(): String = "IOLinkInputRollover(queued=$queued, received=$received)"
}
