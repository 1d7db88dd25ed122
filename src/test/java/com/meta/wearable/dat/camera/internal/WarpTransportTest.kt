package com.meta.wearable.dat.camera.internal

import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class WarpTransportTest {

  // Chunked WARP header as the glasses write it: 0x1B opens a message, 0x1A continues it.
  private fun chunk(first: Boolean, seq: Int, remaining: Int, part: ByteArray) =
      TypedBuffer(
          0,
          byteArrayOf(
              (if (first) 0x1B else 0x1A).toByte(),
              LinkMessageType.VideoToSink.ordinal.toByte(),
              seq.toByte(),
              remaining.toByte(),
          ) + part,
      )

  @Test
  fun chunkedVideoFrameIsReassembledInOrderAndAnInterruptedMessageDropped() {
    val transport = WarpTransport()
    val frames = mutableListOf<Pair<ByteArray, Long>>()
    transport.setOnVideoFrame { buf, pts -> frames += ByteArray(buf.remaining()).also { buf.get(it) } to pts }
    // hera header, video data type, reserved, param bits, ext size, stream id, pts (90 kHz), dts
    val mediaHeader =
        ByteBuffer.allocate(16).putShort(0).put(0).put(0).put(0).put(0).putShort(117).putInt(90_000).putInt(0).array()
    val picture = ByteArray(20_000) { it.toByte() }
    val message = mediaHeader + picture
    val parts = listOf(message.copyOfRange(0, 7_000), message.copyOfRange(7_000, 14_000), message.copyOfRange(14_000, message.size))

    // A message left half-way under another seq is dropped when the next one begins.
    transport.onReceived(chunk(first = true, seq = 6, remaining = 1, part = ByteArray(500) { 7 }))
    parts.forEachIndexed { i, part -> transport.onReceived(chunk(i == 0, seq = 7, remaining = 2 - i, part = part)) }

    assertEquals(1, frames.size)
    assertArrayEquals(picture, frames[0].first)
    assertEquals(1_000_000L, frames[0].second)
  }
}
