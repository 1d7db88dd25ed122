/*
 * Frames and parses a type-tagged message protocol over a DataX LocalChannel for glasses video,
 * audio, photo coordination and link-monitor traffic. Each outgoing request is a protobuf message
 * behind a four-byte header (version, link type, sequence byte, zero), sent as a type-0
 * TypedBuffer, while registration uses its own buffer type carrying a four-byte node id. Incoming
 * buffers enter through onReceived, which sends registration replies to the onRegistered callback.
 * Standard messages go through header parsing, optional chunk reassembly and a dispatch on link
 * type to the video, audio, coordination or ping handlers. The video and audio handlers turn
 * 32-bit RTP ticks into microseconds using clock rates that status messages can update. A channel
 * must be attached before any send has effect, and the callbacks are plain fields set through
 * their setters.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioCapability
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamStatusMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.CoordinationMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.EndAudioRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.EndVideoRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMonitorMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMonitorPong
import com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.StartVideoRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoCapability
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamStatusMessage
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger

/**
 * WARP wire protocol layer for glasses camera streaming.
 *
 * Handles registration, START/STOP commands, video/audio frame reception, and coordination
 * messages (photo transfer) over a DataX channel with type-tagged messages.
 */
class WarpTransport {

  private val tag = "DAT:STREAM:WarpTransport"

  /**
   * Volatile so that a channel attached on one thread is seen by sends made on another; while it
   * is null, every send is skipped.
   */
  @Volatile private var channel: LocalChannel? = null

  // Callbacks
  private var onRegistered: (() -> Unit)? = null
  /**
   * Gets a slice over the frame bytes that follow the 16 header bytes, and the presentation time
   * in microseconds.
   */
  private var onVideoFrame: ((ByteBuffer, Long) -> Unit)? = null
  private var onAudioFrame: ((ByteBuffer, Long) -> Unit)? = null
  /**
   * Gets the coordination type and payload for every type except the two photo chunk types.
   */
  private var onCoordinationMessage: ((Int, ByteArray) -> Unit)? = null
  /**
   * The Boolean is true only for type 35, the last chunk of a photo.
   */
  private var onPhotoChunk: ((ByteArray, Boolean) -> Unit)? = null

  /**
   * One counter shared by every outgoing standard message; only its low byte goes on the wire, so
   * 256 is sent as 0.
   */
  private val linkSeq = AtomicInteger(0)

  // Chunked message reassembly state
  private val reassemblyLock = Any()
  /**
   * -1 means no message is in progress; real sequence values are read unsigned, so they lie in
   * 0..255.
   */
  private var reassemblySeq = -1
  /**
   * Reused across messages through clear and replaced by a larger buffer when a chunk does not
   * fit; it never shrinks.
   */
  private var reassemblyBuffer: ByteBuffer = ByteBuffer.allocate(8192)
  private var reassemblyWarpType = -1
  /**
   * Starting at -1 makes the first chunk always open a new message, since any unsigned count is at
   * least -1.
   */
  private var reassemblyChunksRemaining = -1

  /**
   * Used until a video status message reports a positive RTP rate; for example, 180000 ticks at
   * 90000 Hz give 2,000,000 µs.
   */
  @Volatile private var videoClockRateHz: Long = 90000L

  @Volatile private var audioClockRateHz: Long = 90000L

  /**
   * Only swaps the channel; the sequence counter and reassembly state carry over.
   */
  fun attach(channel: LocalChannel) {
    this.channel = channel
  }

  /**
   * Buffers of any other type are dropped.
   */
  fun onReceived(buffer: TypedBuffer) {
    when (buffer.type) {
      WARP_STANDARD_MSG_TYPE -> handleWarpMessage(buffer)
      REGISTRATION_DATA_MSG_TYPE -> handleRegistrationResponse(buffer)
    }
  }

  fun setOnRegistered(onRegistered: (() -> Unit)?) {
    this.onRegistered = onRegistered
  }

  fun setOnVideoFrame(onVideoFrame: ((ByteBuffer, Long) -> Unit)?) {
    this.onVideoFrame = onVideoFrame
  }

  fun setOnAudioFrame(onAudioFrame: ((ByteBuffer, Long) -> Unit)?) {
    this.onAudioFrame = onAudioFrame
  }

  fun setOnCoordinationMessage(onCoordinationMessage: ((Int, ByteArray) -> Unit)?) {
    this.onCoordinationMessage = onCoordinationMessage
  }

  fun setOnPhotoChunk(onPhotoChunk: ((ByteArray, Boolean) -> Unit)?) {
    this.onPhotoChunk = onPhotoChunk
  }

