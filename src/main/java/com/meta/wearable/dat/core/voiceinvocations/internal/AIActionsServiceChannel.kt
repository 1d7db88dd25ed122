/*
 * Keeps one AI actions channel open to a linked device and routes traffic through the message
 * handler. connect opens the channel on a fixed id, attaches receive, error and close callbacks,
 * then sends an init request. Incoming buffers are sorted by type to the handler's parsers, and
 * results surface through onMessage, onError and onChannelClosed. A mutex serializes connect,
 * disconnect and send so the channel field is not swapped during a send; the close callback clears
 * the field without taking that lock.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.util.Log
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.smartglasses.partnerecosystem.AIAction
import com.meta.smartglasses.partnerecosystem.AIActionsInitResponse
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AIActionsServiceChannel(
    private val device: LinkedDevice,
    private val messageHandler: AIActionsMessageHandler,
    private val packageName: String,
) {
  /**
   * Guards channel for connect, disconnect and send; sendInternal relies on its caller already
   * holding this lock.
   */
  private val channelMutex = Mutex()
  private var channel: LocalChannel? = null

  /**
   * If a callback is left null its events are dropped, since every call site uses ?.invoke.
   */
  var onMessage: ((AIAction) -> Unit)? = null
  var onError: ((ChannelError) -> Unit)? = null
  var onChannelClosed: (() -> Unit)? = null

  /**
   * Any result other than SUCCESS is reported as an InitError, and the channel is left open.
   */
  private fun handleInitResponse(result: AIActionsInitResponse.InitResult) {
    when (result) {
      AIActionsInitResponse.InitResult.SUCCESS ->
          Log.i(TAG, "AI Actions connected for device: $device")
      else -> {
        val error = "Incompatible AIActions version"
        Log.e(TAG, "This version of AIActions is not compatible with the AIActions Service")
        onError?.invoke(ChannelError.InitError(error))
      }
    }
  }

  private fun handleMessageReceived(msg: TypedBuffer) {
    Log.i(TAG, "Message received: type=${msg.type}")
    // Types 4, 7 and 2 match the handler's own type checks, so the handler's UNKNOWN_MESSAGE_TYPE
    // failure is not reached from this method.
    when (msg.type) {
      // AI action message types
      4,
      7 -> {
        messageHandler
            .parseAIAction(msg)
            .fold(
                { onMessage?.invoke(it) },
                { err, _ ->
                  Log.e(TAG, "Failed to parse AI action: ${err.description}")
                  onError?.invoke(ChannelError.ParseError(err.description))
                },
            )
      }

      // Init response message type
      2 -> {
        messageHandler
            .parseInitResponse(msg)
            .fold(
                { handleInitResponse(it) },
                { err, _ ->
                  Log.e(TAG, "Failed to parse init response: ${err.description}")
                  onError?.invoke(ChannelError.ParseError(err.description))
                },
            )
      }

      else -> {
        Log.e(TAG, "Unknown message type: ${msg.type}")
        val error = "Unknown message type"
        onError?.invoke(ChannelError.ParseError(error))
      }
    }
  }

  /**
   * Returns Error without sending when there is no channel or it is closed; an exception thrown by
   * send is caught and returned as Error.
   */
  private fun sendInternal(buffer: TypedBuffer): SendResult {
    channel?.let { ch ->
      if (!ch.closed) {
        return runCatching { ch.send(buffer) }
            .fold(
                onSuccess = { SendResult.Success },
                onFailure = { error ->
                  Log.e(TAG, "Failed to send message: ${error.message}", error)
                  SendResult.Error("Failed to send message", error)
                },
            )
      }
    }
    return SendResult.Error("Channel is not connected")
  }

  internal suspend fun connect(): SendResult {
    channelMutex.withLock {
      // A channel that is still open is reused, which returns Success without sending another init
      // request.
      if (channel == null || channel?.closed == true) {
        // A missing connection (checkNotNull throws), a failing openChannel or a failing init
        // serialization all end up as SendResult.Error("Failed to connect").
        return runCatching {
              val channel =
                  checkNotNull(device.connection) { "No connection for device $device" }
                      .openChannel(AIACTIONS_SERVICE_CHANNEL_ID).apply {
                    // The this@ labels are needed because inside apply, this refers to the
                    // LocalChannel.
                    setOnReceived { this@AIActionsServiceChannel.handleMessageReceived(it) }
                    setOnError { error ->
                      Log.e(TAG, "Channel error: $error")
                      this@AIActionsServiceChannel.onError?.invoke(
                          ChannelError.ConnectionError(error.message ?: "Unknown error"))
                    }
                    setOnClosed {
                      Log.i(TAG, "Channel closed")
                      // Clearing the field lets the next connect open a new channel.
                      this@AIActionsServiceChannel.channel = null
                      this@AIActionsServiceChannel.onChannelClosed?.invoke()
                    }
                  }

              // The field must be set before sendInternal, which reads it to send the init
              // request. Success here means only that the request went out; the init response
              // arrives later through handleMessageReceived.
              this.channel = channel

              sendInternal(messageHandler.serializeInitRequest(packageName))
            }
            .fold(
                onSuccess = { it },
                onFailure = { error ->
                  Log.e(TAG, "Failed to connect: ${error.message}", error)
                  SendResult.Error("Failed to connect", error)
                },
            )
      }
      Log.i(TAG, "Channel already exists")
      return SendResult.Success
    }
  }

  internal suspend fun disconnect() {
    channelMutex.withLock {
      // Nulling the field right away lets a later connect open a fresh channel even before the
      // close callback runs.
      channel?.close()
      channel = null
    }
  }

  internal suspend fun send(buffer: TypedBuffer): SendResult =
      channelMutex.withLock { sendInternal(buffer) }

  companion object {
    private const val TAG = "AIActionsServiceChannel"
    private const val AIACTIONS_SERVICE_CHANNEL_ID = 9012
  }
}
