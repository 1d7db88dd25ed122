// Stands in for the native DataX typed buffer: one message, its type and its bytes.
package com.facebook.wearable.datax

import java.nio.ByteBuffer

class TypedBuffer(val type: Int, val bytes: ByteBuffer?) {
  val size: Int
    get() = bytes?.remaining() ?: 0

  constructor(type: Int) : this(type, ByteBuffer.allocate(0))

  constructor(type: Int, bytes: ByteArray) : this(type, ByteBuffer.wrap(bytes))
}
