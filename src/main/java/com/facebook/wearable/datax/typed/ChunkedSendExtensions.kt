/*
 * Sends a payload as one typed message, or, for chunked specs, as slices of at most chunkSize
 * bytes. Every slice but the last carries the buffer type, and the last carries the completing
 * type, which is the sequence the chunked handlers reassemble. The local and remote channel
 * versions are identical.
 */
package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer

fun LocalChannel.send(spec: MessageSpec, data: ByteBuffer, chunkSize: Int = 1024) {
    if (spec.chunked) {
        // A chunked spec without bufferTypeId throws IllegalStateException.
        val bufferType = spec.bufferTypeId ?: error("chunked spec must have bufferTypeId")
        sendChunked(bufferType, spec.typeId, data, chunkSize)
    } else {
        send(TypedBuffer(spec.typeId, data))
    }
}

fun RemoteChannel.send(spec: MessageSpec, data: ByteBuffer, chunkSize: Int = 1024) {
    if (spec.chunked) {
        val bufferType = spec.bufferTypeId ?: error("chunked spec must have bufferTypeId")
        sendChunked(bufferType, spec.typeId, data, chunkSize)
    } else {
        send(TypedBuffer(spec.typeId, data))
    }
}

fun LocalChannel.sendChunked(bufferTypeId: Int, completeTypeId: Int, data: ByteBuffer, chunkSize: Int = 1024) {
    var offset = 0
    val size = data.remaining()
    // The strict comparison keeps the final slice nonempty. For example, 2500 bytes with chunkSize
    // 1024 go as two 1024-byte buffer chunks, then 452 completing bytes, while exactly 1024 bytes
    // go as a single completing message.
    while ((size - offset) > chunkSize) {
        // duplicate shares the content but has its own position and limit, so data's position is
        // left unchanged.
        val chunk = data.duplicate().apply {
            position(data.position() + offset)
            limit(data.position() + offset + chunkSize)
        }
        send(TypedBuffer(bufferTypeId, chunk))
        offset += chunkSize
    }
    val chunk = data.duplicate().apply { position(data.position() + offset) }
    send(TypedBuffer(completeTypeId, chunk))
}

fun RemoteChannel.sendChunked(bufferTypeId: Int, completeTypeId: Int, data: ByteBuffer, chunkSize: Int = 1024) {
    var offset = 0
    val size = data.remaining()
    while ((size - offset) > chunkSize) {
        val chunk = data.duplicate().apply {
            position(data.position() + offset)
            limit(data.position() + offset + chunkSize)
        }
        send(TypedBuffer(bufferTypeId, chunk))
        offset += chunkSize
    }
    val chunk = data.duplicate().apply { position(data.position() + offset) }
    send(TypedBuffer(completeTypeId, chunk))
}
