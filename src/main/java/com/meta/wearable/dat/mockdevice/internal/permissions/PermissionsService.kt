/*
 * Mock ecosystem-permissions service that answers GET_PERMISSIONS requests with a serialized
 * PermissionsList. onReceived passes every buffer to handleMessage, which dispatches on the
 * buffer's type. For GET_PERMISSIONS it builds and sends the list; for any other type it sends
 * Error.UnknownType back on the same channel and records a failed HANDLE_MESSAGE analytics event.
 * Connecting and disconnecting only log and record success events. The only state is the isGranted
 * predicate, which is called again on every request, so changes to whatever backs it show up in
 * the next reply.
 */
package com.meta.wearable.dat.mockdevice.internal.permissions

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionEntry
import com.meta.wearable.remotepermissions.PermissionsList

/**
 * With the default predicate everything is granted, so the camera and microphone entries also
 * report granted.
 */
internal class PermissionsService(
    private val isGranted: (String) -> Boolean = { true }
) : Service(ServiceId.ECOSYSTEM_PERMISSIONS) {
  companion object {
    // Standard permissions, always reported as granted
    internal val STANDARD_PERMISSIONS =
        listOf(
            "android.permission.CONNECTION_BLE",
            "android.permission.CONNECTION_BTC",
            "android.permission.CONNECTION_WIFI",
            "android.permission.AI_ACTIONS",
            "android.permission.MEDIASTREAM",
            "android.permission.CAPTURE",
            "android.permission.ASR",
            "android.permission.IMU",
            "android.permission.INPUTS",
        )

    // Dangerous permissions only granted when isGranted returns true
    private val DANGEROUS_PERMISSIONS =
        listOf(
            "android.permission.CAMERA",
            "android.permission.MICROPHONE",
        )
  }

  override fun onConnected(channel: RemoteChannel) {
    BLog.d("PermissionsMockService", "New connection. Channel id=${channel.id}")
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d("PermissionsMockService", "Channel disconnected. Channel id=${channel.id}")
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    val messageType = buffer.type
    // Only the type is read; any payload that comes with a GET_PERMISSIONS request is ignored.
    when (messageType) {
      MessageType.GET_PERMISSIONS.value -> {
        BLog.d("PermissionsMockService", "Received GET_PERMISSIONS request")
        handleGetPermissions(channel)
      }
      else -> {
        BLog.d("PermissionsMockService", "Unsupported message type: $messageType")
        // The error reply goes back on the requesting channel before the failure is logged.
        channel.trySend(Error.UnknownType)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            datError =
                DatErrorAnalytics.fromDatError(
                        MockDeviceError.PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE
                    )
                    .withInternalError("Unsupported message type: $messageType"),
            error = "Unsupported message type: $messageType",
        )
      }
    }
  }

  // Builds the reply in a fixed order: the nine standard names marked granted, then CAMERA and
  // MICROPHONE with flags taken from isGranted. For example, if isGranted returns false for
  // "android.permission.CAMERA" and true for the microphone name, the list holds eleven entries
  // and only the camera entry is not user-granted.
  private fun handleGetPermissions(channel: RemoteChannel) {
    BLog.d("PermissionsMockService", "Handling GET_PERMISSIONS request")
    val responseMessage =
        PermissionsList.newBuilder().apply {
          STANDARD_PERMISSIONS.forEach { name ->
            addPermissions(
                PermissionEntry.newBuilder()
                    .setPermissionName(name)
                    .setUserGranted(true)
            )
          }
          // isGranted receives the full name string, such as "android.permission.MICROPHONE", so
          // whatever backs it must be keyed by these exact strings.
          DANGEROUS_PERMISSIONS.forEach { name ->
            addPermissions(
                PermissionEntry.newBuilder()
                    .setPermissionName(name)
                    .setUserGranted(isGranted(name))
            )
          }
        }.build()
    // The reply is typed PERMISSIONS_LIST and carries the serialized PermissionsList.
    channel.trySend(TypedBuffer(MessageType.PERMISSIONS_LIST.value, responseMessage.toByteArray()))
    BLog.d("PermissionsMockService", "Sent PERMISSIONS_LIST response with ALL_PERMISSIONS")
  }
}
