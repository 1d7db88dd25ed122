// Stands in for airshield's native secured stream: what is sent goes to the writer it was built
// with, and the receive callback is kept for the securer that feeds it.
package com.facebook.wearable.airshield.securer

import java.nio.ByteBuffer

open class Stream(val id: Int, private val writer: (ByteBuffer) -> StreamError) {
  @Volatile private var onReceived: ((ByteBuffer) -> Unit)? = null

  fun send(buffer: ByteBuffer): StreamError = writer(buffer)

  fun setOnReceived(callback: (ByteBuffer) -> Unit) {
    onReceived = callback
  }
}
