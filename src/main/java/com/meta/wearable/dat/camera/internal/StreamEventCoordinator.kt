/*
 * Runs one stream capability on the glasses over a shared DWA channel. start bumps a generation
 * counter, binds callbacks to the channel, and sends add-capability. Once that succeeds, or the
 * glasses report the capability already active, it sends a typed stream-start request. Channel
 * responses and events are filtered by generation and by outstanding request id. They then move a
 * phase state machine under one lock and return a listener lambda that runs after the lock is
 * released. A 15 s timeout job and CapabilityBootstrapRetry guard the ADDING_CAPABILITY and
 * STARTING phases, while stopAndClose and close bump the generation so late callbacks, timeouts
 * and reattempts from earlier sessions do nothing.
 */
package com.meta.wearable.dat.camera.internal

import com.facebook.debug.log.BLog
import com.google.protobuf.ByteString
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.io.Closeable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns the DWA glasses-side state and channel lifecycle for a single stream.
 *
 * - Adds `Capability.CAPABILITY_STREAM` and sends typed start/stop requests over DWA.
 * - Binds itself as the active listener for the single shared capability channel.
 * - Maps binary stream-event responses into Kotlin [Listener] callbacks.
 * - Drops callbacks from older sessions/channel generations so reconnects and retries do not
 *   revive stale listeners.
 */
/**
 * Retries add-capability bootstrap through [CapabilityBootstrapRetry] before surfacing terminal
 * failure. Stop requests remain best-effort. Retry-aware call sites treat "pending reattempt" as a
 * handled outcome so startup waiting does not conflate it with terminal failure.
 */
