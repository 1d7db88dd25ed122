/*
 * Serves the input capability on a mock device. handle parses each request payload. A start
 * request records the requested sources and the back-consumption flag and turns streaming on, and
 * a stop request turns it off; each reply echoes the request's message id. injectInputEvent checks
 * the shared state under one lock, and an event that passes is wrapped in an event payload and
 * handed to the sendInputEvent callback. Events are forwarded only while the handler is both
 * active and streaming, and deactivate or resetState clears the session back to its defaults.
 */
package com.meta.wearable.dat.mockdevice.internal.input

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputDataEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputResponsePayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartResponse
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStopResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus

/**
 * Servant-side handler for the DWA Input capability.
 *
 * Protocol state machine:
 * 1. Client sends an input start request (with consume_back and sources fields)
 * -> capabilityResponse with InputStartResponse
 * 2. While streaming, injected events are sent as serialized InputEventPayload
 *    through [sendInputEvent]
 * 3. Client sends an input stop request
 * -> capabilityResponse with InputStopResponse
 */
internal class MockInputCapabilityHandler(
    private val sendInputEvent: (ByteArray) -> Unit,
    private val onActiveChanged: (Boolean) -> Unit,
) : CapabilityHandler {
  /**
   * Set by activate and cleared by resetState; injected events are dropped unless this and
   * streaming are both true.
   */
  private var active: Boolean = false
  /**
   * True from an input start request until an input stop request or a reset.
   */
  private var streaming: Boolean = false

  override val capability: Capability = Capability.CAPABILITY_INPUT

  override val minVersion: Int = 1

  override val maxVersion: Int = 1

  override val requiredPermissions: Set<String> = setOf("android.permission.INPUTS")

  /**
   * Guards active, streaming, requestedSources and consumeBack; both callbacks are invoked after
   * the lock is released.
   */
  private val lock = Any()
  /**
   * Proto enum numbers of the sources named in the last start request; an empty set means no
   * filtering, so events from every source pass.
   */
  private var requestedSources: Set<Int> = emptySet()
  /**
   * Reset to true and overwritten by each start request; when false, injected back events are
   * dropped.
   */
  private var consumeBack = true

  override fun isAvailable(): Boolean = true

  override fun activate() {
    synchronized(lock) { active = true }
    onActiveChanged(true)
  }

  override fun deactivate() {
    // Clears the whole session, not just active, so a later activate needs a fresh start request
    // before events flow again.
    resetState()
    onActiveChanged(false)
  }

  override fun isActive(): Boolean = synchronized(lock) { active }

  fun resetState() {
    synchronized(lock) {
      active = false
      streaming = false
      requestedSources = emptySet()
      consumeBack = true
    }
  }

  /**
   * A null payload is parsed as an empty byte array, which yields a message with neither start nor
   * stop set, so it gets the unsupported reply rather than the parse-error reply.
   */
  override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId

    val payload =
        try {
          InputRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
        } catch (e: Exception) {
          BLog.e("MockInputCapabilityHandler", "Failed to parse InputRequestPayload", e)
          // Any parse failure returns early with a non-recoverable invalid-request error, and the
          // session state is left unchanged.
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid input request payload",
          )
        }

    return when {
      payload.hasInputStart() -> handleInputStart(messageId, payload)
      payload.hasInputStop() -> handleInputStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported input request type")
    }
  }

  fun injectInputEvent(event: InputEvent): Boolean {
    synchronized(lock) {
      if (!active || !streaming) {
        BLog.d("MockInputCapabilityHandler", "Dropping injected input event — not streaming")
        return false
      }
      // Example: after a start listing only source number 2, an event whose source number is 5 is
      // dropped; after a start listing no sources, the same event passes.
      if (requestedSources.isNotEmpty() && event.source.number !in requestedSources) {
        BLog.d(
            "MockInputCapabilityHandler",
            "Dropping injected input event — source ${event.source} not requested",
        )
        return false
      }
      // Only back events are filtered here; other event kinds ignore consumeBack.
      if (event.hasBack() && !consumeBack) {
        BLog.d(
            "MockInputCapabilityHandler",
            "Dropping injected back event — consumer did not request consumeBack",
        )
        return false
      }
    }

    // Each injected event is sent on its own, as a one-element list inside the input data event,
    // and is built outside the lock.
    val payload = InputEventPayload.newBuilder().setInputData(
        InputDataEvent.newBuilder().addEvents(event)
    ).build()
    sendInputEvent(payload.toByteArray())
    return true
  }

  private fun handleInputStart(messageId: String, payload: InputRequestPayload): DwaApiResponse {
    synchronized(lock) {
      streaming = true
      // A repeated start replaces the previous source set and flag rather than merging with them.
      requestedSources = payload.inputStart.sourcesList.map { it.number }.toSet()
      consumeBack = payload.inputStart.consumeBack
    }
    BLog.d(
        "MockInputCapabilityHandler",
        "Input streaming started (sources=$requestedSources, consumeBack=$consumeBack)",
    )

    return capabilityResponse(
        messageId,
        InputResponsePayload.newBuilder()
            .setInputStartResponse(InputStartResponse.getDefaultInstance())
            .build(),
    )
  }

  private fun handleInputStop(messageId: String): DwaApiResponse {
    // Only streaming is cleared; the sources and consumeBack keep their values until the next
    // start request or reset.
    synchronized(lock) { streaming = false }
    BLog.d("MockInputCapabilityHandler", "Input streaming stopped")

    return capabilityResponse(
        messageId,
        InputResponsePayload.newBuilder()
            .setInputStopResponse(InputStopResponse.getDefaultInstance())
            .build(),
    )
  }

  /**
   * Success replies carry the serialized response payload as bytes along with the request's
   * message id.
   */
  private fun capabilityResponse(
      messageId: String,
      payload: InputResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Errors built here are always marked non-recoverable.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build()
          )
          .build()

  /**
   * Unsupported request types get their own status, distinct from the error status used for
   * payloads that cannot be parsed.
   */
  private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()
}
