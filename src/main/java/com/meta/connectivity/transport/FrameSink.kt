/*
 * Buffer sink with a separately registered frame callback returning Int.
 */
package com.meta.connectivity.transport

import java.nio.ByteBuffer

interface FrameSink {
    fun write(readBuffer:ByteBuffer)
    fun setOnFrame(onFrame: (ByteBuffer) -> Int)
}