  /**
   * ByteBuffer writes big-endian by default, so node id 42 goes out as bytes 00 00 00 2A; flip
   * sets the limit to those 4 bytes before sending.
   */
  fun sendRegistration() {
    val data = ByteBuffer.allocateDirect(4)
    data.putInt(HERA_NODE_ID)
    data.flip()

    channel?.send(TypedBuffer(REGISTRATION_DATA_MSG_TYPE, data))
    BLog.i(tag, "Sent registration with nodeId=$HERA_NODE_ID")
  }

  private fun handleRegistrationResponse(buffer: TypedBuffer) {
    val bb = buffer.bytes ?: return
    // Only a payload of exactly four bytes counts as a reply; anything else leaves onRegistered
    // uncalled.
    if (bb.remaining() != 4) return
    val nodeIdBytes = ByteArray(bb.remaining())
    bb.get(nodeIdBytes)
    // wrap gives a big-endian buffer, matching how sendRegistration writes its id.
    val remoteNodeId = ByteBuffer.wrap(nodeIdBytes).int
    BLog.i(tag, "Registration complete, remoteNodeId=$remoteNodeId")
    onRegistered?.invoke()
  }

  /**
   * Width and height serve as both preferred and maximum size, and the codec string is the only
   * capability offered.
   */
  fun sendVideoStartRequest(
      width: Int,
      height: Int,
      fps: Int,
      bitrateBps: Int,
      iFrameInterval: Int,
      codec: String,
  ) {
    val videoCapability = VideoCapability.newBuilder().setMime(codec).build()

    val startRequest =
        StartVideoRequest.newBuilder()
            .setPreferredWidth(width)
            .setPreferredHeight(height)
            .setPreferredFps(fps)
            .setPreferredInitBitrate(bitrateBps)
            .setPreferredIFrameInterval(iFrameInterval)
            .setMaxWidth(width)
            .setMaxHeight(height)
            .addCapabilities(videoCapability)
            .build()

    val controlMsg =
        VideoStreamControlMessage.newBuilder()
            .setStreamId(STREAM_ID_VIDEO)
            .setStartRequest(startRequest)
            .build()

    val controlPayload = controlMsg.toByteArray()
    // Header layout: version byte, link type ordinal, low byte of the sequence, then a zero
    // chunks-remaining byte.
    val message = ByteBuffer.allocateDirect(4 + controlPayload.size)
    message.order(ByteOrder.BIG_ENDIAN)
    message.put(MLINK_VERSION)
    message.put(LinkMessageType.VideoToSource.ordinal.toByte())
    // getAndIncrement returns the value before the increment; toByte keeps the low 8 bits, so 300
    // is sent as 44.
    message.put((linkSeq.getAndIncrement().toByte()))
    message.put(0.toByte())
    message.put(controlPayload)
    // flip sets the limit to the bytes written, so the send covers exactly header plus payload.
    message.flip()

    channel?.send(TypedBuffer(WARP_STANDARD_MSG_TYPE, message))
    BLog.i(tag, "Sent VideoStartRequest: ${width}x$height@${fps}fps, codec=$codec")
  }

  fun sendVideoEndRequest() {
    val endRequest = EndVideoRequest.getDefaultInstance()
    val controlMsg =
        VideoStreamControlMessage.newBuilder()
            .setStreamId(STREAM_ID_VIDEO)
            .setEndRequest(endRequest)
            .build()

    val controlPayload = controlMsg.toByteArray()
    val message = ByteBuffer.allocateDirect(4 + controlPayload.size)
    message.order(ByteOrder.BIG_ENDIAN)
    message.put(MLINK_VERSION)
    message.put(LinkMessageType.VideoToSource.ordinal.toByte())
    message.put((linkSeq.getAndIncrement().toByte()))
    message.put(0.toByte())
    message.put(controlPayload)
    message.flip()

    channel?.send(TypedBuffer(WARP_STANDARD_MSG_TYPE, message))
    BLog.i(tag, "Sent VideoEndRequest")
  }

