/*
 * Adapts a ByteBuffer to InputStream: every read consumes bytes from the buffer's own position, so
 * the stream and the buffer share one cursor.
 */
package com.facebook.wearable.datax.util

import java.io.InputStream
import java.nio.ByteBuffer

/** Reads the buffer's remaining bytes, advancing its position. */
class ByteBufferInputStream(private val buffer: ByteBuffer) : InputStream() {
  /**
   * Masks to 0..255 so a byte of 0xFF reads as 255, not as the end marker -1.
   */
  override fun read(): Int = if (buffer.hasRemaining()) buffer.get().toInt() and 0xFF else -1

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    if (len == 0) return 0
    if (!buffer.hasRemaining()) return -1
    val count = minOf(len, buffer.remaining())
    buffer.get(b, off, count)
    return count
  }

  override fun available(): Int = buffer.remaining()
}
