package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamInfo
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamStatusMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.CoordinationMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamIdentifier
import com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfo
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamInfo
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamStatusMessage
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.media.stream.proto.MessageType
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Handles WARP message implementation for camera streaming */
class WarpMessageHandler {
  // Sequence counters for the WARP link, WARP media and RTP headers.
  private var linkSeq: Int = 0
  /**
   * Counters are never reset. Each header keeps only its low bits, so they wrap on the wire.
   */
  private var mediaSeq: Int = 0
  private var rtpSeq: Int = 0

  // Lock to serialize sequence numbering and send operations.
  private val sendLock = Any()

  companion object {
    private const val TAG = "WarpMessageHandler"
    private const val WARP_LINK_HEADER_SIZE = 4
    private const val MTU_SIZE = 900
    // 900 - 4 = 896 bytes per link message for the media header, the RTP header and the payload.
    private const val MAX_PAYLOAD_SIZE = MTU_SIZE - WARP_LINK_HEADER_SIZE
  }
  // WARP Link message header
  data class WarpLinkHeader(
      val warpTransportHeader: Int,
      val warpType: Int,
      val seq: Int,
      val chunksRemaining: Int,
  ) {

    /**
     * Each field is written as its low 8 bits. seq wraps every 256 messages, and chunksRemaining
     * only fits messages of at most 256 chunks.
     */
    fun encode(buffer: ByteBuffer) {
      buffer.put(warpTransportHeader.toByte())
      buffer.put(warpType.toByte())
      buffer.put(seq.toByte())
      buffer.put(chunksRemaining.toByte())
    }

    companion object {
      fun decode(buffer: ByteBuffer): WarpLinkHeader {
        // Masking with 0xFF undoes sign extension, so every field decodes to 0..255.
        val warpTransportHeader = buffer.get().toInt() and 0xFF
        val warpType = buffer.get().toInt() and 0xFF
        val seq = buffer.get().toInt() and 0xFF
        val chunksRemaining = buffer.get().toInt() and 0xFF
        return WarpLinkHeader(warpTransportHeader, warpType, seq, chunksRemaining)
      }

      // Byte 0: WARP Transport Header bit layout
      // bit 0: Initial chunk
      // bit 1: Chunked
      // bit 2-3: Magic (binary)
      // bit 4-7: Protocol Version (binary)
      fun buildWarpTransportHeader(version: Int, magic: Int, isChunked: Boolean, isInitial: Boolean): Int {
        // Inputs are not masked, so version must be 0..15 and magic 0..3, or they spill into other
        // bits. Example: version 1, magic 2, chunked, initial gives 0x10 | 0x08 | 0x02 | 0x01 =
        // 0x1B.
        return (version shl 4) or
               (magic shl 2) or
               ((if (isChunked) 1 else 0) shl 1) or
               (if (isInitial) 1 else 0)
      }

      /** Extracts the magic value (bits 2-3) from the vmci header byte. */
      fun getMagic(warpTransportHeader: Int): Int = (warpTransportHeader shr 2) and 0x03

      /** Extracts the version value (bits 4-7) from the vmci header byte. */
      fun getVersion(warpTransportHeader: Int): Int = (warpTransportHeader shr 4) and 0x0F
    }

    override fun toString(): String {
      return "WarpLinkHeader(warpTransportHeader=${warpTransportHeader}, warpType=$warpType, seq=$seq, chunksRemaining=$chunksRemaining)"
    }
  }

  data class WarpMediaHeader(
      private val streamId: Int,
      private val mediaType: Int,
      private val seq: Int,
  ) {

    companion object {
      /**
       * Must equal the bytes encode writes (2 + 1 + 1). Buffers are allocated to the exact size,
       * so a mismatch overflows or leaves bytes unwritten.
       */
      const val SIZE = 4
    }

    fun encode(buffer: ByteBuffer) {
      // This changes the order of the shared buffer, so any later multi-byte write into it is
      // big-endian too.
      buffer.order(ByteOrder.BIG_ENDIAN)
      // streamId is truncated to 16 bits and seq to 8 bits, so mediaSeq wraps every 256 messages
      // on the wire.
      buffer.putShort(streamId.toShort())
      buffer.put(mediaType.toByte())
      buffer.put(seq.toByte())
    }

    override fun toString(): String {
      return "WarpMediaHeader(streamId=$streamId, mediaType=$mediaType, seq=$seq)"
    }
  }

