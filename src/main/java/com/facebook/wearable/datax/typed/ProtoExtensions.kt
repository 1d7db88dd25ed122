/*
 * Converts between protobuf messages or byte strings and NIO buffers or UUIDs.
 */
package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferOutputStream
import com.facebook.wearable.datax.util.UUIDExtensions.toByteArray
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import java.nio.ByteBuffer
import java.util.UUID

fun String?.toByteString(): ByteString =
    this?.let {
        // Throws IllegalArgumentException if the string is not in UUID form, while null gives an
        // empty ByteString.
        UUID.fromString(it).toByteString()
    } ?: ByteString.EMPTY

fun UUID?.toByteString(): ByteString =
    if (this != null) {
        ByteString.copyFrom(this.toByteArray())
    } else ByteString.EMPTY

/**
 * The direct buffer is sized exactly to serializedSize, then flipped so it reads from 0 up to the
 * written length.
 */
fun <T : MessageLite> T.toBytes(): ByteBuffer = ByteBuffer.allocateDirect(serializedSize).also {
    writeTo(ByteBufferOutputStream(it))
    it.flip()
}

fun AbstractMessageLite<*, *>.toTypedBuffer(type: Int): TypedBuffer =
    TypedBuffer(type, ByteBuffer.allocateDirect(this.serializedSize).also { writeTo(ByteBufferOutputStream(it)); it.flip() })

fun ByteString.toUUID(): UUID {
    val bb = asReadOnlyByteBuffer()
    // Reads the first 16 bytes as the most and then least significant halves, and fewer bytes
    // throw BufferUnderflowException.
    return UUID(bb.long, bb.long)
}
