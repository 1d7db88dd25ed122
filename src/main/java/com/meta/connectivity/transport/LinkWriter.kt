/*
 * Sends buffers and returns an Int result; it also registers a receive callback.
 */
package com.meta.connectivity.transport

import java.nio.ByteBuffer

interface LinkWriter {
    fun send(inputBuffer:ByteBuffer): Int
    fun setOnReceived(callback: (ByteBuffer) -> Unit)
}
