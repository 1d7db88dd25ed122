/*
 * Holds the nullable per-session state for setting up a secure stream, including its link,
 * securer, rollover bytes, role flags, result callback and two buffer queues. Every field starts
 * null, and clear() sets them all back to null.
 */
package com.meta.atc.session

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer
import com.meta.connectivity.transport.Link
import com.meta.common.monad.railway.Result
import java.nio.ByteBuffer
import kotlin.collections.ArrayDeque

@DataClassGenerate
private data class SecureSessionData(
  var stream: Stream? = null,
  var link: Link? = null,
  var streamSecurer: StreamSecurer? = null,
  var rollover: ByteArray? = null,
  var asMain: Boolean? = null,
  var isOffload: Boolean? = null,
  var resultCallback: ((Result<SecureStreamResult, Throwable>) -> Unit)? = null,
  var queuedBuffers: ArrayDeque<ByteBuffer>? = null,
  var receivedBuffers: ArrayDeque<ByteBuffer>? = null,
) {

  /** Clears all fields, resetting to initial state. */
  fun clear() {
    // The queues below are dropped, not emptied, so any other reference to them keeps its buffers.
    stream = null
    link = null
    streamSecurer = null
    rollover = null
    asMain = null
    isOffload = null
    resultCallback = null
    queuedBuffers = null
    receivedBuffers = null
  }
}