  fun sendAudioStartRequest(
      mime: String,
      sampleRateHz: Int,
      channels: Int,
      bitrateBps: Int?,
      nonce: Int,
  ) {
    val audioCapBuilder =
        AudioCapability.newBuilder().setMime(mime).setMaxSampleRate(sampleRateHz).setMaxChannels(channels)
    // A fixed bitrate is only requested when one is given; otherwise the field stays unset.
    if (bitrateBps != null) {
      audioCapBuilder.setFixedBitrateBps(bitrateBps)
    }

    val startRequest =
        StartAudioRequest.newBuilder()
            .setProtocolVersion(1)
            .setRequestNonce(nonce)
            .addCapabilities(audioCapBuilder.build())
            .build()

    val controlMsg =
        AudioStreamControlMessage.newBuilder()
            .setStreamId(STREAM_ID_AUDIO)
            .setStartRequest(startRequest)
            .build()

    val controlPayload = controlMsg.toByteArray()
    val message = ByteBuffer.allocateDirect(4 + controlPayload.size)
    message.order(ByteOrder.BIG_ENDIAN)
    message.put(MLINK_VERSION)
    message.put(LinkMessageType.AudioToSource.ordinal.toByte())
    message.put((linkSeq.getAndIncrement().toByte()))
    message.put(0.toByte())
    message.put(controlPayload)
    message.flip()

    channel?.send(TypedBuffer(WARP_STANDARD_MSG_TYPE, message))
    BLog.i(tag, "Sent AudioStartRequest: $mime @ ${sampleRateHz}Hz/${channels}ch")
  }

  fun sendAudioEndRequest() {
    val endRequest = EndAudioRequest.getDefaultInstance()
    val controlMsg =
        AudioStreamControlMessage.newBuilder()
            .setStreamId(STREAM_ID_AUDIO)
            .setEndRequest(endRequest)
            .build()

    val controlPayload = controlMsg.toByteArray()
    val message = ByteBuffer.allocateDirect(4 + controlPayload.size)
    message.order(ByteOrder.BIG_ENDIAN)
    message.put(MLINK_VERSION)
    message.put(LinkMessageType.AudioToSource.ordinal.toByte())
    message.put((linkSeq.getAndIncrement().toByte()))
    message.put(0.toByte())
    message.put(controlPayload)
    message.flip()

    channel?.send(TypedBuffer(WARP_STANDARD_MSG_TYPE, message))
    BLog.i(tag, "Sent AudioEndRequest")
  }

  fun sendCoordinationMessage(messageType: Int, payload: ByteArray) {
    val coordMsg =
        CoordinationMessage.newBuilder()
            .setType(messageType)
            .setPayload(ByteString.copyFrom(payload))
            .build()

    val coordPayload = coordMsg.toByteArray()
    val message = ByteBuffer.allocateDirect(4 + coordPayload.size)
    message.order(ByteOrder.BIG_ENDIAN)
    message.put(MLINK_VERSION)
    message.put(LinkMessageType.Coordination.ordinal.toByte())
    message.put((linkSeq.getAndIncrement().toByte()))
    message.put(0.toByte())
    message.put(coordPayload)
    message.flip()

    channel?.send(TypedBuffer(WARP_STANDARD_MSG_TYPE, message))
  }

  private fun handleWarpMessage(buffer: TypedBuffer) {
    val bb = buffer.bytes ?: return
    // Copies into a heap array, so later slices and callbacks hold this copy rather than the
    // channel's buffer.
    val rawBytes = ByteArray(bb.remaining())
    bb.get(rawBytes)
    val rawBuf = ByteBuffer.wrap(rawBytes)
    rawBuf.order(ByteOrder.BIG_ENDIAN)

    // Messages shorter than the four-byte header are dropped.
    if (rawBuf.remaining() < 4) return
    val version = rawBuf.get().toInt() and 0xFF
    val warpType = rawBuf.get().toInt() and 0xFF
    val seq = rawBuf.get().toInt() and 0xFF
    val chunksRemaining = rawBuf.get().toInt() and 0xFF

    // Bit 0x02 of the version byte marks a chunked message; the outgoing version 0x19 has that bit
    // clear.
    val isChunked = (version and 0x02) != 0
    // The slice begins right after the header and shares rawBytes.
    val payload = rawBuf.slice()

    if (isChunked) {
      handleChunkedMessage(warpType, seq, chunksRemaining, payload)
    } else {
      dispatchMessage(warpType, payload)
    }
  }

