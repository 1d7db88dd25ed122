/*
 * Mocks the device's media management service over a datax channel. It tracks the most recently
 * connected channel, logs incoming messages without answering them, and lets the mock push
 * NOTIFY_CAPTURE_REQUEST messages to the client. onConnected and onDisconnected update the shared
 * channel under a lock, and sendNotifyCapture reads it under the same lock. Sends can therefore
 * happen only between a connection and that channel's disconnection.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.mockdevice.internal.transport.trySend

/**
 * Mock of MediaManagementService (channel type 18).
 *
 * Currently supports the following client messages
 * - ENUMERATE_CAPTURES_REQUEST
 *
 * Can additionally send the following messages
 * - NOTIFY_CAPTURE_REQUEST
 */
class MediaManagementService : Service(ServiceId.SMARTGLASSES_MEDIA_MANAGEMENT) {

  /**
   * Only the latest connection is kept, and a newer channel overwrites an earlier one.
   */
  private var currentChannel: RemoteChannel? = null
  private val lock = Any()

  override fun onConnected(channel: RemoteChannel) {
    BLog.d(TAG, "New connection. Channel id=${channel.id}")
    synchronized(lock) { currentChannel = channel }
  }

  override fun onDisconnected(channel: RemoteChannel) {
    BLog.d(TAG, "Channel disconnected. Channel id=${channel.id}")
    synchronized(lock) {
      // The channel is compared with the stored one, so disconnecting an older, already replaced
      // channel leaves the newer one in place.
      if (currentChannel == channel) {
        currentChannel = null
      }
    }
  }

  /**
   * Only logs. Nothing is sent back, even for ENUMERATE_CAPTURES_REQUEST.
   */
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    BLog.d(
        TAG,
        when (buffer.type) {
          MESSAGE_TYPE_ENUMERATE_CAPTURES_REQUEST -> "Received ENUMERATE_CAPTURES_REQUEST (no-op ack)"
          else -> "Unsupported message type: ${buffer.type}"
        },
    )
  }

  override fun onUnregister() {}

  fun sendNotifyCapture(assetId: String) {
    // The channel is copied out under the lock and the send happens outside it, so the lock is not
    // held while sending.
    val channel = synchronized(lock) { currentChannel }
    if (channel == null) {
      BLog.w(TAG, "Cannot send NOTIFY_CAPTURE_REQUEST - no connected channel")
      return
    }
    channel.trySend(
        TypedBuffer(MESSAGE_TYPE_NOTIFY_CAPTURE_REQUEST, NotifyCaptureBuilder.build(assetId)))
    BLog.d(TAG, "Sent NOTIFY_CAPTURE_REQUEST for asset $assetId")
  }

  companion object {
    private const val TAG = "MediaManagementMockService"

    /**
     * These type numbers are matched against buffer.type on receive and set on the outgoing
     * TypedBuffer.
     */
    private const val MESSAGE_TYPE_ENUMERATE_CAPTURES_REQUEST = 1
    private const val MESSAGE_TYPE_NOTIFY_CAPTURE_REQUEST = 6
  }
}
