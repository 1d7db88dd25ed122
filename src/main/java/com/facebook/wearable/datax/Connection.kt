package com.facebook.wearable.datax

import com.facebook.debug.log.BLog
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * File-private, so other files can declare their own TAG without clashing.
 */
private const val TAG = "DataXConnection"

/**
 * One DataX link to a peer. Channels opened here reach the [Service] registered under that id on
 * the peer's Connection, and services registered here serve the channels the peer opens. Each
 * frame goes out through [send] as a header and a data buffer; what the link delivers comes back
 * through [onReceivedWithInterrupt].
 */
class Connection(private val send: (header: ByteBuffer, data: ByteBuffer) -> Error) {

  /** Opaque, process-unique handle of this connection. */
  val handle: Long = nextHandle.incrementAndGet()

  private val lock = Any()
  private val services = HashMap<Int, Service>()
  private val localChannels = HashMap<Int, LocalChannel>()
  // keyed by the id the peer gave the channel
  private val remoteChannels = HashMap<Int, Pair<RemoteChannel, Service>>()
  private val nextChannelId = AtomicInteger()

  private val transport =
      object : LocalChannel.Transport {
        override fun send(channel: LocalChannel, buffer: TypedBuffer): Error =
            sendFrame(FRAME_DATA, true, channel.id, buffer.type, buffer.bytes)

        override fun close(channel: LocalChannel) {
          synchronized(lock) { localChannels.remove(channel.id) }
          sendFrame(FRAME_CLOSE, true, channel.id, 0, null)
        }
      }

  /**
   * Opens a channel to the peer's service [serviceId]. If the open cannot be sent, the channel
   * reports the error and its close as soon as the callbacks are set.
   */
  fun openChannel(@ServiceId serviceId: Int): LocalChannel {
    val channel = LocalChannel(nextChannelId.incrementAndGet(), transport)
    synchronized(lock) { localChannels[channel.id] = channel }
    val error = sendFrame(FRAME_OPEN, true, channel.id, serviceId, null)
    if (error != Error.Ok) {
      synchronized(lock) { localChannels.remove(channel.id) }
      channel.errorReceived(ProtocolException(error, "serviceId=$serviceId"))
      channel.closedByPeer()
    }
    return channel
  }

  /** Serves the channels the peer opens to [service]'s id; a later service with the same id wins. */
  fun register(service: Service) {
    synchronized(lock) { services[service.id] = service }
  }

  /** Parses the frames in [buffer], as the peer's Connection handed them to its send function. */
  fun onReceivedWithInterrupt(buffer: ByteBuffer) {
    while (buffer.remaining() >= HEADER_SIZE) {
      val kind = buffer.get().toInt()
      val toService = buffer.get().toInt() == 1
      val channelId = buffer.int
      val value = buffer.int
      val length = buffer.int
      if (length < 0 || length > buffer.remaining()) {
        BLog.w(TAG, "Dropping truncated frame: kind=$kind length=$length")
        return
      }
      val data = ByteBuffer.allocateDirect(length)
      val end = buffer.position() + length
      data.put(buffer.duplicate().apply { limit(end) })
      data.flip()
      buffer.position(end)
      if (toService) {
        onServiceFrame(kind, channelId, value, data)
      } else {
        onClientFrame(kind, channelId, value, data)
      }
    }
  }

  /** Drops every channel, as after a link failure; nothing is sent. */
  fun reset() {
    val (locals, remotes) =
        synchronized(lock) {
          (localChannels.values.toList() to remoteChannels.values.toList()).also {
            localChannels.clear()
            remoteChannels.clear()
          }
        }
    locals.forEach { it.closedByPeer() }
    remotes.forEach { (channel, service) ->
      channel.closed = true
      service.onDisconnected(channel)
    }
  }

  /** Drops every channel and unregisters every service. */
  fun close() {
    reset()
    val unregistered = synchronized(lock) { services.values.toList().also { services.clear() } }
    unregistered.forEach { it.onUnregister() }
  }

  internal fun sendToClient(channel: RemoteChannel, buffer: TypedBuffer): Error =
      sendFrame(FRAME_DATA, false, channel.id, buffer.type, buffer.bytes)

  internal fun sendErrorToClient(channel: RemoteChannel, error: Error): Error =
      sendFrame(FRAME_ERROR, false, channel.id, error.value, null)

  internal fun closeRemote(channel: RemoteChannel) {
    synchronized(lock) {
      if (remoteChannels[channel.id]?.first === channel) {
        remoteChannels.remove(channel.id)
      }
    }
    sendFrame(FRAME_CLOSE, false, channel.id, 0, null)
  }

  private fun onServiceFrame(kind: Int, channelId: Int, value: Int, data: ByteBuffer) {
    when (kind) {
      FRAME_OPEN -> {
        val service = synchronized(lock) { services[value] }
        if (service == null) {
          BLog.w(TAG, "No service registered for serviceId=$value")
          sendFrame(FRAME_ERROR, false, channelId, Error.ServiceNotFound.value, null)
          sendFrame(FRAME_CLOSE, false, channelId, 0, null)
          return
        }
        val channel = RemoteChannel(channelId, nextHandle.incrementAndGet(), this)
        synchronized(lock) { remoteChannels[channelId] = channel to service }
        service.onConnected(channel)
      }
      FRAME_DATA -> {
        val (channel, service) = synchronized(lock) { remoteChannels[channelId] } ?: return
        service.onReceived(channel, TypedBuffer(value, data))
      }
      FRAME_CLOSE -> {
        val (channel, service) = synchronized(lock) { remoteChannels.remove(channelId) } ?: return
        channel.closed = true
        service.onDisconnected(channel)
      }
    }
  }

  private fun onClientFrame(kind: Int, channelId: Int, value: Int, data: ByteBuffer) {
    when (kind) {
      FRAME_DATA -> synchronized(lock) { localChannels[channelId] }?.received(TypedBuffer(value, data))
      FRAME_ERROR ->
          synchronized(lock) { localChannels[channelId] }
              ?.errorReceived(ProtocolException(Error.fromValue(value), "channel $channelId"))
      FRAME_CLOSE -> synchronized(lock) { localChannels.remove(channelId) }?.closedByPeer()
    }
  }

  // Header: frame kind, direction (1 = to the service side), channel id, value (service id, buffer
  // type or error value), data length.
  private fun sendFrame(kind: Int, toService: Boolean, channelId: Int, value: Int, data: ByteBuffer?): Error {
    val body = data?.duplicate() ?: ByteBuffer.allocate(0)
    val header = ByteBuffer.allocateDirect(HEADER_SIZE)
    header.put(kind.toByte()).put((if (toService) 1 else 0).toByte())
    header.putInt(channelId).putInt(value).putInt(body.remaining())
    header.flip()
    return send(header, body)
  }

  private companion object {
    const val HEADER_SIZE = 14
    const val FRAME_OPEN = 1
    const val FRAME_DATA = 2
    const val FRAME_ERROR = 3
    const val FRAME_CLOSE = 4

    val nextHandle = AtomicLong()
  }
}
