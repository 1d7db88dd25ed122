/*
 * Reassembles messages that arrive in chunks. Buffers whose type is in bufferTypeIds are copied
 * and held until the next buffer of any other type arrives. That buffer closes the run: it is
 * appended to the held chunks and the whole is delivered under its own type. If a chunk of a
 * different buffer type arrives while a run is pending, the run is dropped and both types go to
 * onBufferConflict.
 */
package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer

/**
 * Chunks are stored as byte arrays, and only merged into a single buffer when the terminator message is received.
 *
 */
class ChunkedClientHandler(
    private val bufferTypeIds: Set<Int>,
    private val onReceived: (typeId: Int, data: ByteBuffer) -> Unit,
) {
    private var activeBufferType = 0
    private val chunks: ArrayList<ByteArray> = ArrayList()
    private var chunkedSize = 0

    var onBufferConflict: ((buffered: Int, conflicting: Int) -> Unit)? = null

    fun onReceived(buffer: TypedBuffer) {
        val typeId = buffer.type
        val bytes = buffer.bytes ?: return

        return if (typeId in bufferTypeIds) {
            // Only a pending run of another type is a conflict. The first chunk, or another of the
            // same type, just appends.
            if (chunks.isNotEmpty() && activeBufferType != typeId) {
                chunks.clear()
                chunkedSize = 0
                onBufferConflict?.invoke(activeBufferType, typeId)
            }

            activeBufferType = typeId

            val remaining = bytes.remaining()
            val chunk = ByteArray(remaining).also { bytes.get(it) }
            chunks.add(chunk)
            chunkedSize += remaining
        } else {
            if (chunks.isNotEmpty()) {
                val remaining = bytes.remaining()
                val chunk = ByteArray(remaining).also { bytes.get(it) }

                // Sized from the running total. For example, chunks of 1024 and 1024 plus a final
                // 500 bytes allocate 2548.
                val buffer = ByteBuffer.allocateDirect(chunkedSize + remaining)
                chunks.forEach { buffer.put(it) }
                buffer.put(chunk)
                buffer.flip()

                chunks.clear()
                chunkedSize = 0
                activeBufferType = 0

                onReceived(typeId, buffer)
            } else {
                // With no run pending, the buffer is passed on as is, without a copy.
                onReceived(typeId, bytes)
            }
        }
    }
}