  data class RtpHeader(
      private val version: Int = 2,
      private val padding: Boolean = false,
      private val extension: Boolean = false,
      private val csrcCount: Int = 0,
      private val marker: Boolean = false,
      private val payloadType: Int,
      private val seq: Int,
      private val timestamp: Int,
      private val ssrc: Int,
  ) {

    companion object {
      /**
       * Must equal the bytes encode writes (1 + 1 + 2 + 4 + 4) for the same reason.
       */
      const val SIZE = 12
    }

    fun encode(buffer: ByteBuffer) {
      buffer.order(ByteOrder.BIG_ENDIAN)
      // Fields are not masked, so csrcCount must be 0..15 and payloadType 0..127. With the
      // defaults, marker set and payload type 96, the first two bytes are 0x80 and 0xE0.
      val byte0 = (version shl 6) or
          ((if (padding) 1 else 0) shl 5) or
          ((if (extension) 1 else 0) shl 4) or
          csrcCount
      buffer.put(byte0.toByte())
      val byte1 = ((if (marker) 1 else 0) shl 7) or payloadType
      buffer.put(byte1.toByte())
      // The RTP sequence is 16 bits on the wire, so rtpSeq wraps every 65536 frames.
      buffer.putShort(seq.toShort())
      buffer.putInt(timestamp)
      buffer.putInt(ssrc)
    }

    override fun toString(): String {
      return "RtpHeader(version=$version, padding=$padding, extension=$extension, csrcCount=$csrcCount, marker=$marker, payloadType=$payloadType, seq=$seq, timestamp=$timestamp, ssrc=$ssrc)"
    }
  }

  /**
   * Chunks large messages and sends each chunk with a proper WARP link header. Implements automatic
   * message fragmentation for payloads exceeding MTU size.
   *
   * Each chunk's chunksRemaining field indicates how many MORE chunks follow THIS chunk: the first
   * chunk carries numChunks - 1, the last chunk carries 0.
   */
  private fun sendMultipleChunks(
      channel: RemoteChannel,
      vmciHeader: Int,
      warpType: Int,
      seq: Int,
      mediaHeader: WarpMediaHeader?,
      rtpHeader: RtpHeader?,
      payload: ByteBuffer,
  ) {
    // Calculate total size including optional headers
    val headerSize =
        (if (mediaHeader != null) WarpMediaHeader.SIZE else 0) +
            (if (rtpHeader != null) RtpHeader.SIZE else 0)
    val totalSize = headerSize + payload.remaining()
    val maxPayloadSize = WarpMessageHandler.MAX_PAYLOAD_SIZE
    // Ceiling division over the 896-byte budget, which includes the optional headers: 2000 bytes
    // in total gives (2000 + 895) / 896 = 3 chunks.
    val numChunks = (totalSize + maxPayloadSize - 1) / maxPayloadSize // Ceiling division

    // Extract version and magic from the original vmciHeader to preserve them in continuation
    // chunks
    val version = WarpLinkHeader.getVersion(vmciHeader)
    // Version and magic are carried over, while the chunked and initial bits are rebuilt for each
    // chunk.
    val magic = WarpLinkHeader.getMagic(vmciHeader)

    BLog.d(
        TAG,
        "Sending chunked message: type=0x%02x, %d chunks, %d bytes total",
        warpType,
        numChunks,
        totalSize,
    )

    for (chunkIdx in 0 until numChunks) {
      // Number of chunks that follow this one
      val chunksLeft = numChunks - chunkIdx - 1

      // First chunk gets the initial flag, subsequent chunks don't
      val currentIsNewMessage = chunkIdx == 0
      // Always true here, because this path is only reached when the message exceeds one chunk, so
      // numChunks is at least 2.
      val currentIsChunked = numChunks > 1
      val vmciHeader =
          WarpLinkHeader.buildWarpTransportHeader(
              version, magic, isChunked = currentIsChunked, isInitial = currentIsNewMessage)

      // Only include headers in the first chunk
      val includeMediaHeader = mediaHeader != null && chunkIdx == 0
      // Receivers must take the media and RTP headers from the initial chunk only.
      val includeRtpHeader = rtpHeader != null && chunkIdx == 0

      // Calculate payload size for this chunk
      val chunkHeaderSize =
          (if (includeMediaHeader) WarpMediaHeader.SIZE else 0) +
              (if (includeRtpHeader) RtpHeader.SIZE else 0)
      // Headers ride only in chunk 0, so with both headers its payload share is 896 - 16 = 880
      // bytes, and later chunks get 896. Their combined capacity always covers totalSize.
      val chunkPayloadSize = (maxPayloadSize - chunkHeaderSize).coerceAtMost(payload.remaining())

      // Extract payload chunk - create a new slice at current position
      val payloadChunk =
          payload.let { buffer ->
            val originalLimit = buffer.limit()
            // Narrow the limit to take a slice of exactly this chunk, restore the limit, then
            // advance the position. The caller's buffer ends fully consumed.
            buffer.limit(buffer.position() + chunkPayloadSize)
            val slice = buffer.slice()
            buffer.limit(originalLimit)
            buffer.position(buffer.position() + chunkPayloadSize)
            slice
          }

      // Send the chunk
      sendSingleChunk(
          channel,
          vmciHeader,
          warpType,
          seq,
          chunksLeft,
          if (includeMediaHeader) mediaHeader else null,
          if (includeRtpHeader) rtpHeader else null,
          payloadChunk,
      )

      BLog.v(
          TAG,
          "Sent chunk ${chunkIdx + 1}/$numChunks: $chunkPayloadSize bytes",
      )
    }
  }

