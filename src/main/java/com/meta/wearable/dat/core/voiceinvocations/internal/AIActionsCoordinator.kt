/*
 * Ties one AI-action service channel to a linked device's link state: LOW, MEDIUM and HIGH open a
 * channel, and the connecting, disconnected and removed states tear it down. Actions arriving on
 * the channel are republished on `aiActions`. Channel, connect and send failures become
 * `VoiceInvocationError` codes on `error`. Callers reply to an action through `sendResponse`,
 * which uses whichever channel is current. The device monitor callback, the channel callbacks and
 * coroutines on `scope` all share the atomic `serviceChannelRef`, and `stop` ends monitoring
 * before it releases the channel and cancels the scope.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.util.Log
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.smartglasses.partnerecosystem.AIAction
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class AIActionsCoordinator(
    private val device: LinkedDevice,
    private val packageName: String,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
) {
  /**
   * Replay 1 plus 16 extra slots means a late collector still gets the latest action. With
   * DROP_OLDEST, `tryEmit` always succeeds; once 17 actions are waiting, the oldest is discarded.
   */
  private val _aiActions = MutableSharedFlow<AIAction>(1, 16, BufferOverflow.DROP_OLDEST)
  internal val aiActions: SharedFlow<AIAction> = _aiActions

  /**
   * Uses the same buffering as `_aiActions`, so emitting an error never fails or suspends.
   */
  private val _error = MutableSharedFlow<VoiceInvocationError>(1, 16, BufferOverflow.DROP_OLDEST)
  internal val error: SharedFlow<VoiceInvocationError> = _error

  private val messageHandler = AIActionsMessageHandler()
  private val serviceChannelRef = AtomicReference<AIActionsServiceChannel?>(null)
  /**
   * A SupervisorJob keeps one failed connect or send coroutine from cancelling the others.
   */
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
  /**
   * Registration happens during construction. This property is declared last, so every field the
   * callback touches is already initialized if the callback fires at once.
   */
  private var stateMonitor: Subscription? =
      device.monitorState { linkState: LinkState, reason: ACDCReason ->
        when (linkState) {
          LinkState.CONNECTING,
          LinkState.CONNECTING_UNSURE,
          LinkState.DISCONNECTED,
          LinkState.REMOVED -> {
            handleDeviceDisconnected(linkState, reason)
          }
          LinkState.LOW,
          LinkState.MEDIUM,
          LinkState.HIGH -> {
            handleDeviceConnected()
          }
        }
      }

  private fun handleChannelError(error: ChannelError) {
    when (error) {
      is ChannelError.ConnectionError -> {
        Log.e(TAG, "Connection error: ${error.message}")
        _error.tryEmit(VoiceInvocationError.CHANNEL_ERROR)
      }

      is ChannelError.ParseError -> {
        Log.e(TAG, "Parse error: ${error.message}")
        _error.tryEmit(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO)
      }

      is ChannelError.InitError -> {
        Log.e(TAG, "Init error: ${error.message}")
        _error.tryEmit(VoiceInvocationError.INIT_REQUEST_ERROR)
      }
    }
  }

  private fun handleDeviceConnected() {
    Log.i(TAG, "Creating Connection for AI Action Events")
    val existingChannel = serviceChannelRef.get()
    if (existingChannel != null) {
      Log.i(TAG, "Service channel already exists")
      return
    }

    val serviceChannel = AIActionsServiceChannel(device, messageHandler, packageName)
    serviceChannel.onMessage = ::onMessageReceived
    serviceChannel.onError = { error: ChannelError -> handleChannelError(error) }
    // The compare-and-set clears the reference only while it still holds this channel, so a late
    // close from an old channel cannot drop a newer one.
    serviceChannel.onChannelClosed = { serviceChannelRef.compareAndSet(serviceChannel, null) }

    // Only the caller that installs its channel launches the connect. A losing caller's channel is
    // never connected.
    if (serviceChannelRef.compareAndSet(null, serviceChannel)) {
      scope.launch {
        try {
          // The timeout is 30,000 ms. On timeout the reference is cleared, so the next connected
          // state builds a fresh channel.
          val result = withTimeout(30_000) { serviceChannel.connect() }
          if (result is SendResult.Error) {
            Log.e(TAG, "Failed to connect: ${result.message}")
            _error.tryEmit(VoiceInvocationError.FAIL_TO_SEND_INIT_REQUEST)
          }
        } catch (e: TimeoutCancellationException) {
          Log.e(TAG, "Connection timed out", e)
          serviceChannelRef.compareAndSet(serviceChannel, null)
          _error.tryEmit(VoiceInvocationError.FAIL_TO_SEND_INIT_REQUEST)
        }
      }
    } else {
      Log.i(TAG, "Service channel already created by another thread")
    }
  }

  private fun handleDeviceDisconnected(linkState: LinkState, reason: ACDCReason) {
    Log.i(TAG, "Device Disconnected: linkState=$linkState, reason=$reason")
    // The reference is cleared before the asynchronous disconnect. A connected event that follows
    // at once therefore creates a new channel instead of reusing the closing one.
    val channel = serviceChannelRef.getAndSet(null)
    scope.launch {
      channel?.disconnect()
    }
  }

  internal fun onMessageReceived(aiAction: AIAction) {
    _aiActions.tryEmit(aiAction)
  }

  /**
   * The channel is read and the response serialized on the calling thread; only the send runs on
   * `scope`. With no channel, the call reports CHANNEL_NOT_CONNECTED and sends nothing.
   */
  internal fun sendResponse(requestId: String, isSuccessful: Boolean, actionOutput: String?) {
    val channel = serviceChannelRef.get()
    if (channel == null) {
      Log.e(TAG, "Cannot send response: service channel is not connected")
      _error.tryEmit(VoiceInvocationError.CHANNEL_NOT_CONNECTED)
      return
    }

    val response =
        messageHandler.serializeResponse(
            requestId = requestId,
            isSuccessful = isSuccessful,
            actionOutput = actionOutput,
        )

    scope.launch {
      val result = channel.send(response)
      if (result is SendResult.Error) {
        Log.e(TAG, "Failed to send response: ${result.message}")
        _error.tryEmit(VoiceInvocationError.FAIL_TO_SEND_MESSAGE)
      }
    }
  }

  /**
   * The monitor is disposed first so no link-state change can create a channel during shutdown.
   * After `scope.cancel()`, later launches on the scope do not run.
   */
  internal fun stop() {
    stateMonitor?.dispose()
    stateMonitor = null
    scope.launch {
      try {
        serviceChannelRef.get()?.disconnect()
      } finally {
        // Always release the channel and the scope, even if disconnecting fails.
        serviceChannelRef.set(null)
        scope.cancel()
      }
    }
  }

  companion object {
    private const val TAG = "AiActionsCoordinator"
  }
}
