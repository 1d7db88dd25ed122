package com.meta.wearable.dat.mockdevice.internal.peerbuildinfo

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.peerbuildinfo.DeviceInfo
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend

/**
 * Mock PeerBuildInfoService for Capabilities Discovery in Mock Devices.
 *
 * The mock device always answers with the maximum build number, so the version of the "simulated
 * device" is always considered compatible. This might cause some emulation issues if the
 * mockdevice is expected to pretend to be on an older or a more recent build version.
 */
class PeerBuildInfoService(private val socBuildNumber: String = "") : Service(ServiceId.PEER_BUILD_INFO) {

  companion object {
    private const val TAG = "PeerBuildInfoMockService"
  }

  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    // Connect and disconnect are always logged as successful events.
    log(
        success = true,
        eventType = WearablesSDKMockServiceEventType.SERVICE_CONNECT,
    )
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    log(
        success = true,
        eventType = WearablesSDKMockServiceEventType.SERVICE_DISCONNECT,
    )
  }

  /**
   * No per-channel state is kept, so each message is handled the same whichever connection it
   * arrives on.
   */
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }

  /** Handles an incoming message received on the specified channel. */
  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {

    val messageType = buffer.type
    when (messageType) {
      MessageType.GET_INFO.value -> {
        BLog.d(TAG, "Received GET_INFO request")
        handleGetBuildInfo(channel)
      }

      else -> {
        val errorMessage = "Unsupported message type: $messageType"
        BLog.d(TAG, errorMessage)
        // Any type other than GET_INFO gets an Error.UnknownType reply and a failed HANDLE_MESSAGE
        // event; nothing else is sent.
        channel.trySend(Error.UnknownType)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(
                        MockDeviceError.PEER_BUILDING_INFO_UNSUPPORTED_MESSAGE_TYPE
                    )
                    .withInternalError(errorMessage),
            error = errorMessage,
        )
      }
    }
  }

  /** Handles GET_INFO request by sending a DeviceInfo response. */
  private fun handleGetBuildInfo(channel: RemoteChannel) {
    BLog.d(TAG, "Handling GET_INFO request")

    // We need the device to always be compatible, we simulate the maximum build version.
    BLog.d(
        TAG,
        "Sending a SoCBuildInfo with the maximum build Version to make mockdevice always compatible",
    )
    // Only the part between "s/" and ":d" varies, taken from socBuildNumber as given; the rest of
    // the template is fixed for every reply.
    val deviceInfo =
        DeviceInfo.newBuilder().setSocBuildNumber("r/x/z:1/s/${socBuildNumber}:d/t:2").build()

    // The reply is typed DEVICE_INFO and carries the serialized DeviceInfo.
    channel.trySend(TypedBuffer(MessageType.DEVICE_INFO.value, deviceInfo.toByteArray()))
    BLog.d(TAG, "Sent deviceInfo")
  }
}
