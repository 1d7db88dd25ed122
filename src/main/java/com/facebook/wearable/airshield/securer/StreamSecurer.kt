/*
 * Declares a callback-driven stream security stack: callers set onSend, onStreamReady,
 * onPreambleReady and onStreamClosed, configure relay, link switching and encryption through
 * initialize, control it with start, stop and interrupt, and feed inbound bytes through
 * receiveData or receiveSingleFrame.
 */
package com.facebook.wearable.airshield.securer

import java.nio.ByteBuffer
import java.util.UUID

interface StreamSecurer {
  var onStreamReady: ((stream: Stream, uuid: ByteArray) -> Unit)?
  var onPreambleReady: ((Preamble) -> Unit)?
  var onSend: ((ByteBuffer) -> Int)?
  var onStreamClosed: ((streamId: Int, error: StreamError) -> Unit)?
  val isFilterEnabled: Boolean
  val isLinkSwitchingEnabled: Boolean
  val isRelayEnabled: Boolean
  val peerAirshieldVersion: Int
  val txUUID: UUID
  val rxUUID: UUID
  val interrupt: Boolean

  fun initialize(
      relayEnabled: Boolean,
      linkswitchEnabled: Boolean,
      encryptionDisabled: Boolean = false
  )

  fun receiveData(inputBuffer: ByteBuffer): StreamSecurerError

  fun receiveSingleFrame(inputBuffer: ByteBuffer)

  fun openRelayStream(): RelayStream

  fun closeStream(streamId: Int, error: StreamError)

  // Stack Control
  fun start()

  fun stop()

  fun interrupt()
}