  /**
   * Chunks of one message share a sequence byte and count chunksRemaining down to zero, where the
   * joined payload is dispatched under the first chunk's type.
   */
  private fun handleChunkedMessage(warpType: Int, seq: Int, chunksRemaining: Int, payload: ByteBuffer) {
    synchronized(reassemblyLock) {
      // A message in progress counts down to zero; a chunk that does not continue the
      // count starts a new message.
      if (reassemblySeq != seq || chunksRemaining >= reassemblyChunksRemaining) {
        // Example: chunks with seq 7 and counts 2, 1, 0 join into one message; a seq 7 chunk with
        // count 3 after count 1 drops the partial bytes and restarts.
        reassemblySeq = seq
        reassemblyWarpType = warpType
        reassemblyBuffer.clear()
      }
      reassemblyChunksRemaining = chunksRemaining

      val needed = payload.remaining()
      val available = reassemblyBuffer.remaining()
      if (available < needed) {
        // Doubles the room the data needs; with 8000 bytes held and a 500-byte chunk, the new
        // buffer holds 17000 bytes.
        val newSize = (reassemblyBuffer.position() + needed) * 2
        val newBuf = ByteBuffer.allocate(newSize)
        // flip exposes the bytes held so far, so they are copied ahead of the new chunk and order
        // is kept.
        reassemblyBuffer.flip()
        newBuf.put(reassemblyBuffer)
        newBuf.put(payload)
        reassemblyBuffer = newBuf
      } else {
        reassemblyBuffer.put(payload)
      }

      if (chunksRemaining == 0) {
        reassemblyBuffer.flip()
        // Copies into a buffer of exact size, so the dispatched payload does not alias
        // reassemblyBuffer, which the next message reuses.
        val complete = ByteBuffer.allocate(reassemblyBuffer.remaining())
        complete.put(reassemblyBuffer)
        complete.flip()
        // Dispatch runs inside the lock, so handlers and callbacks for chunked messages run while
        // reassemblyLock is held.
        dispatchMessage(reassemblyWarpType, complete)
        // Reset so the next chunk always opens a fresh message.
        reassemblySeq = -1
        reassemblyChunksRemaining = -1
      }
    }
  }

  /**
   * Compares against LinkMessageType ordinals, the same values the send methods write into header
   * byte 1.
   */
  private fun dispatchMessage(warpType: Int, payload: ByteBuffer) {
    when (warpType) {
      LinkMessageType.Coordination.ordinal -> handleCoordination(payload)
      LinkMessageType.VideoToSink.ordinal -> handleVideoToSink(payload)
      LinkMessageType.AudioToSink.ordinal -> handleAudioToSink(payload)
      LinkMessageType.LinkMonitor.ordinal -> handleLinkMonitor(payload)
      else ->
          BLog.w(tag, "Unknown WARP type=$warpType, payloadSize=${payload.remaining()}")
    }
  }

  /**
   * Payload layout: two header bytes, a data type byte and a reserved byte, then for frames twelve
   * more bytes ending in a 4-byte pts and a 4-byte dts offset.
   */
  private fun handleVideoToSink(payload: ByteBuffer) {
    if (payload.remaining() < 4) return
    payload.order(ByteOrder.BIG_ENDIAN)

    payload.short // hera_header
    val dataType = payload.get().toInt() and 0xFF
    payload.get() // reserved

    when (dataType) {
      STREAM_DATA_VIDEO -> {
        if (payload.remaining() < 12) return
        payload.get() // param_present bits
        payload.get() // ext_payload_size
        payload.short // stream_id
        // The mask reads the pts as unsigned, so 0xFFFFFFFF gives 4294967295 rather than -1;
        // multiplied by 1,000,000 it still fits in a Long.
        val ptsTicks = payload.int.toLong() and 0xFFFFFFFFL
        payload.int // dts_offset
        // Integer division truncates; 45000 ticks at 90000 Hz give 500000 µs, and 1 tick gives 11
        // µs.
        val ptsUs = ptsTicks * 1_000_000L / videoClockRateHz
        // The slice starts at the frame data and ends at the payload's limit; other data types are
        // ignored.
        onVideoFrame?.invoke(payload.slice(), ptsUs)
      }
      STREAM_DATA_VIDEO_STATUS -> handleVideoStreamStatus(payload.slice())
    }
  }

  private fun handleVideoStreamStatus(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    try {
      val status = VideoStreamStatusMessage.parseFrom(bytes)
      // Only positive rates are stored, so the pts division never uses zero; a parse failure is
      // logged and keeps the old rate.
      if (status.hasInfo() && status.info.hasRtpInfo() && status.info.rtpInfo.clockrateHz > 0) {
        videoClockRateHz = status.info.rtpInfo.clockrateHz.toLong()
        BLog.i(tag, "Updated video RTP clock rate: $videoClockRateHz Hz")
      }
    } catch (e: Exception) {
      BLog.e(tag, "Failed to parse VideoStreamStatusMessage", e)
    }
  }

