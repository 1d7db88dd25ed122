package com.facebook.wearable.datax.util

import java.io.OutputStream
import java.nio.ByteBuffer

/** Writes into the buffer from its position; writing past its limit throws BufferOverflowException. */
class ByteBufferOutputStream(private val buffer: ByteBuffer) : OutputStream() {
  override fun write(b: Int) {
    buffer.put(b.toByte())
  }

  override fun write(b: ByteArray, off: Int, len: Int) {
    buffer.put(b, off, len)
  }
}
