/*
 * Mock partner-ecosystem service that tracks client channels and exchanges protobuf messages with
 * them. onConnected and onDisconnected keep connectedChannels current, and the send methods read
 * that list, so actions reach only the channels connected at call time. Incoming buffers are
 * routed by type: an init request gets a SUCCESS reply on the same channel, and an action response
 * is only parsed and logged. Each send method broadcasts an AIAction, invokes onActionSent and
 * returns a new UUID string, or returns null when no channel is connected.
 */
package com.meta.wearable.dat.mockdevice.internal.voiceinvocations

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.smartglasses.partnerecosystem.AIAction
import com.meta.smartglasses.partnerecosystem.AIActionResponse
import com.meta.smartglasses.partnerecosystem.AIActionsInitRequest
import com.meta.smartglasses.partnerecosystem.AIActionsInitResponse
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

// Service id of the voice invocation service
class VoiceInvocationService : Service(ServiceId.PARTNER_ECOSYSTEM) {

  // Callback for actions sent to clients
  @Volatile var onActionSent: ((String?, String?, String?) -> Unit)? = null

  /**
   * Copy-on-write list: the forEach loops below iterate over a snapshot, so channels that connect
   * or disconnect during a broadcast cause no ConcurrentModificationException.
   */
  private val connectedChannels = CopyOnWriteArrayList<RemoteChannel>()

  fun hasConnectedClients(): Boolean = connectedChannels.isNotEmpty()

  override fun onConnected(channel: RemoteChannel) {
    connectedChannels.add(channel)
    log(success = true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    connectedChannels.remove(channel)
    log(success = true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    BLog.d(TAG, "Received message with type=${buffer.type}")

    // Only types 1 and 5 are handled; any other type, including 2, 4 and 7 that this service
    // itself sends, is logged as a failed HANDLE_MESSAGE and gets no reply.
    when (buffer.type) {
      MOCK_TRANSPORT_MESSAGE_TYPE_INIT_REQUEST -> {
        handleInitRequest(channel, buffer)
      }
      MOCK_TRANSPORT_MESSAGE_TYPE_ACTION_RESPONSE -> {
        handleActionResponse(buffer)
      }
      else -> {
        val error = "Unknown message type: ${buffer.type}"
        log(
            success = false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(MockDeviceError.VOICE_INVOCATION_UNKNOWN_MESSAGE_TYPE)
                    .withInternalError(error),
            error = error,
        )
      }
    }
  }

  /**
   * Any request whose bytes parse gets a SUCCESS reply, and its package id is only logged. If
   * parsing throws, no reply is sent and the exception message is logged.
   */
  private fun handleInitRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    try {
      val request = AIActionsInitRequest.parseFrom(buffer.bytes)
      BLog.d(TAG, "Init request from package: ${request.appPackageId}")

      // Send success response
      val response =
          AIActionsInitResponse.newBuilder()
              .setInitResult(AIActionsInitResponse.InitResult.SUCCESS)
              .build()

      // trySend catches its own send failures, so a channel that closed after the request only
      // produces a log line and never reaches the catch below.
      channel.trySend(TypedBuffer(MOCK_TRANSPORT_MESSAGE_TYPE_INIT_RESPONSE, response.toByteArray()))
      BLog.d(TAG, "Sent init response with SUCCESS")
    } catch (e: Exception) {
      val error = "Failed to parse init request: ${e.message}"
      log(
          success = false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          datError =
              DatErrorAnalytics.fromDatError(MockDeviceError.VOICE_INVOCATION_FAILED_TO_PARSE_INIT_REQUEST)
                  .withInternalError(e.message),
          error = error,
      )
    }
  }

  /**
   * Nothing is matched or stored: the requestId and whether resultCode equals SUCCESS are only
   * written to the debug log.
   */
  private fun handleActionResponse(buffer: TypedBuffer) {
    try {
      val response = AIActionResponse.parseFrom(buffer.bytes)
      BLog.d(
          TAG,
          "Action response: requestId=${response.requestId}, " +
              "success=${response.actionResult.resultCode == AIActionResponse.ResultCode.SUCCESS}",
      )
    } catch (e: Exception) {
      val error = "Failed to parse action response: ${e.message}"
      log(
          success = false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          datError =
              DatErrorAnalytics.fromDatError(MockDeviceError.VOICE_INVOCATION_FAILED_TO_PARSE_ACTION_RESPONSE)
                  .withInternalError(e.message),
          error = error,
      )
    }
  }

  fun sendIncompleteAction(): String? {
    if (connectedChannels.isEmpty()) {
      BLog.w(TAG, "No connected clients to send incomplete action")
      return null
    }

    // This id is only logged and returned; the AIAction carries just the action name, and the
    // callback gets null in its place.
    val dispatchId = UUID.randomUUID().toString()
    val action = AIAction.newBuilder().setAction("incomplete_action").build()

    val buffer = TypedBuffer(MOCK_TRANSPORT_MESSAGE_TYPE_INCOMPLETE_ACTION, action.toByteArray())

    // Each channel has its own try, so one failing send does not stop the rest; onActionSent still
    // fires and the id is still returned even if every send failed.
    connectedChannels.forEach { channel ->
      try {
        channel.send(buffer)
        BLog.d(TAG, "Sent incomplete action to channel ${channel.id}, dispatchId=$dispatchId")
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to send to channel ${channel.id}: ${e.message}", e)
      }
    }

    // Notify that an action was sent
    onActionSent?.invoke("incomplete_action", null, null)

    return dispatchId
  }

  fun sendLaunchAppAction(): String? {
    if (connectedChannels.isEmpty()) {
      BLog.w(TAG, "No connected clients to send launch app action")
      return null
    }

    // Unlike the incomplete action, this requestId is written into the AIAction and passed as the
    // callback's second argument.
    val requestId = UUID.randomUUID().toString()
    val action =
        AIAction.newBuilder().setRequestId(requestId).setAction("start_partner_app").build()

    val buffer = TypedBuffer(MOCK_TRANSPORT_MESSAGE_TYPE_LAUNCH_APP_ACTION, action.toByteArray())

    connectedChannels.forEach { channel ->
      try {
        channel.send(buffer)
        BLog.d(TAG, "Sent launch app action to channel ${channel.id}, requestId=$requestId")
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to send to channel ${channel.id}: ${e.message}", e)
      }
    }

    // Notify that an action was sent
    onActionSent?.invoke("start_partner_app", requestId, null)

    return requestId
  }

  private companion object {
    private const val TAG = "VoiceInvocationService"
    /**
     * Message type codes: 1 and 5 arrive from clients, while 2, 4 and 7 are sent by this service.
     */
    private const val MOCK_TRANSPORT_MESSAGE_TYPE_INIT_REQUEST = 1
    private const val MOCK_TRANSPORT_MESSAGE_TYPE_INIT_RESPONSE = 2
    private const val MOCK_TRANSPORT_MESSAGE_TYPE_INCOMPLETE_ACTION = 4
    private const val MOCK_TRANSPORT_MESSAGE_TYPE_ACTION_RESPONSE = 5
    private const val MOCK_TRANSPORT_MESSAGE_TYPE_LAUNCH_APP_ACTION = 7
  }
}