  /** Sends a single chunk with a WARP link header containing chunking metadata. */
  private fun sendSingleChunk(
      channel: RemoteChannel,
      vmciHeader: Int,
      warpType: Int,
      seq: Int,
      chunksRemaining: Int,
      mediaHeader: WarpMediaHeader?,
      rtpHeader: RtpHeader?,
      payload: ByteBuffer,
  ) {
    // Calculate total size: WARP Link header + optional headers + payload
    val payloadSize = payload.remaining()
    val mediaHeaderSize = if (mediaHeader != null) WarpMediaHeader.SIZE else 0
    val rtpHeaderSize = if (rtpHeader != null) RtpHeader.SIZE else 0
    val totalSize = WARP_LINK_HEADER_SIZE + mediaHeaderSize + rtpHeaderSize + payloadSize

    // Allocate message buffer
    val messageBuffer = ByteBuffer.allocateDirect(totalSize)
    // Little-endian only governs the link header, which is all single bytes. The media and RTP
    // encoders switch the buffer to big-endian before their multi-byte writes.
    messageBuffer.order(ByteOrder.LITTLE_ENDIAN)

    // Write WARP Link header
    val linkHeader =
        WarpLinkHeader(
            warpTransportHeader = vmciHeader,
            warpType = warpType,
            seq = seq,
            chunksRemaining = chunksRemaining,
        )
    linkHeader.encode(messageBuffer)

    // Write optional WARP Media header
    mediaHeader?.encode(messageBuffer)

    // Write optional RTP header
    rtpHeader?.encode(messageBuffer)

    // Write payload
    messageBuffer.put(payload)
    // The put above consumed the payload. flip sets limit to the bytes written and position to 0
    // for sending.
    messageBuffer.flip()

    // Send message
    channel.trySend(TypedBuffer(0, messageBuffer))
    BLog.v(
        TAG,
        "Sent WARP message: vmci=0x%02x, type=0x%02x, seq=%d, chunks=%d, media=%b, rtp=%b, payload=%d bytes",
        vmciHeader,
        warpType,
        seq,
        chunksRemaining,
        mediaHeader != null,
        rtpHeader != null,
        payloadSize,
    )
  }
  private fun sendWarpMessage(
      channel: RemoteChannel,
      vmciHeader: Int,
      warpType: Int,
      seq: Int,
      mediaHeader: WarpMediaHeader?,
      rtpHeader: RtpHeader?,
      payload: ByteBuffer,
  ) {
    // Calculate total size including optional headers
    val headerSize =
        (if (mediaHeader != null) WarpMediaHeader.SIZE else 0) +
            (if (rtpHeader != null) RtpHeader.SIZE else 0)
    val totalSize = headerSize + payload.remaining()
    val maxPayloadSize = WarpMessageHandler.MAX_PAYLOAD_SIZE

    // Exactly 896 bytes still goes as one chunk, with chunksRemaining 0 and the caller's header
    // flags left unchanged.
    if (totalSize <= maxPayloadSize) {
      sendSingleChunk(channel, vmciHeader, warpType, seq, 0, mediaHeader, rtpHeader, payload)
      return
    }

    // Need to chunk the message
    sendMultipleChunks(channel, vmciHeader, warpType, seq, mediaHeader, rtpHeader, payload)
  }

