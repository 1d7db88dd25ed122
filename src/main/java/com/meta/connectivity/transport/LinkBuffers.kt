package com.meta.connectivity.transport

import java.nio.ByteBuffer
import kotlin.collections.ArrayDeque

/**
 * Provides access to the queued and received buffer queues of a link.
 */
interface LinkBuffers {
    /**
     * Both deques are mutable, so anyone holding a LinkBuffers can change their contents.
     */
    val queued: ArrayDeque<ByteBuffer>
    val received: ArrayDeque<ByteBuffer>
}
