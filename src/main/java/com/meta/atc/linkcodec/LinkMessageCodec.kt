package com.meta.atc.linkcodec

import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferInputStream
import com.facebook.wearable.datax.util.ByteBufferOutputStream
import com.facebook.wearable.datax.util.toByteArray
import com.facebook.wearable.datax.util.toUUID
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.lorletix.atc.EndWifiSession
import com.lorletix.atc.SwitchLink
import com.lorletix.atc.SwitchTransportLink
import com.lorletix.atc.linkmanager.MessageType
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Messages sent over the link control stream are binary protobuf formatted in a direct
 * ByteBuffer, wrapped in a [TypedBuffer] whose type is the [MessageType] value.
 */
object LinkMessageCodec {

  /**
   * Encodes a [SwitchLink] message in a direct ByteBuffer wrapped in a TypedBuffer.
   */
  @JvmStatic
  fun encodeSwitchLink(id: UUID): TypedBuffer {
    val link = SwitchLink.newBuilder()
      .setTarget(ByteString.copyFrom(id.toByteArray()))
      .build()

    val type = MessageType.SWITCH_LINK.value
    // Sized to exactly serializedSize, so writeTo fills the buffer with no spare room.
    val buffer = ByteBuffer.allocateDirect(link.serializedSize)
    link.writeTo(ByteBufferOutputStream(buffer))
    // Flip sets position 0 and limit to the bytes written; without it the receiver sees zero
    // remaining bytes.
    buffer.flip()

    return TypedBuffer(type, buffer)
  }

  /**
   * Encodes a switch transport link message in a direct ByteBuffer wrapped in a TypedBuffer.
   */
  @JvmStatic
  fun encodeSwitchTransportLink(id: UUID): TypedBuffer {
    val link = SwitchTransportLink.newBuilder()
      .setTarget(ByteString.copyFrom(id.toByteArray()))
      .build()

    val type = MessageType.SWITCH_TRANSPORT_LINK.value
    val buffer = ByteBuffer.allocateDirect(link.serializedSize)
    link.writeTo(ByteBufferOutputStream(buffer))
    buffer.flip()

    return TypedBuffer(type, buffer)
  }

  /**
   * Decodes a [TypedBuffer] into a SwitchLink, EndWifiSession or SwitchTransportLink message.
   */
  @JvmStatic
  fun TypedBuffer.decodeMessage(): MessageLite {
    // A null bytes means the TypedBuffer was disposed, reported as IOException like any other
    // decode failure.
    val byteBuffer = bytes
      ?: throw IOException("buffer is disposed")
    // The TypedBuffer type selects the parser; any type other than these three throws IOException.
    return when (type) {
      MessageType.SWITCH_LINK.value -> {
        SwitchLink.parseFrom(ByteBufferInputStream(byteBuffer))
      }
      MessageType.END_WIFI_SESSION.value -> {
        EndWifiSession.parseFrom(ByteBufferInputStream(byteBuffer))
      }
      MessageType.SWITCH_TRANSPORT_LINK.value -> {
        SwitchTransportLink.parseFrom(ByteBufferInputStream(byteBuffer))
      }
      else -> throw IOException("Unsupported message type")
    }
  }

  /**
   * Get target id from a SwitchLink
   */
  @JvmStatic
  fun SwitchLink.getSwitchLinkTarget(): UUID {
    // The target ByteString is copied to a byte array and read back as the UUID.
    return target.toByteArray().toUUID()
  }

  /**
   * Get target id from a SwitchTransportLink
   */
  @JvmStatic
  fun SwitchTransportLink.getSwitchTransportLinkTarget(): UUID {
    return target.toByteArray().toUUID()
  }
}