  /** Sends a media status message with audio or video metadata. */
  fun sendMediaStatusMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      streamId: Int,
      mediaType: Int, // 1=audio, 2=video
      payload: ByteArray,
  ) {
    // Serialize seq numbering and sending
    synchronized(sendLock) {
      // mediaSeq is shared between status messages and video frames. It is incremented under the
      // lock so numbering matches send order.
      val mediaHeader = WarpMediaHeader(streamId, mediaType, mediaSeq++)
      val payloadBuffer = ByteBuffer.wrap(payload)

      // Use the mediaType parameter to select the correct LinkMessageType
      // 1=audio, 2=video
      val linkMessageType =
          when (mediaType) {
            // Only 1 and 2 are mapped. Any other value is logged and sent as video.
            1 -> LinkMessageType.AudioToSink
            2 -> LinkMessageType.VideoToSink
            else -> {
              BLog.e(TAG, "Unknown mediaType: $mediaType, defaulting to VideoToSink")
              LinkMessageType.VideoToSink
            }
          }

      // The value sent is the enum's position in declaration order, so reordering the enum changes
      // the wire value.
      val warpType = linkMessageType.ordinal
      // linkSeq is shared by every send path and is taken once per message. All chunks of one
      // message carry the same seq.
      val currentSeq = linkSeq++

      sendWarpMessage(channel, warpTransportHeader, warpType, currentSeq, mediaHeader, null, payloadBuffer)
    }
  }

  /** Sends a video RTP frame with media header for screen streaming. */
  fun sendVideoFrame(
      channel: RemoteChannel,
      frameData: ByteBuffer,
      presentationTimeUs: Long,
      warpTransportHeader: Int,
      streamId: Int = 0x75,
      ssrc: Int = 0x12345678,
      payloadType: Int = 96,
  ) {
    // Serialize seq numbering and sending
    synchronized(sendLock) {
      // Create WARP Media header
      val mediaHeader =
          WarpMediaHeader(
              streamId = streamId,
              mediaType = 0x00,
              seq = mediaSeq++,
          )

      // Create RTP header
      val rtpHeader =
          RtpHeader(
              marker = true, // Mark end of frame
              payloadType = payloadType,
              seq = rtpSeq++,
              timestamp = ((presentationTimeUs * 90000L) / 1_000_000L).toInt(), // Convert to 90kHz clock
              ssrc = ssrc,
          )

      // Use sendWarpMessage for consistent header building and chunking
      sendWarpMessage(
          channel = channel,
          vmciHeader = warpTransportHeader,
          warpType = LinkMessageType.VideoToSink.ordinal,
          seq = linkSeq++,
          mediaHeader = mediaHeader,
          rtpHeader = rtpHeader,
          payload = frameData,
      )
    }
  }

  /** Sends an audio RTP frame (one encoded access unit) with media header, on the audio clock. */
  fun sendAudioFrame(
      channel: RemoteChannel,
      frameData: ByteBuffer,
      presentationTimeUs: Long,
      warpTransportHeader: Int,
      streamId: Int = 0x71,
      ssrc: Int = 0x12345679,
      payloadType: Int = 97,
      clockRateHz: Int = 48000,
  ) {
    synchronized(sendLock) {
      val mediaHeader = WarpMediaHeader(streamId = streamId, mediaType = 0x00, seq = mediaSeq++)
      val timestamp = (presentationTimeUs * clockRateHz / 1_000_000L).toInt()
      val rtpHeader = RtpHeader(marker = true, payloadType = payloadType, seq = rtpSeq++, timestamp = timestamp, ssrc = ssrc)
      sendWarpMessage(channel, warpTransportHeader, LinkMessageType.AudioToSink.ordinal, linkSeq++, mediaHeader, rtpHeader, frameData)
    }
  }

  /** Parses a received WARP message into header and payload components. */
  fun parseMessage(buffer: ByteBuffer): Pair<WarpLinkHeader, ByteBuffer>? {
    // Fewer than 4 bytes cannot hold a link header, so the call returns null without moving the
    // position.
    if (buffer.remaining() < WARP_LINK_HEADER_SIZE) {
      BLog.e(
          TAG,
          "Message too short for link header: ${buffer.remaining()} bytes",
      )
      return null
    }

    // decode advances the position by 4, so the slice starts right after the header. It shares
    // content with the buffer but has its own position.
    val linkHeader = WarpLinkHeader.decode(buffer)
    // Create a slice at the current position to avoid buffer position aliasing
    val payload = buffer.slice()
    return Pair(linkHeader, payload)
  }

  /**
   * Parses a CoordinationMessage from a WARP payload. The payload starts immediately after the
   * 4-byte WARP Link header.
   */
  fun parseCoordinationMessage(payload: ByteBuffer): CoordinationMessage? {
    // Any parse failure is logged and returns null. The payload is consumed either way once the
    // bytes are read.
    return try {
      val bytes = ByteArray(payload.remaining())
      payload.get(bytes)
      CoordinationMessage.parseFrom(bytes)
    } catch (e: Exception) {
      com.facebook.debug.log.BLog.e(TAG, "Failed to parse CoordinationMessage", e)
      null
    }
  }

  /** Builds a CoordinationMessage protobuf message and sends it. */
  fun sendCoordinationMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      messageType: Int,
      payload: ByteArray,
  ) {
    // Building and serialising happen outside the lock. Only numbering and sending are serialised.
    val coordMsg =
        CoordinationMessage.newBuilder()
            .setType(messageType)
            .setPayload(ByteString.copyFrom(payload))
            .build()

    val coordMsgBytes = coordMsg.toByteArray()
    val coordMsgBuffer = ByteBuffer.wrap(coordMsgBytes)

    // Serialize seq numbering and sending
    synchronized(sendLock) {
      val warpType = LinkMessageType.Coordination.ordinal
      val currentSeq = linkSeq++

      sendWarpMessage(
          channel = channel,
          vmciHeader = warpTransportHeader,
          warpType = warpType,
          seq = currentSeq,
          mediaHeader = null,
          rtpHeader = null,
          payload = coordMsgBuffer,
      )
    }
  }

  /** Sends an AudioStreamStatusMessage to advertise audio stream capabilities. */
  fun sendAudioStreamStatusMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      sampleRate: Int = 48000,
      channels: Int = 2,
      streamId: Int = 0x71,
      ssrc: Int = 0x12345679,
      payloadType: Int = 97,
      mimeType: String = "audio/opus",
      clockRateHz: Int = 48000,
  ) {
    // Build RtpStreamIdentifier
    val rtpId =
        RtpStreamIdentifier.newBuilder()
            .setSsrc(ssrc)
            .setPayloadType(payloadType)
            .build()

    // Build RtpStreamInfo (Opus default)
    val rtpInfo =
        RtpStreamInfo.newBuilder()
            .setMime(mimeType)
            .setClockrateHz(clockRateHz)
            .setReceiverReportIntervalMs(3000)
            .build()

    // Build AudioStreamInfo
    val audioStreamInfo =
        AudioStreamInfo.newBuilder()
            .setRtpId(rtpId)
            .setRtpInfo(rtpInfo)
            .setSampleRate(sampleRate)
            .setChannels(channels)
            .build()

    // Use the info field path.
    val audioStatusMsg =
        AudioStreamStatusMessage.newBuilder()
            .setRequestNonce(0)
            .setInfo(audioStreamInfo)
            .build()

    // Sent as raw payload behind a media header, not wrapped in a CoordinationMessage.
    val msgBytes = audioStatusMsg.toByteArray()

    BLog.d(
        TAG,
        "Sending AudioStreamStatusMessage: sampleRate=$sampleRate, channels=$channels, " +
            "ssrc=0x${ssrc.toString(16)}, pt=$payloadType",
    )

    // Media type 1 = audio
    sendMediaStatusMessage(channel, warpTransportHeader, streamId, 1, msgBytes)
  }

  /** Sends a VideoStreamStatusMessage to advertise video stream capabilities. */
  fun sendVideoStreamStatusMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      width: Int,
      height: Int,
      streamId: Int = 0x75,
      ssrc: Int = 0x12345678,
      payloadType: Int = 96,
      mimeType: String = "video/hevc",
      clockRateHz: Int = 90000,
  ) {
    // Build RtpStreamIdentifier
    val rtpId =
        RtpStreamIdentifier.newBuilder()
            .setSsrc(ssrc)
            .setPayloadType(payloadType)
            .build()

    // Build RtpStreamInfo (H.265 by default)
    val rtpInfo =
        RtpStreamInfo.newBuilder()
            .setMime(mimeType)
            .setClockrateHz(clockRateHz)
            .setReceiverReportIntervalMs(3000)
            .build()

    // Build VideoStreamInfo
    val videoStreamInfo =
        VideoStreamInfo.newBuilder()
            .setRtpId(rtpId)
            .setRtpInfo(rtpInfo)
            .setWidth(width)
            .setHeight(height)
            .build()

    // Use the info field path.
    val videoStatusMsg =
        VideoStreamStatusMessage.newBuilder()
            .setRequestNonce(0)
            .setInfo(videoStreamInfo)
            .build()

    // Sent as raw payload behind a media header, not wrapped in a CoordinationMessage.
    val msgBytes = videoStatusMsg.toByteArray()

    BLog.d(
        TAG,
        "Sending VideoStreamStatusMessage: width=$width, height=$height, " +
            "ssrc=0x${ssrc.toString(16)}, pt=$payloadType",
    )

    // Media type 2 = video
    sendMediaStatusMessage(channel, warpTransportHeader, streamId, 2, msgBytes)
  }

  /**
   * Sends a photo as multiple PHOTO_CAST_BUFFER chunks followed by a PHOTO_CAST_BUFFER_END.
   */
  fun sendPhotoInChunks(
      channel: RemoteChannel,
      frameBuffer: ByteBuffer,
      warpTransportHeader: Int,
  ) {
    // Start from the beginning of the buffer
    frameBuffer.rewind()

    // rewind sets the position to 0 but keeps the limit, so everything up to the limit is sent
    // whatever the caller's position was.
    val totalSize = frameBuffer.remaining()
    // Example: a 2000-byte photo gives 3 chunks of 900, 900 and 200 bytes. An empty buffer sends
    // nothing, not even PHOTO_CAST_BUFFER_END.
    val numChunks = (totalSize + MTU_SIZE - 1) / MTU_SIZE
    BLog.d(TAG, "Sending photo in $numChunks chunks, total size: $totalSize bytes")

    var chunkIdx = 0
    while (frameBuffer.hasRemaining()) {
      val chunkSize = minOf(MTU_SIZE, frameBuffer.remaining())
      // True exactly for the chunk that empties the buffer, so END is sent once and last.
      val isLastChunk = frameBuffer.remaining() <= MTU_SIZE

      // Create a slice of the current chunk
      val limit = frameBuffer.limit()
      frameBuffer.limit(frameBuffer.position() + chunkSize)
      val chunkSlice = frameBuffer.slice()
      frameBuffer.limit(limit)
      frameBuffer.position(frameBuffer.position() + chunkSize)

      BLog.d(
          TAG,
          "Sending photo chunk $chunkIdx/$numChunks: size=${chunkSlice.remaining()}, isLast=$isLastChunk",
      )

      val msgType =
          if (isLastChunk) {
            MessageType.MESSAGE_TYPE_PHOTO_CAST_BUFFER_END
          } else {
            MessageType.MESSAGE_TYPE_PHOTO_CAST_BUFFER
          }

      // Wrap the chunk in a CoordinationMessage
      // We need the payload to be a byte array for the proto
      val payloadBytes = ByteArray(chunkSlice.remaining())
      chunkSlice.get(payloadBytes)

      // Each chunk is wrapped in its own CoordinationMessage, with the message type's ordinal as
      // the type. The wrapped size goes through sendWarpMessage, which applies the 896-byte limit
      // again.
      val coordMsg =
          CoordinationMessage.newBuilder()
              .setType(msgType.ordinal)
              .setPayload(ByteString.copyFrom(payloadBytes))
              .build()

      val coordMsgBuffer = ByteBuffer.wrap(coordMsg.toByteArray())

      // Serialize seq numbering and sending
      synchronized(sendLock) {
        // Build vmci header - ensure we don't set the CHUNKED bit (0x02)
        val version = WarpLinkHeader.getVersion(warpTransportHeader)
        // The lock is taken per chunk, so other messages can interleave between photo chunks. Each
        // photo chunk consumes its own link seq.
        val magic = WarpLinkHeader.getMagic(warpTransportHeader)
        val currentVmciHeader =
            WarpLinkHeader.buildWarpTransportHeader(
                version, magic, isChunked = false, isInitial = true)

        // Each photo chunk gets the next link seq
        sendWarpMessage(
            channel,
            currentVmciHeader,
            LinkMessageType.Coordination.ordinal,
            linkSeq++,
            null,
            null,
            coordMsgBuffer,
        )
        chunkIdx++
      }
    }
    BLog.d(TAG, "Sent total $chunkIdx photo chunks")
  }
}