internal class StreamEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    private val coroutineScope: CoroutineScope,
    private val onChannelChanged: (DwaCapabilityChannel?) -> Unit,
) : Closeable {
  /**
   * ADDING_CAPABILITY and STARTING form the bootstrap set that the timeout and retry logic watch.
   * STOPPING is set only by stopAndClose. CLOSED makes isCallbackLive false for every generation.
   */
  private enum class Phase {
    IDLE,
    ADDING_CAPABILITY,
    STARTING,
    ACTIVE,
    STOPPING,
    CLOSED,
  }

  internal interface Listener {
    // Callbacks are invoked outside the coordinator lock, either from channel callbacks or from
    // the caller of [start] / [stopAndClose]. Implementations must tolerate concurrent calls
    // from those paths.
    fun onStartAccepted()

    fun onStarted()

    fun onStopped()

    fun onClosed()

    fun onError(message: String, streamError: StreamError)
  }

  /**
   * Read inside lambdas that run outside the lock, possibly on channel threads, so it is volatile
   * instead of lock-guarded.
   */
  @Volatile internal var listener: Listener? = null

  private val lock = Any()
  private val bootstrapPhases = setOf(Phase.ADDING_CAPABILITY, Phase.STARTING)
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)

  /**
   * Non-null only between bindChannelLocked and clearChannelBindingLocked; each transition is
   * reported through onChannelChanged.
   */
  private var channel: DwaCapabilityChannel? = null
  private var channelCallbacks: Closeable? = null
  private var phase: Phase = Phase.IDLE
  private var bootstrapTimeoutJob: Job? = null
  /**
   * Ids of requests sent on the current binding; replies carrying any other non-empty id are
   * dropped, and the set is emptied on every unbind.
   */
  private val outstandingRequestIds = mutableSetOf<String>()
  /**
   * Incremented by start, stopAndClose and close; callbacks, timeouts and sends capture it and act
   * only while it still matches.
   */
  private var generation: Int = 0

  fun start() {
    // Reset happens before the lock is taken; bootstrapRetry is never touched while holding the
    // lock.
    bootstrapRetry.reset()
    val (openChannel, openGeneration) =
        synchronized(lock) {
          // Bumping first invalidates everything captured by a previous start: after a second
          // start, generation-1 callbacks are closed by bindChannelLocked and would also fail
          // isCallbackLive because generation is now 2.
          generation += 1
          val startGeneration = generation
          cancelBootstrapTimeoutLocked()
          phase = Phase.ADDING_CAPABILITY
          // Scheduled before the channel opens, so the whole add-then-start exchange shares one 15
          // s deadline.
          scheduleBootstrapTimeoutLocked(startGeneration)
          bindChannelLocked(startGeneration) to startGeneration
        }

    // Opening the channel and sending add-capability happen after the lock is released.
    openAndSendAddCapabilityUnlocked(openChannel, openGeneration)
  }

  /**
   * Stops the stream as best effort, optionally removes the capability, then unbinds without
   * firing onClosed and ends in CLOSED.
   */
  fun stopAndClose(removeCapability: Boolean) {
    bootstrapRetry.reset()
    val currentChannel: DwaCapabilityChannel?
    synchronized(lock) {
      // After this bump the callbacks registered by start fail isCallbackLive, so the glasses'
      // reply to the stop request never reaches the listener. Only an immediate send failure is
      // reported, through handleImmediateSendFailure while phase is STOPPING.
      generation += 1
      cancelBootstrapTimeoutLocked()
      phase = Phase.STOPPING
      currentChannel = channel
    }

    // No channel is bound (never started, or already unbound by a timeout or close), so nothing is
    // sent.
    if (currentChannel == null) {
      synchronized(lock) { phase = Phase.CLOSED }
      return
    }

    sendStreamStopRequestUnlocked(currentChannel)

    // The capability stays added on the glasses; only the local callbacks are dropped.
    if (!removeCapability) {
      closeChannel(notifyClosed = false)
      synchronized(lock) { phase = Phase.CLOSED }
      return
    }

    val capability = Capability.CAPABILITY_STREAM
    val requestId = synchronized(lock) { registerRequestIdLocked("remove_capability") }
    val removeSent = currentChannel.sendRemoveCapability(capability, requestId)
    // A failed removal is only logged; local teardown continues either way.
    if (!removeSent) {
      BLog.w(
          TAG,
          "sendRemoveCapability(STREAM) returned false; " +
              "unregistering channel callbacks",
      )
    }
    closeChannel(notifyClosed = false)
    synchronized(lock) { phase = Phase.CLOSED }
  }

  /**
   * Same invalidation as stopAndClose, but sends nothing to the glasses.
   */
  override fun close() {
    // Proactively invalidate the retry coroutine and callback generation so a late reattempt
    // cannot bind a new callback set after shutdown.
    bootstrapRetry.reset()
    synchronized(lock) {
      generation += 1
      cancelBootstrapTimeoutLocked()
      phase = Phase.CLOSED
    }
    closeChannel(notifyClosed = false)
  }

  private fun openAndSendAddCapabilityUnlocked(activeChannel: DwaCapabilityChannel, sendGeneration: Int) {
    activeChannel.open()
    // If the retry helper reports a pending reattempt for this still-live bootstrap, that
    // reattempt does the send, so this call skips it.
    if (!hasPendingBootstrapReattempt(sendGeneration)) {
      sendAddCapabilityUnlocked(activeChannel, sendGeneration)
    }
  }

  /**
   * Drops any previous binding by closing its callbacks and forgetting its request ids, then binds
   * the shared channel. It reports the channel through onChannelChanged while still holding the
   * lock and registers four callbacks that capture startGeneration.
   */
  private fun bindChannelLocked(startGeneration: Int): DwaCapabilityChannel {
    clearChannelBindingLocked(closeCallbacks = true)

    val activeChannel = sharedChannel
    channel = activeChannel
    onChannelChanged(activeChannel)
    channelCallbacks =
        activeChannel.registerCallbacks(
            responseCallback = { response ->
              var needsReset = false
              val listenerCallback =
                  synchronized(lock) {
                    // Drops replies from a stale generation and replies whose id was not issued on
                    // this binding.
                    if (!isCallbackLive(startGeneration) ||
                        !shouldHandleResponseLocked(response)) {
                      null
                    } else {
                      val wasInBootstrap = bootstrapPhases.contains(phase)
                      val cb = handleResponseLocked(response)
                      // needsReset is set when the handler moved the phase out of bootstrap (to
                      // ACTIVE or IDLE), so retry state is cleared once bootstrap ends; the reset
                      // itself runs after the lock is released.
                      if (wasInBootstrap && phase !in bootstrapPhases) {
                        needsReset = true
                      }
                      cb
                    }
                  }
              if (needsReset) bootstrapRetry.reset()
              listenerCallback?.invoke()
            },
            eventCallback = { event ->
              var needsReset = false
              val listenerCallback =
                  synchronized(lock) {
                    if (!isCallbackLive(startGeneration)) {
                      null
                    } else if (event.capability != Capability.CAPABILITY_STREAM) {
                      null
                    } else {
                      val wasInBootstrap = bootstrapPhases.contains(phase)
                      val cb = handleEventLocked(event)
                      if (wasInBootstrap && phase !in bootstrapPhases) {
                        needsReset = true
                      }
                      cb
                    }
                  }
              if (needsReset) bootstrapRetry.reset()
              listenerCallback?.invoke()
            },
            errorCallback = { exception -> handleChannelError(exception, startGeneration) },
            closedCallback = { handleChannelClosed(startGeneration) },
        )
    return activeChannel
  }

  private fun sendAddCapabilityUnlocked(currentChannel: DwaCapabilityChannel, sendGeneration: Int) {
    val capability = Capability.CAPABILITY_STREAM
    val requestId = synchronized(lock) { registerRequestIdLocked("add_capability") }
    val addSent =
        currentChannel.sendAddCapability(
            capability,
            requestId,
        )
    // On a false return the id is forgotten first, and the bootstrap fails only if no reattempt
    // will take over.
    if (!addSent) {
      synchronized(lock) { outstandingRequestIds.remove(requestId) }
      if (hasPendingBootstrapReattempt(sendGeneration)) return
      BLog.e(TAG, "sendAddCapability(STREAM) returned false")
      handleImmediateSendFailure(sendGeneration)
    }
  }

  private fun sendStreamStopRequestUnlocked(currentChannel: DwaCapabilityChannel) {
    val (capturedGeneration, requestId) =
        synchronized(lock) { generation to registerRequestIdLocked("stop") }
    sendPayloadUnlocked(
        currentChannel,
        StreamRequestPayload.newBuilder()
            .setStreamStop(StreamStopRequest.getDefaultInstance())
            .build(),
        capturedGeneration,
        requestId,
    )
  }

  private fun sendPayloadUnlocked(
      currentChannel: DwaCapabilityChannel,
      payload: StreamRequestPayload,
      sendGeneration: Int,
      requestId: String,
  ) {
    val capability = Capability.CAPABILITY_STREAM
    // The typed stream payload is serialized into the opaque capability-payload bytes of the DWA
    // request body.
    val requestBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(payload.toByteString()).build()
    val sendSucceeded =
        currentChannel.sendCapabilityRequest(
            capability,
            requestBody,
            requestId,
        )
    if (!sendSucceeded) {
      synchronized(lock) { outstandingRequestIds.remove(requestId) }
      if (hasPendingBootstrapReattempt(sendGeneration)) return
      BLog.e(TAG, "sendCapabilityRequest(STREAM) returned false")
      handleImmediateSendFailure(sendGeneration)
    }
  }

  /**
   * Any error reply ends a bootstrap in IDLE and cancels the timeout, except
   * CAPABILITY_ALREADY_ACTIVE while ADDING_CAPABILITY, which is treated like success. Outside
   * bootstrap an error leaves the phase unchanged. A successful addCapability reply triggers the
   * start send, and a capability payload is parsed.
   */
  private fun handleResponseLocked(response: DwaApiResponse): (() -> Unit)? {
    // Removed on success or error, so a duplicate reply with the same id is later rejected by
    // shouldHandleResponseLocked.
    outstandingRequestIds.remove(response.requestMessageId)

    if (response.status == ResponseStatus.RESPONSE_STATUS_ERROR) {
      val errorCode = response.error?.code
      val errorMessage = response.error?.message ?: "unknown error"

      if (
          phase == Phase.ADDING_CAPABILITY &&
              errorCode == ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE
      ) {
        BLog.i(TAG, "Stream capability already active on glasses, continuing with start")
        return prepareStartSendLocked()
      }

      if (phase in bootstrapPhases) {
        cancelBootstrapTimeoutLocked()
        phase = Phase.IDLE
      }
      return {
        listener?.onError(
            "DWA stream request failed: $errorCode - $errorMessage",
            StreamError.fromDwaErrorCode(errorCode),
        )
      }
    }

    when {
      response.hasAddCapability() -> {
        return prepareStartSendLocked()
      }
      response.hasCapabilityResponsePayload() -> {
        return handleCapabilityResponseLocked(response.capabilityResponsePayload)
      }
    }

    return null
  }

  /**
   * Parse failures are reported as critical and leave phase and timeout untouched. started=false
   * ends in IDLE with an error. stopped=false reports an error and leaves the phase as is.
   */
  private fun handleCapabilityResponseLocked(payloadBytes: ByteString): (() -> Unit)? {
    val payload =
        try {
          StreamResponsePayload.parseFrom(payloadBytes)
        } catch (exception: Exception) {
          BLog.e(TAG, "Failed to parse StreamResponsePayload", exception)
          return {
            listener?.onError(
                "Failed to parse StreamResponsePayload: ${exception.message}",
                StreamError.CRITICAL_STREAM_ERROR,
            )
          }
        }

    if (payload.hasStreamStart()) {
      val started = payload.streamStart.started
      cancelBootstrapTimeoutLocked()
      if (started) {
        phase = Phase.ACTIVE
        return { listener?.onStartAccepted() }
      }
      phase = Phase.IDLE
      return {
        listener?.onError(
            "DWA stream start request was rejected",
            StreamError.CRITICAL_STREAM_ERROR,
        )
      }
    }

    if (payload.hasStreamStop()) {
      val stopped = payload.streamStop.stopped
      if (stopped) {
        phase = Phase.IDLE
        return { listener?.onStopped() }
      }
      return {
        listener?.onError(
            "DWA stream stop request was rejected",
            StreamError.CRITICAL_STREAM_ERROR,
        )
      }
    }

    return null
  }

  /**
   * A started event sets ACTIVE from any phase. A stopped event is ignored during bootstrap. A
   * stream error cancels the timeout but moves to IDLE only from a bootstrap phase.
   */
  private fun handleEventLocked(event: DwaEvent): (() -> Unit)? {
    if (!event.hasCapabilityEventPayload()) return null

    val payload =
        try {
          StreamEventPayload.parseFrom(event.capabilityEventPayload.toByteArray())
        } catch (exception: Exception) {
          BLog.e(TAG, "Failed to parse StreamEventPayload", exception)
          return {
            listener?.onError(
                "Failed to parse StreamEventPayload: ${exception.message}",
                StreamError.CRITICAL_STREAM_ERROR,
            )
          }
        }

    if (payload.hasStreamStarted()) {
      cancelBootstrapTimeoutLocked()
      phase = Phase.ACTIVE
      return { listener?.onStarted() }
    }

    if (payload.hasStreamStopped() && phase !in bootstrapPhases) {
      cancelBootstrapTimeoutLocked()
      phase = Phase.IDLE
      return { listener?.onStopped() }
    }

    if (payload.hasStreamError()) {
      cancelBootstrapTimeoutLocked()
      if (phase in bootstrapPhases) {
        phase = Phase.IDLE
      }
      return {
        listener?.onError(
            payload.streamError.message,
            StreamError.fromStreamErrorCode(payload.streamError.code),
        )
      }
    }

    return null
  }

  /**
   * When bootstrapRetry schedules a reattempt, the error is swallowed. Otherwise the timeout is
   * cancelled, any bootstrap falls back to IDLE, and a critical error is reported; the channel
   * binding stays in place.
   */
  private fun handleChannelError(exception: Exception, startGeneration: Int) {
    val wasInBootstrap = synchronized(lock) {
      // Returning from inside synchronized releases the lock; stale callbacks end here.
      if (!isCallbackLive(startGeneration)) return
      phase in bootstrapPhases
    }
    if (bootstrapRetry.onChannelError(
        exception,
        wasInBootstrap,
        reattempt = { runBootstrapReattempt(startGeneration) },
    )) {
      return
    }

    // No reattempt was scheduled: surface the channel error to the listener.
    var listenerCallback: (() -> Unit)? = null
    var needsReset = false
    synchronized(lock) {
      if (isCallbackLive(startGeneration)) {
        cancelBootstrapTimeoutLocked()
        if (phase in bootstrapPhases) {
          phase = Phase.IDLE
        }
        needsReset = true
        listenerCallback = {
          listener?.onError(
              exception.message ?: "Unknown DWA stream channel error",
              StreamError.CRITICAL_STREAM_ERROR,
          )
        }
      }
    }
    if (needsReset) bootstrapRetry.reset()
    listenerCallback?.invoke()
  }

  /**
   * Unless bootstrapRetry takes over, the binding is dropped, the phase becomes CLOSED and
   * onClosed fires once.
   */
  private fun handleChannelClosed(startGeneration: Int) {
    val inBootstrap = synchronized(lock) {
      if (!isCallbackLive(startGeneration)) return
      phase in bootstrapPhases
    }
    if (bootstrapRetry.onChannelClosed(inBootstrap)) return

    // Emit onClosed only when the coordinator performs the generation-gated transition to
    // CLOSED. If the stop path already closed the coordinator, this is a no-op and onClosed
    // does not fire a second time.
    val transitionedToClosed = synchronized(lock) {
      // Checked again because the lock was released while bootstrapRetry was consulted, and stop
      // or close may have run in between.
      if (!isCallbackLive(startGeneration)) return@synchronized false
      clearChannelBindingLocked(closeCallbacks = true)
      cancelBootstrapTimeoutLocked()
      phase = Phase.CLOSED
      true
    }
    if (transitionedToClosed) {
      bootstrapRetry.reset()
      listener?.onClosed()
    }
  }

  private fun handleImmediateSendFailure(sendGeneration: Int) {
    var listenerCallback: (() -> Unit)? = null
    var needsReset = false
    synchronized(lock) {
      // A failure from an older generation is only logged.
      if (sendGeneration != generation) {
        BLog.i(
            TAG,
            "Ignoring immediate send failure from stale generation " +
                "$sendGeneration (current=$generation)",
        )
        return
      }

      when (phase) {
        in bootstrapPhases -> {
          cancelBootstrapTimeoutLocked()
          phase = Phase.IDLE
          needsReset = true
          listenerCallback = {
            listener?.onError(
                "Failed to send DWA stream bootstrap request",
                StreamError.CRITICAL_STREAM_ERROR,
            )
          }
        }
        // A failed stop send returns to ACTIVE because the stream was never told to stop; every
        // other non-bootstrap phase is left alone.
        Phase.STOPPING -> {
          phase = Phase.ACTIVE
          listenerCallback = {
            listener?.onError(
                "Failed to send DWA stream stop request",
                StreamError.CRITICAL_STREAM_ERROR,
            )
          }
        }
        else -> return
      }
    }
    if (needsReset) bootstrapRetry.reset()
    listenerCallback?.invoke()
  }

  /**
   * The job runs on the injected scope, so cancelling that scope also cancels the timeout.
   */
  private fun scheduleBootstrapTimeoutLocked(startGeneration: Int) {
    cancelBootstrapTimeoutLocked()
    bootstrapTimeoutJob =
        coroutineScope.launch {
          delay(BOOTSTRAP_TIMEOUT_MS)
          onBootstrapTimeout(startGeneration)
        }
  }

  private fun cancelBootstrapTimeoutLocked() {
    bootstrapTimeoutJob?.cancel()
    bootstrapTimeoutJob = null
  }

  private fun onBootstrapTimeout(startGeneration: Int) {
    var listenerCallback: (() -> Unit)? = null
    var needsReset = false
    synchronized(lock) {
      // Cleared before the checks, because this job has already finished whatever the outcome.
      bootstrapTimeoutJob = null
      // No-op for a stale generation or when bootstrap already finished; a timeout that fires
      // after the stream went ACTIVE does nothing.
      if (!isCallbackLive(startGeneration) || phase !in bootstrapPhases) return
      BLog.e(
          TAG,
          "Timed out bootstrapping DWA stream channel",
      )
      // Unlike a channel error, a timeout also unbinds the channel.
      clearChannelBindingLocked(closeCallbacks = true)
      phase = Phase.IDLE
      needsReset = true
      listenerCallback = {
        listener?.onError(
            "Timed out bootstrapping DWA stream channel",
            StreamError.TIMEOUT,
        )
      }
    }
    if (needsReset) bootstrapRetry.reset()
    listenerCallback?.invoke()
  }

  /**
   * Returns null when no channel is bound. The id and generation are fixed under the lock, but the
   * send is deferred to the returned lambda, which the caller runs unlocked.
   */
  private fun prepareStartSendLocked(): (() -> Unit)? {
    val currentChannel = channel ?: return null
    phase = Phase.STARTING
    val startGeneration = generation
    val requestId = registerRequestIdLocked("start")
    return {
      sendPayloadUnlocked(
          currentChannel,
          StreamRequestPayload.newBuilder()
              .setStreamStart(StreamStartRequest.getDefaultInstance())
              .build(),
          startGeneration,
          requestId,
      )
    }
  }

  /**
   * Produces ids like "stream-start-3-<uuid>"; the random UUID keeps repeated operations in one
   * generation distinct.
   */
  private fun registerRequestIdLocked(operation: String): String {
    check(Thread.holdsLock(lock)) {
      "registerRequestIdLocked must be called under lock"
    }

    return "stream-$operation-${generation}-${UUID.randomUUID()}".also {
      outstandingRequestIds += it
    }
  }

  private fun shouldHandleResponseLocked(response: DwaApiResponse): Boolean {
    check(Thread.holdsLock(lock)) {
      "shouldHandleResponseLocked must be called under lock"
    }

    val requestMessageId = response.requestMessageId
    // Replies with an empty request id are accepted without a match.
    return requestMessageId.isEmpty() || requestMessageId in outstandingRequestIds
  }

  /**
   * Rebinds under the same startGeneration without bumping it and restarts from add-capability
   * even if phase was STARTING. The timeout is not rescheduled, so the original 15 s deadline
   * still covers reattempts.
   */
  private fun runBootstrapReattempt(startGeneration: Int) {
    // beginReattempt and endReattempt bracket the whole attempt, including the early returns,
    // through finally.
    bootstrapRetry.beginReattempt()
    try {
      val channel: DwaCapabilityChannel
      synchronized(lock) {
        if (!isCallbackLive(startGeneration)) return
        if (phase !in bootstrapPhases) return

        phase = Phase.ADDING_CAPABILITY
        channel = bindChannelLocked(startGeneration)
      }
      openAndSendAddCapabilityUnlocked(channel, startGeneration)
    } finally {
      bootstrapRetry.endReattempt()
    }
  }

  private fun isCallbackLive(callbackGeneration: Int): Boolean {
    check(Thread.holdsLock(lock)) {
      "isCallbackLive must be called under lock"
    }

    // CLOSED kills callbacks of every generation, even the current one.
    return generation == callbackGeneration && phase != Phase.CLOSED
  }

  private fun closeChannel(notifyClosed: Boolean) {
    synchronized(lock) { clearChannelBindingLocked(closeCallbacks = true) }

    // Listener notification runs after the lock is released.
    if (notifyClosed) {
      listener?.onClosed()
    }
  }

  private fun clearChannelBindingLocked(closeCallbacks: Boolean) {
    check(Thread.holdsLock(lock)) {
      "clearChannelBindingLocked must be called under lock"
    }

    if (closeCallbacks) {
      channelCallbacks?.close()
    }
    channelCallbacks = null
    outstandingRequestIds.clear()
    // onChannelChanged(null) fires only when a channel was actually bound, so repeated clears do
    // not notify again.
    if (channel != null) {
      channel = null
      onChannelChanged(null)
    }
  }

  private fun hasPendingBootstrapReattempt(sendGeneration: Int): Boolean {
    // Liveness is read under the lock; bootstrapRetry is queried after it is released.
    val canRetry = synchronized(lock) {
      isCallbackLive(sendGeneration) && phase in bootstrapPhases
    }
    return bootstrapRetry.hasPendingReattempt(canRetry)
  }

  private companion object {
    const val TAG = "DAT:STREAM:StreamEventCoordinator"
    /**
     * Measured once from start, not per step.
     */
    const val BOOTSTRAP_TIMEOUT_MS = 15_000L
  }
}