  /**
   * Same layout as video, except the audio status data type is 0x01 while video uses 0x02.
   */
  private fun handleAudioToSink(payload: ByteBuffer) {
    if (payload.remaining() < 4) return
    payload.order(ByteOrder.BIG_ENDIAN)

    payload.short // hera_header
    val dataType = payload.get().toInt() and 0xFF
    payload.get() // reserved

    when (dataType) {
      STREAM_DATA_AUDIO -> {
        if (payload.remaining() < 12) return
        payload.get() // param_present bits
        payload.get() // ext_payload_size
        payload.short // stream_id
        val ptsTicks = payload.int.toLong() and 0xFFFFFFFFL
        payload.int // dts_offset
        val ptsUs = ptsTicks * 1_000_000L / audioClockRateHz
        onAudioFrame?.invoke(payload.slice(), ptsUs)
      }
      STREAM_DATA_AUDIO_STATUS -> handleAudioStreamStatus(payload.slice())
    }
  }

  private fun handleAudioStreamStatus(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    try {
      val status = AudioStreamStatusMessage.parseFrom(bytes)
      if (status.hasInfo() && status.info.hasRtpInfo() && status.info.rtpInfo.clockrateHz > 0) {
        audioClockRateHz = status.info.rtpInfo.clockrateHz.toLong()
        BLog.i(tag, "Updated audio RTP clock rate: $audioClockRateHz Hz")
      }
    } catch (e: Exception) {
      BLog.e(tag, "Failed to parse AudioStreamStatusMessage", e)
    }
  }

  /**
   * A payload that fails to parse is logged and dropped, and no callback runs.
   */
  private fun handleCoordination(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    val msg =
        try {
          CoordinationMessage.parseFrom(bytes)
        } catch (e: Exception) {
          BLog.e(tag, "Failed to parse CoordinationMessage", e)
          return
        }

    // Types 34 and 35 go to onPhotoChunk; every other type reaches onCoordinationMessage.
    when (msg.type) {
      COORDINATION_PHOTO_CHUNK -> {
        onPhotoChunk?.invoke(msg.payload.toByteArray(), false)
      }
      COORDINATION_PHOTO_CHUNK_LAST -> {
        onPhotoChunk?.invoke(msg.payload.toByteArray(), true)
      }
      else -> {
        onCoordinationMessage?.invoke(msg.type, msg.payload.toByteArray())
      }
    }
  }

  /**
   * Answers pings with a pong that echoes the nonce; unparsable messages and messages without a
   * ping are dropped without logging.
   */
  private fun handleLinkMonitor(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    val monitorMsg =
        try {
          LinkMonitorMessage.parseFrom(bytes)
        } catch (e: Exception) {
          return
        }
    if (!monitorMsg.hasPing()) return
    val ping = monitorMsg.ping
    val pong = LinkMonitorPong.newBuilder().setRequestNonce(ping.requestNonce)
    // When the ping carries a source clock, the pong returns it together with the local wall-clock
    // time in milliseconds.
    if (ping.hasSourceClock()) {
      pong.setSourceClock(ping.sourceClock)
      pong.setDestClock(System.currentTimeMillis())
    }
    val pongBytes =
        LinkMonitorMessage.newBuilder().setPong(pong).build().toByteArray()
    val message = ByteBuffer.allocateDirect(4 + pongBytes.size)
    message.order(ByteOrder.BIG_ENDIAN)
    // The pong uses the standard unchunked header and the same shared sequence counter as the
    // request senders.
    message.put(MLINK_VERSION)
    message.put(LinkMessageType.LinkMonitor.ordinal.toByte())
    message.put((linkSeq.getAndIncrement().toByte()))
    message.put(0.toByte())
    message.put(pongBytes)
    message.flip()
    channel?.send(TypedBuffer(WARP_STANDARD_MSG_TYPE, message))
  }

  companion object {
    /**
     * Bit 0x02 is clear in this value, so receivers treat outgoing messages as unchunked.
     */
    private const val MLINK_VERSION: Byte = 0x19
    private const val WARP_STANDARD_MSG_TYPE: Int = 0
    // Used both for the outgoing registration and the incoming registration response
    private const val REGISTRATION_DATA_MSG_TYPE: Int = 52986
    private const val HERA_NODE_ID = 42

    private const val COORDINATION_PHOTO_CHUNK = 34
    private const val COORDINATION_PHOTO_CHUNK_LAST = 35
    private const val STREAM_ID_VIDEO = 117
    private const val STREAM_ID_AUDIO = 113
    /**
     * Video and audio frame types are both 0x00, which never clash, since each is read only by its
     * own handler.
     */
    private const val STREAM_DATA_VIDEO = 0x00
    private const val STREAM_DATA_VIDEO_STATUS = 0x02
    private const val STREAM_DATA_AUDIO = 0x00
    private const val STREAM_DATA_AUDIO_STATUS = 0x01
  }
}
