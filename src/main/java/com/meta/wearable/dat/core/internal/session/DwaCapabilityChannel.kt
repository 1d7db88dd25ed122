/*
 * Opens a DATX channel on the linked device's connection, sends protobuf DWA requests over it, and
 * parses incoming API responses and events for in-process consumers. Each received message goes
 * first to the single volatile hook, if set, and then to every still-active registered callback.
 * The channel, isOpen, openGeneration and the callback maps are shared state guarded by lock,
 * while openLock keeps two open() calls from running at once. close() does not take openLock, so
 * it can run during an open(); it bumps openGeneration, and the pending open() then discards the
 * channel it created. Consumer callbacks always run from snapshots taken under lock, never while
 * lock is held.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.CapabilityQueryRequest
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.DwaRequestFragment
import com.meta.wearable.dat.dwa.protos.DwaRequestHeader
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import java.io.Closeable
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared DWA capability channel dispatcher.
 *
 * Owns one ACDC connection to the host device and supports multiple concurrent in-process
 * consumers by fanning received DWA messages out to all currently-active callback registrations.
 * Outgoing writes remain serialized by [lock] because all consumers share one underlying channel.
 */
class DwaCapabilityChannel(
    private val deviceManager: DeviceManager,
    private val device: DeviceIdentifier,
) : Closeable {
  /**
   * Message types are the type tag of each TypedBuffer: type 1 is only sent, and types 2 and 3 are
   * only parsed on receipt.
   */
  private companion object {
    private const val TAG = "DAT:DwaCapabilityChannel"
    private const val MESSAGE_TYPE_DWA_REQUEST = 1
    private const val MESSAGE_TYPE_DWA_API_RESPONSE = 2
    private const val MESSAGE_TYPE_DWA_EVENT = 3

    private const val PROTOCOL_VERSION = 1

    /**
     * A capability payload of exactly this many bytes still goes as one frame; only larger
     * payloads are split.
     */
    private const val FRAGMENT_THRESHOLD = 15_000
  }

  /**
   * Handle returned by registerCallbacks. compareAndSet makes close() idempotent, so
   * unregisterCallbacks runs at most once per registration.
   */
  private class CallbackRegistration(
      private val owner: DwaCapabilityChannel,
      private val registrationId: Long,
  ) : Closeable {
    private val isClosed = AtomicBoolean(false)

    val isActive: Boolean
      get() = !isClosed.get()

    override fun close() {
      if (isClosed.compareAndSet(false, true)) {
        owner.unregisterCallbacks(registrationId)
      }
    }
  }

  /**
   * The wrapper checks isActive at call time, so a callback copied into a snapshot is skipped if
   * its registration closes before dispatch reaches it.
   */
  private class RegisteredResponseCallback(
      private val registration: CallbackRegistration,
      private val callback: (DwaApiResponse) -> Unit,
  ) {
    fun invokeIfActive(response: DwaApiResponse) {
      if (registration.isActive) {
        callback.invoke(response)
      }
    }
  }

  private class RegisteredEventCallback(
      private val registration: CallbackRegistration,
      private val callback: (DwaEvent) -> Unit,
  ) {
    fun invokeIfActive(event: DwaEvent) {
      if (registration.isActive) {
        callback.invoke(event)
      }
    }
  }

  private class RegisteredErrorCallback(
      private val registration: CallbackRegistration,
      private val callback: (Exception) -> Unit,
  ) {
    fun invokeIfActive(error: Exception) {
      if (registration.isActive) {
        callback.invoke(error)
      }
    }
  }

  private class RegisteredClosedCallback(
      private val registration: CallbackRegistration,
      private val callback: () -> Unit,
  ) {
    fun invokeIfActive() {
      if (registration.isActive) {
        callback.invoke()
      }
    }
  }

  // DATX channel
  private var channel: LocalChannel? = null
  /**
   * lock guards channel, isOpen, openGeneration, nextRegistrationId and the four maps; open()
   * takes lock only briefly inside openLock, so the slow device lookup and channel opening run
   * without lock held.
   */
  private val lock = Any()
  private val openLock = Any()

  /**
   * Insertion-ordered maps keyed by registration id, so dispatch follows registration order; a
   * registration appears only in the maps for the callbacks it supplied.
   */
  private val responseCallbacks = linkedMapOf<Long, RegisteredResponseCallback>()
  private val eventCallbacks = linkedMapOf<Long, RegisteredEventCallback>()
  private val errorCallbacks = linkedMapOf<Long, RegisteredErrorCallback>()
  private val closedCallbacks = linkedMapOf<Long, RegisteredClosedCallback>()

  // Single-consumer callback hooks; multiple consumers register through registerCallbacks().
  @Volatile private var responseCallback: ((DwaApiResponse) -> Unit)? = null
  @Volatile private var eventCallback: ((DwaEvent) -> Unit)? = null
  @Volatile private var errorCallback: ((Exception) -> Unit)? = null
  @Volatile private var closedCallback: (() -> Unit)? = null

  /**
   * isOpen can be false while channel is still set, after handleChannelError; sends check both.
   */
  private var isOpen = false
  /**
   * Incremented by every close(), even when nothing is open, so an open() already in progress
   * notices that it was cancelled.
   */
  private var openGeneration = 0L
  private var nextRegistrationId = 0L

  internal fun open() {
    synchronized(openLock) {
      // The generation is read before any work; if it changes before the channel is published, the
      // open is abandoned.
      val currentOpenGeneration =
          synchronized(lock) {
            if (isOpen) {
              BLog.d(TAG, "Channel already open")
              return
            }

            openGeneration
          }

      // On a missing device or connection, open() only logs and returns, leaving the channel
      // closed, and callers get no other signal.
      val linkedDevice = deviceManager.getLinkedDevice(device)
      if (linkedDevice == null) {
        BLog.e(TAG, "Could not get linked device for $device")
        return
      }

      val connection = linkedDevice.connection
      if (connection == null) {
        BLog.e(TAG, "No connection available for $device")
        return
      }
      val newChannel = connection.openChannel(6500)

      // Each handler captures newChannel, so error and close events from a channel that is no
      // longer current are ignored by the identity checks in the handlers.
      newChannel.setOnReceived { typedBuffer -> handleReceivedMessage(typedBuffer) }
      newChannel.setOnError { error -> handleChannelError(newChannel, error) }
      newChannel.setOnClosed { handleChannelClosed(newChannel) }

      // A close() during opening bumps the generation; the new channel is then discarded.
      var staleChannel: LocalChannel? = null
      val shouldUseChannel =
          synchronized(lock) {
            // Example: open() reads generation 0, close() runs meanwhile and makes it 1, so 1 !=
            // 0, the new channel is closed and nothing is published.
            if (openGeneration != currentOpenGeneration || isOpen) {
              false
            } else {
              staleChannel = channel
              channel = newChannel
              isOpen = true
              true
            }
          }
      // A channel left set after an error is replaced here, so it is closed outside the lock.
      staleChannel?.close()
      if (!shouldUseChannel) {
        newChannel.close()
        return
      }

      BLog.i(TAG, "Channel opened for device $device")
    }
  }

  /**
   * The channel is detached under lock and closed after it is released; if it then reports closed,
   * handleChannelClosed finds channel already null and fires no closed callbacks.
   */
  override fun close() {
    val closingChannel =
        synchronized(lock) {
          openGeneration += 1
          if (!isOpen && channel == null) {
            return
          }

          isOpen = false
          val currentChannel = channel
          channel = null
          currentChannel
        }

    closingChannel?.close()
    BLog.i(TAG, "Channel closed for device $device")
  }

  /**
   * Ids grow from 0 and are never reused; a call with all callbacks null still returns a handle
   * that registers nothing. Closing the handle removes its entries from all four maps.
   */
  internal fun registerCallbacks(
      responseCallback: ((DwaApiResponse) -> Unit)? = null,
      eventCallback: ((DwaEvent) -> Unit)? = null,
      errorCallback: ((Exception) -> Unit)? = null,
      closedCallback: (() -> Unit)? = null,
  ): Closeable =
      synchronized(lock) {
        val registrationId = nextRegistrationId++
        val registration = CallbackRegistration(this, registrationId)

        responseCallback?.let { responseCallbacks[registrationId] = RegisteredResponseCallback(registration, it) }
        eventCallback?.let { eventCallbacks[registrationId] = RegisteredEventCallback(registration, it) }
        errorCallback?.let { errorCallbacks[registrationId] = RegisteredErrorCallback(registration, it) }
        closedCallback?.let { closedCallbacks[registrationId] = RegisteredClosedCallback(registration, it) }

        registration
      }

  /**
   * Send a DwaRequest with AddCapability body.
   *
   * @return true when the send attempt succeeds, false on failure.
   */
  internal fun sendAddCapability(
    capability: Capability,
    messageId: String = UUID.randomUUID().toString(),
  ): Boolean {
    // Each call without a messageId gets a fresh random UUID, so two sends of the same capability
    // carry different ids.
    val body =
        DwaRequestBody.newBuilder()
            .setAddCapability(AddCapabilityRequest.newBuilder().setCapability(capability).build())
            .build()
    return sendRequest(capability, body, messageId)
  }

  /**
   * Send a DwaRequest with RemoveCapability body.
   *
   * @return true when the send attempt succeeds, false on failure.
   */
  internal fun sendRemoveCapability(
      capability: Capability,
      messageId: String = UUID.randomUUID().toString(),
  ): Boolean {
    val body =
        DwaRequestBody.newBuilder()
            .setRemoveCapability(
                RemoveCapabilityRequest.newBuilder().setCapability(capability).build())
            .build()
    return sendRequest(capability, body, messageId)
  }

  /**
   * Send a DwaRequest with CapabilityQueryRequest body.
   */
  internal fun sendCapabilityQuery(): Boolean {
    val body =
        DwaRequestBody.newBuilder()
            .setCapabilityQuery(CapabilityQueryRequest.getDefaultInstance())
            .build()
    // A query has no specific capability, so the header carries CAPABILITY_UNKNOWN and a random
    // message id.
    return sendRequest(
        capability = Capability.CAPABILITY_UNKNOWN,
        body = body)
  }

  /**
   * Send a DwaRequest for a specific capability with an already-built [DwaRequestBody].
   *
   * @return true when the send attempt succeeds, false on failure.
   */
  internal fun sendCapabilityRequest(
    capability: Capability,
    body: DwaRequestBody,
  ): Boolean {
    return sendRequest(capability = capability, body = body)
  }

  /**
   * Send a DwaRequest for a specific capability with an already-built [DwaRequestBody] and the
   * given message ID.
   *
   * @return true when the send attempt succeeds, false on failure.
   */
  internal fun sendCapabilityRequest(
    capability: Capability,
    body: DwaRequestBody,
    messageId: String,
  ): Boolean {
    return sendRequest(capability = capability, body = body, messageId = messageId)
  }

  /**
   * Each setter replaces the previous single hook; these hooks run before the registered callbacks
   * and are not affected by any registration handle.
   */
  internal fun setResponseCallback(callback: (DwaApiResponse) -> Unit) {
    responseCallback = callback
  }

  internal fun setEventCallback(callback: (DwaEvent) -> Unit) {
    eventCallback = callback
  }

  internal fun setErrorCallback(callback: (Exception) -> Unit) {
    errorCallback = callback
  }

  internal fun setClosedCallback(callback: () -> Unit) {
    closedCallback = callback
  }

  // Private implementation

  private fun sendRequest(
      capability: Capability,
      body: DwaRequestBody,
      messageId: String = UUID.randomUUID().toString(),
  ): Boolean {
    // The error is carried out of the synchronized block so error callbacks run after lock is
    // released.
    var caughtError: ProtocolException? = null

    val sent =
        synchronized(lock) {
          // Also refuses sends after a channel error, because handleChannelError clears isOpen
          // while leaving channel set.
          if (!isOpen || channel == null) {
            BLog.e(TAG, "Cannot send request - channel not open")
            return false
          }

          val header =
              DwaRequestHeader.newBuilder()
                  .setProtocolVersion(PROTOCOL_VERSION)
                  .setMessageId(messageId)
                  .setCapability(capability)
                  .setTimestampMs(System.currentTimeMillis())
                  .build()

          val fullRequest = DwaRequest.newBuilder().setHeader(header).setBody(body).build()

          try {
            // Building and sending all frames under lock keeps the fragments of one request from
            // interleaving with another consumer's frames on the shared channel.
            var frames = buildFrames(header, body, fullRequest)
            for (frame in frames) {
              this.channel?.send(
                  TypedBuffer(
                      MESSAGE_TYPE_DWA_REQUEST,
                      frame.copyOf(),
                  ),
              )
            }

            BLog.i(
                TAG,
                "Sent DwaRequest: capability=$capability, messageId=${header.messageId}, frames=${frames.size}",
            )
            true
          } catch (e: ProtocolException) {
            // ServiceRestored only changes the log wording; both outcomes return false and reach
            // the error callbacks.
            val errorType =
                if (e.error == com.facebook.wearable.datax.Error.ServiceRestored) "restored" else "failed"
            BLog.e(TAG, "DwaRequest $errorType with ${e.error}", e)
            caughtError = e
            false
          }
        }

    // Delivery order matches the receive path: single hook first, then each active registration.
    caughtError?.let { e ->
      errorCallback?.invoke(e)

      snapshotErrorCallbacks().forEach { callback -> callback.invokeIfActive(e) }
    }

    return sent
  }

  // Payloads above the threshold are split into fragment frames, followed by the frame that
  // carries the header and the remaining payload.
  private fun buildFrames(
      header: DwaRequestHeader,
      body: DwaRequestBody,
      fullRequest: DwaRequest,
  ): List<ByteArray> {
    // Example with the 15,000 threshold: a 35,000-byte payload gives chunks [0,15000) and
    // [15000,30000), then a last frame with the header and 5,000 bytes, 3 frames in all. A
    // 30,000-byte payload gives one fragment and a last frame of 15,000, because the loop needs
    // strictly more than the threshold left.
    if (!body.hasCapabilityPayload() || body.capabilityPayload.size() <= FRAGMENT_THRESHOLD) {
      return listOf(fullRequest.toByteArray())
    }

    val payloadBytes = body.capabilityPayload
    val frames = mutableListOf<ByteArray>()
    var offset = 0

    while (payloadBytes.size() - offset > FRAGMENT_THRESHOLD) {
      // Fragments carry only a payload chunk and no header; the header and all other body fields
      // travel only in the last frame.
      val chunk = payloadBytes.substring(offset, offset + FRAGMENT_THRESHOLD)
      val fragment =
          DwaRequest.newBuilder()
              .setFragment(
                  DwaRequestFragment.newBuilder().setCapabilityPayloadChunk(chunk),
              )
              .build()
      frames += fragment.toByteArray()
      offset += FRAGMENT_THRESHOLD
    }

    val remainingPayload = payloadBytes.substring(offset)
    val lastFrame =
        DwaRequest.newBuilder()
            .setHeader(header)
            .setBody(body.toBuilder().setCapabilityPayload(remainingPayload).build())
            .build()
    frames += lastFrame.toByteArray()

    return frames
  }

  /**
   * Copying under lock lets callbacks register or unregister during dispatch without changing the
   * list being iterated.
   */
  private fun snapshotResponseCallbacks(): List<RegisteredResponseCallback> =
      synchronized(lock) {
        responseCallbacks.values.toList()
      }

  private fun snapshotEventCallbacks(): List<RegisteredEventCallback> =
      synchronized(lock) {
        eventCallbacks.values.toList()
      }

  private fun snapshotErrorCallbacks(): List<RegisteredErrorCallback> =
      synchronized(lock) {
        errorCallbacks.values.toList()
      }

  private fun snapshotClosedCallbacks(): List<RegisteredClosedCallback> =
      synchronized(lock) {
        closedCallbacks.values.toList()
      }

  /**
   * Ids that were never stored in a map, or were already removed, leave that map unchanged.
   */
  private fun unregisterCallbacks(registrationId: Long) {
    synchronized(lock) {
      responseCallbacks.remove(registrationId)
      eventCallbacks.remove(registrationId)
      errorCallbacks.remove(registrationId)
      closedCallbacks.remove(registrationId)
    }
  }

  /**
   * Runs on the channel's receive callback. Any exception thrown by a consumer callback is also
   * caught here and logged as a parse error, and the callbacks after it in that dispatch are not
   * called.
   */
  private fun handleReceivedMessage(typedBuffer: TypedBuffer) {
    try {
      when (typedBuffer.type) {
        MESSAGE_TYPE_DWA_API_RESPONSE -> {
          val response = DwaApiResponse.parseFrom(typedBuffer.bytes)
          BLog.i(
              TAG,
              "Received DwaApiResponse: capability=${response.capability}, status=${response.status}, requestId=${response.requestMessageId}",
          )
          responseCallback?.invoke(response)

          snapshotResponseCallbacks().forEach { callback -> callback.invokeIfActive(response) }
        }
        MESSAGE_TYPE_DWA_EVENT -> {
          val event = DwaEvent.parseFrom(typedBuffer.bytes)
          BLog.i(TAG, "Received DwaEvent: capability=${event.capability}")
          eventCallback?.invoke(event)

          snapshotEventCallbacks().forEach { callback -> callback.invokeIfActive(event) }
        }
        else -> {
          BLog.d(TAG, "Received unhandled message type: ${typedBuffer.type}")
        }
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Error parsing received message", e)
    }
  }

  /**
   * Only the current channel's errors mark the session closed and reach callbacks; errors from a
   * replaced or detached channel are dropped.
   */
  private fun handleChannelError(errorChannel: LocalChannel, error: ProtocolException) {
    synchronized(lock) {
      if (errorChannel !== channel) return
      // Only isOpen is cleared. channel stays set, so sends are refused until close() or a new
      // open() releases it.
      isOpen = false
    }
    BLog.e(TAG, "Channel error: ${error.message}")
    errorCallback?.invoke(error)

    snapshotErrorCallbacks().forEach { callback -> callback.invokeIfActive(error) }
  }

  /**
   * Clears both channel and isOpen, so a later open() starts fresh, and a later close() returns
   * early unless an open() has succeeded since.
   */
  private fun handleChannelClosed(closingChannel: LocalChannel) {
    synchronized(lock) {
      if (closingChannel !== channel) return
      channel = null
      isOpen = false
    }
    BLog.i(TAG, "Channel closed by remote")
    closedCallback?.invoke()

    snapshotClosedCallbacks().forEach { callback -> callback.invokeIfActive() }
  }
}
