package com.facebook.wearable.datax.util

import java.nio.ByteBuffer
import java.util.UUID

/** The 16 bytes of the UUID, most significant half first. */
fun UUID.toByteArray(): ByteArray = uuidBytes(this)

/** Reads a UUID from the first 16 bytes, most significant half first. */
fun ByteArray.toUUID(): UUID = ByteBuffer.wrap(this).let { UUID(it.long, it.long) }

object UUIDExtensions {
  fun UUID.toByteArray(): ByteArray = uuidBytes(this)
}

private fun uuidBytes(uuid: UUID): ByteArray =
    ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array()
