/*
 * Runs a datax service that takes DWA requests from remote channels, puts fragmented requests back
 * together, routes each complete request to capability modules and sends the router's response
 * back on the same channel. It also broadcasts capability events to every connected channel.
 * onConnected gives each channel id a FragmentBuffer. onReceived parses the frame, and
 * processFrame either stores a chunk or finishes the request. channelLock guards the channel map,
 * the buffers and lastConnectedChannelId, while listener calls and sends run outside it. Losing
 * the last channel deactivates every route and tells the module registry.
 */
package com.meta.wearable.dat.mockdevice.internal.dwa

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityModuleRegistry
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityRouter
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.permissions.PermissionBridgeClientImpl
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend

/**
 * isPermissionGranted is shared by the capability modules and the permission bridge given to the
 * router.
 */
internal class DwaService(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    private val channelListener: DwaChannelListener?,
    additionalModules: List<CapabilityModule>,
) : Service(SERVICE_ID) {

  private val channelLock = Any()
  /**
   * A linked map keeps insertion order, so keys.lastOrNull() in onDisconnected returns the
   * earliest-inserted channel still connected, not necessarily the newest.
   */
  private val connectedChannels = linkedMapOf<Int, RemoteChannel>()
  private val fragmentBuffers = mutableMapOf<Int, FragmentBuffer>()
  private var lastConnectedChannelId: Int? = null
  /**
   * This caps the bytes held per channel while a fragmented request is being collected. Frames
   * over the cap get a PayloadTooLarge reply.
   */
  private var maxFragmentBufferBytes: Int = DEFAULT_MAX_FRAGMENT_BUFFER_BYTES

  /**
   * Modules receive sendCapabilityEvent as their event sink, so any event they emit goes to all
   * connected channels.
   */
  private val moduleRegistry =
      CapabilityModuleRegistry(
          createCapabilityModules(
              ::sendCapabilityEvent,
              sessionStateObserver,
              isPermissionGranted,
              additionalModules,
          ))

  private val capabilityRouter: CapabilityRouter =
      CapabilityRouter(
              moduleRegistry.createHandlerMap(),
              PermissionBridgeClientImpl(isPermissionGranted = isPermissionGranted),
          )
          .apply { setConnectedAppPackage("com.meta.wearable.dat.mockdevice") }

  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    synchronized(channelLock) {
      // A reconnect with the same id replaces the stored channel and starts an empty buffer, which
      // discards any half-received request.
      connectedChannels[channel.id] = channel
      fragmentBuffers[channel.id] = FragmentBuffer()
      lastConnectedChannelId = channel.id
    }
    channelListener?.onChannelConnected(channel)
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    val disconnectedLastChannel =
        synchronized(channelLock) {
          // The check compares object identity. A disconnect from an older channel object whose id
          // was already reused by a newer connection returns null, so the newer channel's state is
          // left alone.
          if (connectedChannels[channel.id] !== channel) {
            return@synchronized null
          }
          connectedChannels.remove(channel.id)

          fragmentBuffers.remove(channel.id)
          if (lastConnectedChannelId == channel.id) {
            lastConnectedChannelId = connectedChannels.keys.lastOrNull()
          }
          // This is true only when no channel remains; the router and registry are then reset
          // below.
          connectedChannels.isEmpty()
        }
    if (disconnectedLastChannel == null) {
      BLog.d(TAG, "Ignoring stale channel disconnect")
      return
    }

    channelListener?.onChannelDisconnected(channel)
    if (disconnectedLastChannel) {
      capabilityRouter.deactivateAll()
      moduleRegistry.onDisconnect()
    }
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    // An unsupported type clears any partial fragment sequence before replying with
    // Error.UnknownType. A channel with no buffer gets no reply.
    if (buffer.type != DWA_REQUEST_MESSAGE_TYPE) {
      if (!resetFragmentsIfActive(channel)) {
        BLog.d(TAG, "Ignoring unsupported message from stale channel id=${channel.id}")
        return
      }

      BLog.d(TAG, "Unsupported message type: ${buffer.type}")
      channel.trySend(Error.UnknownType)
      log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          error = "Unsupported message type: ${buffer.type}",
      )
      return
    }

    // When parsing fails, the reply carries an empty request message id, because no header could
    // be read.
    val request =
        try {
          DwaRequest.parseFrom(buffer.bytes)
        } catch (e: Exception) {
          if (!resetFragmentsIfActive(channel)) {
            BLog.d(TAG, "Ignoring malformed request from stale channel id=${channel.id}")
            return
          }

          BLog.e(TAG, "Failed to parse DwaRequest", e)
          sendResponse(channel, invalidRequestResponse("", "Invalid DWA request payload"))
          return
        }

    when (val result = processFrame(channel, request)) {
      ReassemblyResult.Pending -> return
      ReassemblyResult.StaleChannel -> {
        BLog.d(TAG, "Ignoring request from disconnected channel id=${channel.id}")
        return
      }
      ReassemblyResult.PayloadTooLarge -> {
        // The id comes from the final frame's header, because earlier chunks are stored only as
        // bytes.
        val requestMessageId = request.header.messageId
        sendResponse(
            channel,
            invalidRequestResponse(
                requestMessageId,
                "Fragmented DWA request exceeds the maximum buffered size",
            ),
        )
        return
      }
      is ReassemblyResult.Complete -> sendResponse(channel, capabilityRouter.route(result.request))
    }
  }

  private fun invalidRequestResponse(requestMessageId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_INVALID_REQUEST)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * A frame with a fragment field is a non-final chunk and is buffered. A frame without one is
   * either a standalone request or the final frame of a sequence, carrying the last chunk in its
   * body.
   */
  private fun processFrame(channel: RemoteChannel, frame: DwaRequest): ReassemblyResult =
      synchronized(channelLock) {
        val fragmentBuffer =
            fragmentBuffers[channel.id]
                ?: return@synchronized ReassemblyResult.StaleChannel
        if (!frame.hasFragment()) {
          return@synchronized reassembleFragmentsLocked(fragmentBuffer, frame)
        }
        appendFragmentLocked(fragmentBuffer, frame.fragment.capabilityPayloadChunk)
        ReassemblyResult.Pending
      }

  private fun reassembleFragmentsLocked(
      fragmentBuffer: FragmentBuffer,
      frame: DwaRequest,
  ): ReassemblyResult {
    // The flag means an earlier chunk overflowed. The final frame then gets a PayloadTooLarge
    // reply, and reset clears the flag so the next sequence starts clean.
    if (fragmentBuffer.sequenceDropped) {
      fragmentBuffer.reset()
      return ReassemblyResult.PayloadTooLarge
    }
    if (fragmentBuffer.chunks.isEmpty()) {
      return ReassemblyResult.Complete(frame)
    }

    val finalChunk = frame.body.capabilityPayload
    // The subtraction keeps bytes + size from overflowing Int. Example: bytes 1,048,000 and a
    // final chunk of 600 give 1,048,000 > 1,048,576 - 600 = 1,047,976, so the request is rejected.
    if (fragmentBuffer.bytes > maxFragmentBufferBytes - finalChunk.size()) {
      BLog.e(
          TAG,
          "Fragment buffer exceeded $maxFragmentBufferBytes bytes; dropping request sequence",
      )
      fragmentBuffer.reset()
      return ReassemblyResult.PayloadTooLarge
    }

    fragmentBuffer.chunks.add(finalChunk)
    // The chunks are joined in arrival order, with the final frame's chunk last.
    val reassembledPayload = ByteString.copyFrom(fragmentBuffer.chunks)
    fragmentBuffer.reset()
    // The final frame's header and other fields are kept; only the capability payload is replaced
    // with the joined bytes.
    val logicalRequest =
        frame.toBuilder()
            .setBody(frame.body.toBuilder().setCapabilityPayload(reassembledPayload).build())
            .build()
    return ReassemblyResult.Complete(logicalRequest)
  }

  private fun appendFragmentLocked(fragmentBuffer: FragmentBuffer, chunk: ByteString) {
    if (fragmentBuffer.sequenceDropped) {
      return
    }
    // The same overflow-safe comparison is used here. Once the limit is crossed, the buffered
    // chunks are freed at once and later chunks are skipped until the final frame arrives.
    if (fragmentBuffer.bytes > maxFragmentBufferBytes - chunk.size()) {
      BLog.e(
          TAG,
          "Fragment buffer exceeded $maxFragmentBufferBytes bytes; dropping request sequence",
      )
      fragmentBuffer.reset()
      // This must come after reset, because reset clears the flag.
      fragmentBuffer.sequenceDropped = true
      return
    }
    fragmentBuffer.chunks.add(chunk)
    fragmentBuffer.bytes += chunk.size()
  }

  /**
   * It returns false when no buffer exists for the channel id, which callers treat as a stale
   * channel that gets no reply.
   */
  private fun resetFragmentsIfActive(channel: RemoteChannel): Boolean =
      synchronized(channelLock) {
        val fragmentBuffer = fragmentBuffers[channel.id] ?: return@synchronized false
        fragmentBuffer.reset()
        true
      }

  private fun sendResponse(channel: RemoteChannel, response: DwaApiResponse) {
    channel.trySend(TypedBuffer(DWA_RESPONSE_MESSAGE_TYPE, response.toByteArray()))
  }

  internal fun sendCapabilityEvent(capability: Capability, capabilityEventPayload: ByteArray) {
    // The channel list is copied under the lock so that sends happen without holding it.
    val channels = synchronized(channelLock) { connectedChannels.values.toList() }
    if (channels.isEmpty()) {
      return
    }

    // One TypedBuffer is built and reused for every channel.
    val buffer =
        TypedBuffer(
            DWA_EVENT_MESSAGE_TYPE,
            DwaEvent.newBuilder()
                .setCapability(capability)
                .setCapabilityEventPayload(ByteString.copyFrom(capabilityEventPayload))
                .build()
                .toByteArray(),
        )
    channels.forEach { channel -> channel.trySend(buffer) }
  }

  private companion object {
    private const val SERVICE_ID: Int = 6500
    private const val DWA_REQUEST_MESSAGE_TYPE: Int = 1
    private const val DWA_RESPONSE_MESSAGE_TYPE: Int = 2
    private const val DWA_EVENT_MESSAGE_TYPE: Int = 3
    private const val TAG = "DwaService"
    /**
     * The default is 1 MiB, which is 1,048,576 bytes.
     */
    private const val DEFAULT_MAX_FRAGMENT_BUFFER_BYTES = 1 * 1024 * 1024
  }

  /**
   * These are the outcomes of processFrame that onReceived acts on.
   */
  private sealed interface ReassemblyResult {
    data class Complete(val request: DwaRequest) : ReassemblyResult

    /**
     * A chunk was stored, or skipped after an overflow; no reply is sent yet.
     */
    data object Pending : ReassemblyResult

    data object PayloadTooLarge : ReassemblyResult

    /**
     * No fragment buffer exists for the channel id, so the frame is ignored.
     */
    data object StaleChannel : ReassemblyResult
  }

  // Collects payload chunks of a fragmented request until its final frame arrives.
  private class FragmentBuffer {
    val chunks = mutableListOf<ByteString>()
    /**
     * This is a running total of the sizes of the stored chunks.
     */
    var bytes: Int = 0
    var sequenceDropped: Boolean = false

    /**
     * This also clears sequenceDropped, which ends any dropped sequence.
     */
    fun reset() {
      chunks.clear()
      bytes = 0
      sequenceDropped = false
    }
  }
}
