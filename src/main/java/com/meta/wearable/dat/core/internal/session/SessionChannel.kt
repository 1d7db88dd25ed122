/*
 * Keeps one session-control channel to a linked device on remote service 7009. It opens that
 * channel under a LOW link lease, sends start, pause, resume and stop requests as typed protobuf
 * buffers, and turns replies and device-initiated messages into state updates and errors on
 * datSession. Channel, lease, reconnect bookkeeping, shared DWA channel, heartbeat registration
 * and probe job are all guarded by one lock; they are detached under it and closed after it is
 * released. If a channel is lost while the session is STARTED or PAUSED, a reconnect job reopens
 * it and replays the stored start request until a reply is accepted or reconnectTimeoutMs passes.
 * Deactivation is one-way, and requestStartSession must run first for a reconnect to have anything
 * to replay.
 */
package com.meta.wearable.dat.core.internal.session

import android.os.SystemClock
import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.proto.MessageType
import com.meta.coreux.session.proto.SessionPause
import com.meta.coreux.session.proto.SessionPauseRequest
import com.meta.coreux.session.proto.SessionPauseResponse
import com.meta.coreux.session.proto.SessionResume
import com.meta.coreux.session.proto.SessionResumeRequest
import com.meta.coreux.session.proto.SessionResumeResponse
import com.meta.coreux.session.proto.SessionStartRequest
import com.meta.coreux.session.proto.SessionStartResponse
import com.meta.coreux.session.proto.SessionStop
import com.meta.coreux.session.proto.SessionStopRequest
import com.meta.coreux.session.proto.SessionStopResponse
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The constructor parameters fix the policy for one device session: minDWAVersion is the lowest
 * DWA version a start reply may report, sdkVersion is sent in each start request and checked
 * against LOCAL_DEVELOPMENT_SDK_VERSION, and the two reconnect values bound the retry loop. The
 * callbacks let the owner react to a running session, a completed reconnect, deactivation,
 * heartbeats and message types this class does not handle.
 */
internal class SessionChannel(
    val deviceManager: DeviceManager,
    val device: DeviceIdentifier,
    val datSession: DATSession,
    private val minDWAVersion: String = VersionData.MIN_DWA_VERSION,
    private val sdkVersion: String = "1.0.1.1.0",
    val onUnsupportedMessageType: (TypedBuffer) -> Unit,
    private val onSessionRunning: () -> Unit = SessionRunningNoOp,
    private val onSessionReconnected: () -> Unit = SessionReconnectedNoOp,
    internal val onDeactivated: () -> Unit = SessionDeactivatedNoOp,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val elapsedRealtimeMs: () -> Long = ElapsedRealtimeMs,
    private val reconnectTimeoutMs: Long = SESSION_RECONNECT_TIMEOUT_MS,
    private val reconnectRetryDelayMs: Long = SESSION_RECONNECT_RETRY_DELAY_MS,
    private val onHeartbeat: ((HeartbeatEvent) -> Unit)? = null,
) {
  companion object {
    private const val TAG = "DAT:CORE:SessionChannel"

    // sdkVersion of local development builds; compatibility warnings are skipped for it
    const val LOCAL_DEVELOPMENT_SDK_VERSION: String = "111111.111111.111111.111111.11111"

    /**
     * These three values set the reconnect timing: a 30 s overall window, 500 ms between failed
     * attempts and a 5 s wait for each restore handshake. For example, if every attempt fails at
     * once, about 60 attempts fit in the window.
     */
    private const val SESSION_RECONNECT_TIMEOUT_MS = 30_000L
    private const val SESSION_RECONNECT_RETRY_DELAY_MS = 500L
    private const val SESSION_RECONNECT_HANDSHAKE_TIMEOUT_MS = 5_000L

    // DWA readiness probe timing.
    private const val DWA_PROBE_STARTUP_WINDOW_MS = 15_000L
    private const val DWA_PROBE_INITIAL_DELAY_MS = 1_000L
    private const val DWA_PROBE_RETRY_DELAY_MS = 1_000L
    /**
     * Limits how long one attemptDwaReadinessProbe call waits for a reply after its capability
     * query has been sent.
     */
    private const val DWA_PROBE_ATTEMPT_TIMEOUT_MS = 1_000L

    // Service id of the remote session channel
    internal const val REMOTE_SESSION_SERVICE = 7009

    // Prefix of the DWA package name
    private const val DWA_PACKAGE_PREFIX = "com.dat.app_"

    /**
     * Returns null in dev mode or when metaAppId is null or empty; otherwise it adds the prefix,
     * so "123" becomes "com.dat.app_123". requestStartSession sets the package name only when this
     * returns non-null.
     */
    internal fun resolveDwaPackageName(metaAppId: String?, isDevMode: Boolean): String? {
      if (isDevMode) {
        return null
      }
      if (metaAppId.isNullOrEmpty()) {
        return null
      }
      return "$DWA_PACKAGE_PREFIX$metaAppId"
    }

    /**
     * Compares versions numerically, part by part, and pads the shorter one with zeros. So "1.2"
     * against "1.2.0" is sufficient, and "1.10" beats "1.9" because 10 > 9, where a string compare
     * would say the opposite. If either string fails to parse, the result is false; for example
     * "1.2-beta" or "" fails.
     */
    internal fun isDwaVersionSufficient(dwaVersion: String, minVersion: String): Boolean {
      val dwaParsed = parseVersion(dwaVersion)
      val minParsed = parseVersion(minVersion)
      if (dwaParsed == null || minParsed == null) {
        return false
      }
      val maxLen = maxOf(dwaParsed.size, minParsed.size)
      for (i in 0 until maxLen) {
        val dwaVal = if (i < dwaParsed.size) dwaParsed[i] else 0
        val minVal = if (i < minParsed.size) minParsed[i] else 0
        if (dwaVal != minVal) {
          return dwaVal > minVal
        }
      }
      return true
    }

    /**
     * Returns null as soon as any dot-separated part is not an Int. This includes empty parts, so
     * "1..2" or a trailing dot makes the whole version invalid.
     */
    private fun parseVersion(s: String): List<Int>? {
      val parts = s.split(".")
      val result = mutableListOf<Int>()
      val iter = parts.iterator()
      while (iter.hasNext()) {
        val part = iter.next()
        val num = part.toIntOrNull() ?: return null
        result.add(num)
      }
      return result
    }
  }

  // private lock to make the class thread safe
  private val lock = Any()

  // store LOW link lease (separate from capability leases)
  private var sessionLinkLease: Subscription? = null

  // thread safe bool
  private var isActive: Boolean = true
  /**
   * Set only by requestStopSession and never cleared in this class. Once set, beginReconnect,
   * scheduleReconnect and the reconnect loop all refuse to restore the channel.
   */
  private var stopRequested: Boolean = false
  /**
   * True from beginReconnect until finishReconnect or tryDeactivate. requestStopSession reads it
   * to choose a local stop over sending a stop request.
   */
  private var isReconnecting: Boolean = false
  /**
   * This field and the next one identify the restore handshake in flight: the channel it runs on
   * and the deferred that handleReconnectStartResponse completes. A START_RESPONSE on that channel
   * is routed to the handshake instead of the normal start handling.
   */
  private var reconnectStartChannel: LocalChannel? = null
  private var reconnectStartSignal: CompletableDeferred<Boolean>? = null
  /**
   * At most one reconnect job is tracked. scheduleReconnect does nothing while this job is still
   * incomplete.
   */
  private var reconnectJob: Job? = null

  // channel related var
  private var channel: LocalChannel? = null

  // shared DWA capability channel.
  private var sharedDwaChannel: DwaCapabilityChannel? = null

  // heartbeat routing registration on the shared DWA channel
  private var heartbeatRegistration: Closeable? = null

  /**
   * Serialized form of the last start request. tryReconnectSession replays it on a new channel; it
   * is null until requestStartSession runs and is cleared on deactivation.
   */
  private var startRequestBytes: ByteArray? = null
  /**
   * Replaced each time startDwaReadinessProbe runs, and cancelled by beginReconnect so a probe
   * does not outlive its channel.
   */
  private var dwaProbeJob: Job? = null
  /**
   * The SupervisorJob keeps one failed child from cancelling its siblings. tryDeactivate cancels
   * the whole scope, which stops the reconnect and probe jobs.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  /**
   * Checks the lease under the lock, creates a new one outside the lock, then installs it only if
   * the channel is still active and no lease appeared in between; otherwise the new lease is
   * disposed. If two callers race, the first installs its lease and the second disposes its own
   * but still returns true.
   */
  private fun acquireSessionLinkLease(linkedDevice: LinkedDevice, caller: String): Boolean {
    synchronized(lock) {
      if (!isActive) {
        return false
      }
      if (sessionLinkLease != null) {
        return true
      }
    }

    val newSessionLinkLease =
        LeaseAuditTracker.trackedCreateLinkLease(
            linkedDevice,
            targetState = 0,
            attribution = 1,
            caller = caller,
            leaseStateCallback = SessionLinkLeaseLogger,
        )

    val accepted =
        synchronized(lock) {
          if (!isActive || sessionLinkLease != null) {
            false
          } else {
            sessionLinkLease = newSessionLinkLease
            true
          }
        }
    if (!accepted) {
      newSessionLinkLease.dispose()
    }
    // The result is re-read under the lock. It reports whether any lease is held while active, not
    // whether this call's lease won.
    return synchronized(lock) { isActive && sessionLinkLease != null }
  }

  /**
   * Starts one reconnect job unless the channel is inactive, a stop was requested or a job is
   * still running. The job is started only after the lock is released.
   */
  private fun scheduleReconnect() {
    lateinit var job: Job
    synchronized(lock) {
      if (!isActive || stopRequested) {
        return
      }
      val existingJob = reconnectJob
      if (existingJob != null && !existingJob.isCompleted) {
        return
      }
      job =
          coroutineScope.launch(start = CoroutineStart.LAZY) {
            val reconnectedState = awaitReconnect()
            // If tryDeactivate, requestStopSession or a newer schedule cleared or replaced
            // reconnectJob, this job no longer owns the reconnect and exits without acting.
            // Clearing the field lets a later scheduleReconnect start fresh.
            val ownsReconnect =
                synchronized(lock) {
                  if (reconnectJob !== job) {
                    false
                  } else {
                    reconnectJob = null
                    true
                  }
                }
            if (!ownsReconnect) {
              return@launch
            }
            // Null means either a timeout or that reconnecting was no longer allowed. Only a
            // timeout while reconnecting is still allowed leads to deactivation and an error.
            if (reconnectedState == null) {
              if (isReconnectAllowed()) {
                handleReconnectTimeout()
              }
              return@launch
            }

            BLog.i(TAG, "Session channel reconnected for device $device")
            // STARTED restarts the readiness probe and passes onSessionReconnected as its onReady.
            // PAUSED sends the pause request again over the new channel. Any other state needs no
            // follow-up.
            when (reconnectedState) {
              DeviceSessionState.STARTED ->
                  startDwaReadinessProbe(datSession.id, onSessionReconnected)
              DeviceSessionState.PAUSED -> requestPauseSession(SessionId(datSession.id))
              else -> Unit
            }
          }
      reconnectJob = job
    }
    job.start()
  }

  /**
   * Each pass checks eligibility, secures a lease, requires LinkState.CONNECTED and then tries the
   * restore handshake. A failed pass waits reconnectRetryDelayMs. The result is the session state
   * after success, or null when the timeout passes or reconnecting stops being allowed.
   */
  private suspend fun awaitReconnect(): DeviceSessionState? =
      withTimeoutOrNull(reconnectTimeoutMs) {
        while (true) {
          if (!isReconnectAllowed()) {
            return@withTimeoutOrNull null
          }
          try {
            val linkLeaseHeld = ensureReconnectLease()
            val linkConnected =
                linkLeaseHeld &&
                    deviceManager.getOrCreateDeviceInfo(device).value.linkState ==
                        LinkState.CONNECTED
            if (linkConnected && tryReconnectSession()) {
              // Null here means the channel was deactivated, stopped or dropped after the
              // handshake. The loop goes on, and its next eligibility check ends it.
              finishReconnect()?.let {
                return@withTimeoutOrNull it
              }
            }
          } catch (error: CancellationException) {
            throw error
          } catch (error: Exception) {
            BLog.w(TAG, "Session reconnect attempt failed; retrying", error)
          }
          delay(reconnectRetryDelayMs)
        }
        // Never reached; the loop only leaves through the returns above.
        null
      }

  /**
   * Opens a fresh channel through getChannel, registers a restore signal for it, sends the stored
   * start request and waits up to 5 s for handleReconnectStartResponse. Returns true only for an
   * accepted reply. On any failure the channel is discarded, so the next pass opens a new one.
   */
  private suspend fun tryReconnectSession(): Boolean {
    val readyChannel =
        try {
          getChannel()
        } catch (error: CancellationException) {
          throw error
        } catch (error: Exception) {
          BLog.w(TAG, "Session channel reconnect failed; retrying", error)
          return false
        }
            ?: return false

    val startResponse = CompletableDeferred<Boolean>()
    val request =
        synchronized(lock) {
          val bytes = startRequestBytes
          // The signal is registered only if the channel opened here is still current and start
          // bytes exist. Without start bytes there is no request to replay.
          if (!isActive || stopRequested || channel !== readyChannel || bytes == null) {
            null
          } else {
            reconnectStartChannel = readyChannel
            reconnectStartSignal = startResponse
            bytes
          }
        }
            ?: run {
              // A channel that cannot carry the handshake is dropped at once rather than left as
              // the current channel.
              discardReconnectChannel(readyChannel)
              return false
            }

    try {
      // Sends a copy, so the buffer given to send is separate from startRequestBytes, which later
      // attempts replay.
      readyChannel.send(
          TypedBuffer(
              type = MessageType.SESSION_START_REQUEST.ordinal,
              bytes = request.copyOf(),
          )
      )
    } catch (error: CancellationException) {
      throw error
    } catch (error: Exception) {
      BLog.w(TAG, "Failed to restore remote session; retrying", error)
      clearReconnectStart(readyChannel, startResponse)
      discardReconnectChannel(readyChannel)
      return false
    }

    val restored =
        try {
          // Both a timeout (null) and a rejection (false) count as not restored.
          withTimeoutOrNull(SESSION_RECONNECT_HANDSHAKE_TIMEOUT_MS) { awaitReconnectRestored(startResponse) } ==
              true
        } catch (error: CancellationException) {
          // On cancellation the half-restored channel is discarded before rethrowing, so it does
          // not stay as the current channel.
          discardReconnectChannel(readyChannel)
          throw error
        } finally {
          // Clears the pair only if it still belongs to this attempt. The identity check in
          // clearReconnectStart protects a newer handshake.
          clearReconnectStart(readyChannel, startResponse)
        }
    if (!restored) {
      discardReconnectChannel(readyChannel)
    }
    return restored
  }

  /**
   * Under the lock, ends the reconnecting phase and returns the session state the caller should
   * restore. Returns null if the channel was stopped, deactivated or dropped after the handshake.
   */
  private fun finishReconnect(): DeviceSessionState? =
      synchronized(lock) {
        if (!isActive || stopRequested || channel == null) {
          null
        } else {
          isReconnecting = false
          datSession.state.value
        }
      }

  // cleanly shuts down the channel and cancels any pending operations
  internal fun deactivate() {
    // onDeactivated runs only for the call that actually performed the deactivation, so it fires
    // at most once per instance.
    if (tryDeactivate()) {
      onDeactivated()
    }
  }

  /**
   * When expectedChannel is given, deactivation happens only if that channel is still current, so
   * callbacks from stale channels cannot end a newer one. Returns true for exactly one caller,
   * because isActive never becomes true again.
   */
  private fun tryDeactivate(expectedChannel: LocalChannel? = null): Boolean {
    var channelToClose: LocalChannel? = null
    var lease: Subscription? = null
    var reconnectStart: CompletableDeferred<Boolean>? = null
    var registration: Closeable? = null
    var dwaChan: DwaCapabilityChannel? = null
    synchronized(lock) {
      if (!isActive) {
        return false
      }
      if (expectedChannel != null && channel !== expectedChannel) {
        return false
      }
      // isActive is flipped first, inside the lock, so concurrent getChannel and request calls see
      // the inactive state and return early.
      isActive = false
      coroutineScope.cancel()
      dwaProbeJob = null
      reconnectJob = null
      // The pending restore signal is taken so it can be completed with false below, which lets a
      // waiting handshake see failure.
      reconnectStart = reconnectStartSignal
      reconnectStartSignal = null
      reconnectStartChannel = null
      isReconnecting = false
      startRequestBytes = null
      channelToClose = channel
      channel = null
      registration = heartbeatRegistration
      heartbeatRegistration = null
      dwaChan = sharedDwaChannel
      sharedDwaChannel = null
      lease = sessionLinkLease
      sessionLinkLease = null
    }

    // Release resources outside the lock
    channelToClose?.close()
    reconnectStart?.complete(false)
    registration?.close()
    dwaChan?.close()

    // Release LOW link lease
    lease?.dispose()

    return true
  }

  /**
   * Deactivates only if sourceChannel is still current, and returns false otherwise. Unlike
   * deactivate, it does not call onDeactivated.
   */
  internal fun tryDeactivateCurrentChannel(sourceChannel: LocalChannel): Boolean {
    return tryDeactivate(sourceChannel)
  }

  internal fun checkActive(): Boolean {
    synchronized(lock) {
      return isActive
    }
  }

  // returns the current channel, opening one if needed
  internal fun getChannel(): LocalChannel? {
    // The fast path returns the existing channel. Otherwise the method finds the linked device,
    // acquires a lease and opens a new channel on REMOTE_SESSION_SERVICE. Returns null when
    // inactive, when no linked device is found or when no lease can be held.
    synchronized(lock) {
      if (!isActive) {
        return null
      }
      channel?.let {
        return it
      }
    }

    val linked = deviceManager.getLinkedDevice(device)
    if (linked == null) {
      val errorMsg = "Could not get linked device for device $device"
      BLog.e(TAG, errorMsg)
      logSessionError(
          deviceIdentifier = device,
          sessionId = datSession.id,
          sessionType = datSession.state.value,
          error =
              DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                  .withInternalError(errorMsg),
          firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
          startInitiationType = datSession.state.value,
          dwaVersionName = datSession.dwaVersionName.value,
          dwaVersionCode = datSession.dwaVersionCode.value,
      )
      return null
    }

    if (!acquireSessionLinkLease(linked, "SessionChannel.sessionLow")) {
      return null
    }

    val openedChannel =
        try {
          // Each callback captures the channel it was registered on. That lets the handlers tell
          // the current channel from a replaced one.
          checkNotNull(linked.connection) { "No connection for device $device" }
              .openChannel(REMOTE_SESSION_SERVICE).also { channel ->
            channel.setOnReceived { buffer ->
              this@SessionChannel.handleLocalChannelReceived(channel, buffer)
            }
            channel.setOnError { error ->
              this@SessionChannel.handleLocalChannelError(channel, error)
            }
            channel.setOnClosed { this@SessionChannel.handleLocalChannelClosed(channel) }
          }
        } catch (error: Exception) {
          // If opening the channel fails, the current session lease is cleared and disposed, and
          // the exception is rethrown to the caller.
          synchronized(lock) {
              val lease = sessionLinkLease
              sessionLinkLease = null
              lease
            }
            ?.dispose()
          throw error
        }

    // Resolves a race with other openers. If the channel was deactivated meanwhile, the new
    // channel is closed and null is returned. If another thread already installed a channel, that
    // one is returned and the new one is closed.
    var duplicateChannel: LocalChannel? = null
    val selectedChannel =
        synchronized(lock) {
          if (!isActive) {
            duplicateChannel = openedChannel
            null
          } else {
            channel?.also { duplicateChannel = openedChannel }
                ?: openedChannel.also { channel = it }
          }
        }
    duplicateChannel?.close()
    return selectedChannel
  }

  /**
   * Dispatches on buffer.type, compared against the MessageType ordinals. Buffers from a channel
   * that is no longer current are dropped. During a reconnect the new channel is already current,
   * because getChannel installed it.
   */
  private fun handleLocalChannelReceived(sourceChannel: LocalChannel, buffer: TypedBuffer) {
    if (!isCurrentChannel(sourceChannel)) {
      BLog.d(TAG, "Ignoring buffer ${buffer.type} from inactive channel")
      return
    }
    // If a restore handshake is pending on this channel, the reply goes to that handshake and none
    // of the normal start handling below runs.
    if (buffer.type == MessageType.SESSION_START_RESPONSE.ordinal) {
      val response = SessionStartResponse.parseFrom(buffer.bytes)
      val reconnectSignal = reconnectStartSignal(sourceChannel)
      if (reconnectSignal != null) {
        handleReconnectStartResponse(response, reconnectSignal)
        return
      }
      when (response.status) {
        SessionStartResponse.Status.SUCCESS -> {
          // A DWA_LAUNCH_FAILED status under SUCCESS is only logged and reported for analytics.
          // The session still starts if the version check passes.
          val launchFailureReason =
              when (response.dwaLaunchStatus) {
                SessionStartResponse.DwaLaunchStatus.DWA_LAUNCH_FAILED ->
                    "DAM requested but launch failed on glasses \u2014 reason=DWA_LAUNCH_FAILED"
                else -> null
              }
          launchFailureReason?.let { reason ->
            BLog.e(TAG, reason)
            logSessionError(
                deviceIdentifier = device,
                sessionId = datSession.id,
                sessionType = datSession.state.value,
                error =
                    DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                        .withInternalError(reason),
                firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
                startInitiationType = datSession.state.value,
                dwaVersionName = response.dwaVersionName.takeIf { it.isNotEmpty() },
                dwaVersionCode = response.dwaVersionCode.takeIf { it != 0L },
            )
          }
          // A missing version is treated like an insufficient one: the channel is deactivated, the
          // update-required error is reported and the session goes to STOPPED.
          if (response.dwaVersionName.isNotEmpty()) {
            datSession.onDwaVersionReceived(response.dwaVersionName, response.dwaVersionCode)
            // For example, with minDWAVersion "1.5" a reply of "1.4.9" fails because 4 < 5, so the
            // channel is deactivated, the update-required error is reported and the session is
            // moved to STOPPED.
            if (!isDwaVersionSufficient(response.dwaVersionName, minDWAVersion)) {
              BLog.e(
                  TAG,
                  "DWA version ${response.dwaVersionName} is below minimum $minDWAVersion",
              )
              deactivate()
              datSession.processError(
                  SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED
              )
              datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
              return
            }
            // On success the order is: state STARTED, then any compatibility warning, then
            // onSessionRunning, then the readiness probe, which runs with the default onReady.
            datSession.onStateUpdate(response.sessionId, DeviceSessionState.STARTED)
            emitDwaCompatibilityWarning(response)
            onSessionRunning()
            startDwaReadinessProbe(response.sessionId)
          } else {
            // DWA did not report its version; treat as terminal.
            BLog.e(TAG, "DAM session started but DWA did not report its version")
            deactivate()
            datSession.processError(
                SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED
            )
            datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
          }
        }
        // Each start error follows the same order: deactivate the channel, report the error, then
        // move the session to STOPPED.
        SessionStartResponse.Status.ERROR_UNAUTHORIZED -> {
          deactivate()
          datSession.processError(SessionError.START_ERROR_UNAUTHORIZED)
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
        }
        SessionStartResponse.Status.ERROR_DEVICE_UNAVAILABLE -> {
          deactivate()
          // Under ERROR_DEVICE_UNAVAILABLE, a DWA launch failure maps to the update-required error
          // instead of the device-unavailable one.
          val startError =
              when (response.dwaLaunchStatus) {
                SessionStartResponse.DwaLaunchStatus.DWA_LAUNCH_FAILED ->
                    SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED
                else -> SessionError.START_ERROR_DEVICE_UNAVAILABLE
              }
          datSession.processError(startError)
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
        }
        SessionStartResponse.Status.ERROR_INSUFFICIENT_SDK_VERSION -> {
          deactivate()
          datSession.processError(SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION)
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
        }
        else -> {
          deactivate()
          datSession.processError(SessionError.START_ERROR_GENERIC)
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
        }
      }
    } else if (buffer.type == MessageType.SESSION_STOP_RESPONSE.ordinal) {
      val response = SessionStopResponse.parseFrom(buffer.bytes)
      when (response.status) {
        // On a successful stop the state becomes STOPPED first, and the channel is deactivated
        // afterwards.
        SessionStopResponse.Status.SUCCESS -> {
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
          deactivate()
        }
        // The error is reported only for the current session id. The STOPPED update is passed on
        // with the reply's session id in either case.
        SessionStopResponse.Status.ERROR_REQUESTED_SESSION_NOT_AVAILABLE -> {
          if (response.sessionId == datSession.id) {
            datSession.processError(SessionError.STOP_ERROR_SESSION_UNAVAILABLE)
          } else {
            BLog.d(TAG, "Ignoring stale STOP_RESPONSE error for session ${response.sessionId}")
          }
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
        }
        // An unrecognized status reports an error for the current session only. It changes no
        // state and leaves the channel active.
        SessionStopResponse.Status.UNRECOGNIZED -> {
          if (response.sessionId == datSession.id) {
            datSession.processError(SessionError.STOP_ERROR_GENERIC)
          } else {
            BLog.d(TAG, "Ignoring stale STOP_RESPONSE error for session ${response.sessionId}")
          }
        }
        else -> Unit
      }
    } else if (buffer.type == MessageType.SESSION_PAUSE_RESPONSE.ordinal) {
      val response = SessionPauseResponse.parseFrom(buffer.bytes)
      // Ignore replies for a session other than the current one.
      if (response.sessionId != datSession.id) {
        BLog.d(TAG, "Ignoring stale PAUSE_RESPONSE for session ${response.sessionId}")
        return
      }
      // Invalid-state and generic failures go through emitError, while an unavailable session goes
      // through processError. The state changes only on SUCCESS.
      when (response.status) {
        SessionPauseResponse.Status.SUCCESS -> {
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.PAUSED)
        }
        SessionPauseResponse.Status.ERROR_INVALID_SESSION_STATE ->
            datSession.emitError(SessionError.PAUSE_ERROR_INVALID_STATE)
        SessionPauseResponse.Status.ERROR_REQUESTED_SESSION_NOT_AVAILABLE -> {
          datSession.processError(SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE)
        }
        else -> {
          datSession.emitError(SessionError.PAUSE_ERROR_GENERIC)
        }
      }
    } else if (buffer.type == MessageType.SESSION_RESUME_RESPONSE.ordinal) {
      val response = SessionResumeResponse.parseFrom(buffer.bytes)
      // Ignore replies for a session other than the current one.
      if (response.sessionId != datSession.id) {
        BLog.d(TAG, "Ignoring stale RESUME_RESPONSE for session ${response.sessionId}")
        return
      }
      when (response.status) {
        SessionResumeResponse.Status.SUCCESS ->
            datSession.onStateUpdate(response.sessionId, DeviceSessionState.STARTED)
        SessionResumeResponse.Status.ERROR_INVALID_SESSION_STATE ->
            datSession.emitError(SessionError.RESUME_ERROR_INVALID_STATE)
        SessionResumeResponse.Status.ERROR_REQUESTED_SESSION_NOT_AVAILABLE ->
            datSession.processError(SessionError.RESUME_ERROR_SESSION_UNAVAILABLE)
        else -> datSession.emitError(SessionError.RESUME_ERROR_GENERIC)
      }
    } else if (buffer.type == MessageType.SESSION_PAUSE.ordinal) {
      val message = SessionPause.parseFrom(buffer.bytes)
      if (message.sessionId != datSession.id) {
        BLog.d(TAG, "Ignoring stale SESSION_PAUSE for session ${message.sessionId}")
      } else {
        datSession.onStateUpdate(message.sessionId, DeviceSessionState.PAUSED)
      }
    } else if (buffer.type == MessageType.SESSION_RESUME.ordinal) {
      val message = SessionResume.parseFrom(buffer.bytes)
      if (message.sessionId != datSession.id) {
        BLog.d(TAG, "Ignoring stale SESSION_RESUME for session ${message.sessionId}")
      } else {
        datSession.onStateUpdate(message.sessionId, DeviceSessionState.STARTED)
      }
    } else if (buffer.type == MessageType.SESSION_STOP.ordinal) {
      val message = SessionStop.parseFrom(buffer.bytes)
      if (message.sessionId != datSession.id) {
        BLog.d(TAG, "Ignoring stale SESSION_STOP for session ${message.sessionId}")
      } else {
        // Unsolicited stop from the glasses: deactivate the channel, then move the session
        // to STOPPED.
        BLog.i(TAG, "Received unsolicited SESSION_STOP for session ${message.sessionId}")
        deactivate()
        datSession.processError(SessionError.STOP_ERROR_SESSION_UNAVAILABLE)
        datSession.onStateUpdate(message.sessionId, DeviceSessionState.STOPPED)
      }
    } else {
      onUnsupportedMessageType(buffer)
    }
  }

  /**
   * A ServiceLost or ServiceNotFound error on an eligible channel turns into a reconnect. Any
   * other error on the current channel deactivates it, logs the error for analytics and, unless
   * the session is already STOPPED, reports START_ERROR_GENERIC.
   */
  private fun handleLocalChannelError(sourceChannel: LocalChannel, error: ProtocolException) {
    BLog.e(TAG, "onError: Received error ${error.error}: ${error.message}")
    // closeChannel is true because an error leaves the channel open. In the onClosed path the
    // channel is already closed.
    if (isRecoverableTransportError(error) && beginReconnect(sourceChannel, closeChannel = true)) {
      BLog.i(TAG, "onError: Recoverable transport error; waiting for device reconnect")
      return
    }
    if (!isCurrentChannel(sourceChannel)) {
      BLog.d(TAG, "onError: Ignoring stale channel callback")
      return
    }
    // Another thread may deactivate between the currency check and this call. In that case this
    // call returns false and nothing is reported twice.
    if (!tryDeactivate()) {
      BLog.d(TAG, "onError: Ignoring - channel already deactivated")
      return
    }
    onDeactivated()
    logSessionError(
        deviceIdentifier = device,
        sessionId = datSession.id,
        sessionType = datSession.state.value,
        error =
            DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                .withInternalError("Channel error: ${error.message}"),
        firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
        startInitiationType = datSession.state.value,
        dwaVersionName = datSession.dwaVersionName.value,
        dwaVersionCode = datSession.dwaVersionCode.value,
    )
    if (datSession.state.value != DeviceSessionState.STOPPED) {
      BLog.e(TAG, "onError: Stopping DAT Session")
      datSession.processError(SessionError.START_ERROR_GENERIC)
    }
  }

  /**
   * A close of any cause starts a reconnect when the session is eligible. Otherwise it deactivates
   * and reports an error, like the error path but without the analytics log.
   */
  private fun handleLocalChannelClosed(sourceChannel: LocalChannel) {
    BLog.i(TAG, "onClosed: Channel closed")
    if (beginReconnect(sourceChannel, closeChannel = false)) {
      return
    }
    if (!isCurrentChannel(sourceChannel)) {
      BLog.d(TAG, "onClosed: Ignoring stale channel callback")
      return
    }
    if (!tryDeactivate()) {
      BLog.d(TAG, "onClosed: Ignoring - channel already deactivated")
      return
    }
    onDeactivated()
    if (datSession.state.value != DeviceSessionState.STOPPED) {
      BLog.i(TAG, "onClosed: Stopping DAT Session")
      datSession.processError(SessionError.START_ERROR_GENERIC)
    }
  }

  private fun isCurrentChannel(sourceChannel: LocalChannel): Boolean {
    synchronized(lock) {
      return isActive && channel === sourceChannel
    }
  }

  /**
   * Eligible only when active, no stop is requested, sourceChannel is current and the session is
   * STARTED or PAUSED. The method detaches the channel, probe, heartbeat registration, shared DWA
   * channel and lease, so the reconnect starts from nothing and ensureReconnectLease acquires a
   * fresh lease.
   */
  private fun beginReconnect(sourceChannel: LocalChannel, closeChannel: Boolean): Boolean {
    var reconnectStart: CompletableDeferred<Boolean>? = null
    var registration: Closeable? = null
    var dwaChan: DwaCapabilityChannel? = null
    var lease: Subscription? = null
    val canReconnect =
        synchronized(lock) {
          if (
              !isActive ||
                  stopRequested ||
                  channel !== sourceChannel ||
                  (datSession.state.value != DeviceSessionState.STARTED &&
                      datSession.state.value != DeviceSessionState.PAUSED)
          ) {
            false
          } else {
            isReconnecting = true
            channel = null
            dwaProbeJob?.cancel()
            dwaProbeJob = null
            registration = heartbeatRegistration
            heartbeatRegistration = null
            dwaChan = sharedDwaChannel
            sharedDwaChannel = null
            // Only a restore signal tied to sourceChannel is taken. A handshake pending on a
            // different channel is left alone.
            if (reconnectStartChannel === sourceChannel) {
              reconnectStart = reconnectStartSignal
              reconnectStartSignal = null
              reconnectStartChannel = null
            }
            lease = sessionLinkLease
            sessionLinkLease = null
            true
          }
        }
    if (!canReconnect) {
      return false
    }

    // Completing with false wakes a handshake that was waiting on the lost channel, so
    // tryReconnectSession can discard it and retry.
    reconnectStart?.complete(false)
    registration?.close()
    dwaChan?.close()
    lease?.dispose()
    try {
      if (closeChannel) {
        try {
          sourceChannel.close()
        } catch (error: Exception) {
          BLog.w(TAG, "Failed to close lost session channel", error)
        }
      }
    } finally {
      // Always schedule the reconnect, even if closing the channel failed.
      scheduleReconnect()
    }
    return true
  }

  /**
   * A reply restores the session only if it has status SUCCESS, no DWA launch failure, a non-empty
   * version and a version that passes isDwaVersionSufficient. A rejected reply does not deactivate
   * anything; the reconnect loop retries until its timeout.
   */
  private fun handleReconnectStartResponse(
      response: SessionStartResponse,
      reconnectSignal: CompletableDeferred<Boolean>,
  ) {
    if (response.sessionId != datSession.id) {
      BLog.w(TAG, "Ignoring reconnect response for stale session ${response.sessionId}")
      reconnectSignal.complete(false)
      return
    }
    val accepted =
        response.status == SessionStartResponse.Status.SUCCESS &&
            response.dwaLaunchStatus !=
                SessionStartResponse.DwaLaunchStatus.DWA_LAUNCH_FAILED &&
            response.dwaVersionName.isNotEmpty() &&
            isDwaVersionSufficient(response.dwaVersionName, minDWAVersion)
    if (accepted) {
      // complete returns false if the signal was already completed, for example with false by
      // beginReconnect or tryDeactivate. The version is then not recorded.
      if (!reconnectSignal.complete(true)) {
        BLog.d(TAG, "Ignoring stale reconnect response for session ${response.sessionId}")
        return
      }
      datSession.onDwaVersionReceived(response.dwaVersionName, response.dwaVersionCode)
      emitDwaCompatibilityWarning(response)
    } else {
      BLog.w(
          TAG,
          "Remote session restore rejected: status=${response.status}, " +
              "dwaLaunchStatus=${response.dwaLaunchStatus}, dwaVersion=${response.dwaVersionName}",
      )
      reconnectSignal.complete(false)
    }
  }

  /**
   * Uses the same eligibility rule as beginReconnect without the channel identity check. The
   * reconnect loop calls it before each attempt and again when it times out.
   */
  private fun isReconnectAllowed(): Boolean =
      synchronized(lock) {
        isActive &&
            !stopRequested &&
            (datSession.state.value == DeviceSessionState.STARTED ||
                datSession.state.value == DeviceSessionState.PAUSED)
      }

  /**
   * Returns true at once if a lease is already held. Otherwise it acquires one. A failure other
   * than cancellation is logged and returns false, so the loop tries again on its next pass.
   */
  private fun ensureReconnectLease(): Boolean {
    synchronized(lock) {
      if (!isActive || stopRequested) {
        return false
      }
      if (sessionLinkLease != null) {
        return true
      }
    }
    val linked = deviceManager.getLinkedDevice(device) ?: return false
    return try {
      acquireSessionLinkLease(linked, "SessionChannel.sessionReconnect").also { acquired ->
        if (acquired) {
          BLog.i(TAG, "Session reconnect LOW link lease acquired for device $device")
        }
      }
    } catch (error: CancellationException) {
      throw error
    } catch (error: Exception) {
      BLog.w(TAG, "Failed to acquire session reconnect lease; retrying", error)
      false
    }
  }

  // Emits a non-terminal warning when DWA reports OUT_OF_STU_RANGE compatibility; skipped
  // for local development builds.
  private fun emitDwaCompatibilityWarning(response: SessionStartResponse) {
    if (response.dwaCompatibilityStatus !=
        SessionStartResponse.DwaCompatibilityStatus.DWA_COMPATIBILITY_OUT_OF_STU_RANGE) {
      return
    }
    if (sdkVersion == LOCAL_DEVELOPMENT_SDK_VERSION) {
      return
    }
    BLog.w(
        TAG,
        "DWA compatibility OUT_OF_STU_RANGE for session ${response.sessionId} " +
            "(sdkVersion=$sdkVersion, reason=DWA version outside recommended compatibility " +
            "(STU) range for this SDK, dwaVersion=${response.dwaVersionName}); " +
            "emitting non-terminal warning, session stays STARTED",
    )
    datSession.emitError(SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE)
  }

  /**
   * Only the caller that wins tryDeactivate continues. onDeactivated always runs for that caller,
   * but the error is logged and reported only if the session is not yet STOPPED.
   */
  private fun handleReconnectTimeout() {
    if (!tryDeactivate()) {
      return
    }
    BLog.e(TAG, "Session reconnect timed out after ${reconnectTimeoutMs}ms for device $device")
    onDeactivated()
    if (datSession.state.value == DeviceSessionState.STOPPED) {
      return
    }
    logSessionError(
        deviceIdentifier = device,
        sessionId = datSession.id,
        sessionType = datSession.state.value,
        error =
            DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                .withInternalError("Session reconnect timed out after ${reconnectTimeoutMs}ms"),
        firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
        startInitiationType = datSession.state.value,
        dwaVersionName = datSession.dwaVersionName.value,
        dwaVersionCode = datSession.dwaVersionCode.value,
    )
    datSession.processError(SessionError.START_ERROR_GENERIC)
  }

  /**
   * Clears and closes sourceChannel only while it is still the current channel. A channel that has
   * already been replaced is left untouched here. A failure to close is only logged.
   */
  private fun discardReconnectChannel(sourceChannel: LocalChannel) {
    synchronized(lock) {
      if (channel !== sourceChannel) {
        return
      }
      channel = null
    }
    try {
      sourceChannel.close()
    } catch (error: Exception) {
      BLog.w(TAG, "Failed to close rejected reconnect channel", error)
    }
  }

  /**
   * Returns the pending restore signal only when it belongs to sourceChannel, and null otherwise.
   */
  private fun reconnectStartSignal(sourceChannel: LocalChannel): CompletableDeferred<Boolean>? =
      synchronized(lock) {
        reconnectStartSignal.takeIf { reconnectStartChannel === sourceChannel }
      }

  /**
   * Both identities must match, so finishing an old handshake cannot wipe out the signal of a
   * newer one.
   */
  private fun clearReconnectStart(
      sourceChannel: LocalChannel,
      signal: CompletableDeferred<Boolean>,
  ) {
    synchronized(lock) {
      if (reconnectStartChannel === sourceChannel && reconnectStartSignal === signal) {
        reconnectStartChannel = null
        reconnectStartSignal = null
      }
    }
  }

  /**
   * Does not check isActive. A second call finds no lease and does nothing, and the log line is
   * written only when a lease was actually disposed.
   */
  internal fun releaseSessionLinkLease() {
    val lease =
        synchronized(lock) {
          val currentLease = sessionLinkLease
          sessionLinkLease = null
          currentLease
        }
    lease?.dispose()
    if (lease != null) {
      BLog.i(TAG, "Session LOW link lease released (capability will manage its own lease)")
    }
  }

  /**
   * The checks under the lock exist only to log and skip early. acquireSessionLinkLease also
   * returns true if another path installed a lease in the meantime.
   */
  internal fun reacquireSessionLinkLease() {
    synchronized(lock) {
      if (!isActive) {
        BLog.d(TAG, "Cannot reacquire lease - channel deactivated")
        return
      }
      if (sessionLinkLease != null) {
        BLog.d(TAG, "Session LOW link lease already held, skipping reacquire")
        return
      }
    }
    val linked = deviceManager.getLinkedDevice(device)
    if (linked == null) {
      BLog.e(TAG, "Could not get linked device for lease reacquire")
      return
    }
    if (acquireSessionLinkLease(linked, "SessionChannel.sessionLow.reacquired")) {
      BLog.i(TAG, "Session LOW link lease reacquired for device $device")
    } else {
      BLog.d(TAG, "Cannot reacquire lease - channel deactivated")
    }
  }

  // send request to pause active dat session on glasses.
  internal fun requestPauseSession(sessionId: SessionId) {
    // getChannel may open a new channel. A null result returns silently, and only a
    // ProtocolException from the send is caught and logged.
    if (!checkActive()) {
      BLog.i(TAG, "Skipping pause request - channel already deactivated")
      return
    }
    BLog.i(TAG, "Pausing session for device $device")
    try {
      val ch = getChannel() ?: return
      val request = SessionPauseRequest.newBuilder().setSessionId(sessionId.value).build()
      val requestBytes = request.toByteArray()

      ch.send(
          TypedBuffer(
              type = MessageType.SESSION_PAUSE_REQUEST.ordinal,
              bytes = requestBytes.copyOf(),
          )
      )
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Failed to send session pause request", e)
      logSessionError(
          deviceIdentifier = device,
          sessionId = datSession.id,
          sessionType = datSession.state.value,
          error =
              DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                  .withInternalError("Failed to send session pause request: ${e.message}"),
          firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
          startInitiationType = datSession.state.value,
          dwaVersionName = datSession.dwaVersionName.value,
          dwaVersionCode = datSession.dwaVersionCode.value,
      )
    }
  }

  // send request to resume a paused dat session.
  internal fun requestResumeSession(sessionId: SessionId) {
    if (!checkActive()) {
      BLog.i(TAG, "Skipping resume request - channel already deactivated")
      return
    }
    BLog.i(TAG, "Resuming session for device $device")
    try {
      val ch = getChannel() ?: return
      val request = SessionResumeRequest.newBuilder().setSessionId(sessionId.value).build()
      val requestBytes = request.toByteArray()

      ch.send(
          TypedBuffer(
              type = MessageType.SESSION_RESUME_REQUEST.ordinal,
              bytes = requestBytes.copyOf(),
          )
      )
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Failed to send session resume request", e)
      logSessionError(
          deviceIdentifier = device,
          sessionId = datSession.id,
          sessionType = datSession.state.value,
          error =
              DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                  .withInternalError("Failed to send session resume request: ${e.message}"),
          firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
          startInitiationType = datSession.state.value,
          dwaVersionName = datSession.dwaVersionName.value,
          dwaVersionCode = datSession.dwaVersionCode.value,
      )
    }
  }

  // send request to start a new dat session on glasses.
  internal fun requestStartSession(
      sessionId: SessionId,
      sessionName: String,
      appId: String,
      isDevMode: Boolean = false,
      metaAppId: String? = null,
  ) {
    // The serialized request is stored under the lock before it is sent, so a reconnect replays
    // exactly the same bytes. The bytes stay stored even if the send then fails.
    if (!checkActive()) {
      BLog.e(TAG, "Cannot start session - channel deactivated")
      return
    }
    BLog.i(TAG, "Starting session for device $device")
    try {
      val request =
          SessionStartRequest.newBuilder()
              .setSessionId(sessionId.value)
              .setSessionName(sessionName)
              .setAppId(appId)
              .setIsDevMode(isDevMode)
              .setUsesDam(true)
              .setPlatform(SessionStartRequest.Platform.PLATFORM_ANDROID)
              .setSdkVersion(sdkVersion)
      // The package name is set only when resolveDwaPackageName returns non-null, so it is omitted
      // in dev mode and when metaAppId is empty.
      resolveDwaPackageName(metaAppId, isDevMode)?.let { request.setDwaPackageName(it) }
      val requestBytes = request.build().toByteArray()
      synchronized(lock) {
        if (!isActive) {
          return
        }
        startRequestBytes = requestBytes
      }
      val ch = getChannel() ?: return
      ch.send(
          TypedBuffer(
              type = MessageType.SESSION_START_REQUEST.ordinal,
              bytes = requestBytes.copyOf(),
          )
      )
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Failed to send session start request", e)
      logSessionError(
          deviceIdentifier = device,
          sessionId = datSession.id,
          sessionType = datSession.state.value,
          error =
              DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                  .withInternalError("Failed to send session start request: ${e.message}"),
          firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
          startInitiationType = datSession.state.value,
          dwaVersionName = datSession.dwaVersionName.value,
          dwaVersionCode = datSession.dwaVersionCode.value,
      )
    }
  }

  // send request to stop dat session on glasses.
  internal fun requestStopSession(sessionId: SessionId) {
    // Marks the stop and cancels any reconnect job under the lock. During a reconnect there is no
    // channel to send on, so the session is stopped locally. Otherwise the stop request is sent,
    // and STOPPED arrives later through STOP_RESPONSE or a deactivation path.
    var stopWhileReconnecting: Boolean
    synchronized(lock) {
      if (!isActive) {
        BLog.i(TAG, "Skipping stop request - channel already deactivated")
        return
      }
      stopRequested = true
      stopWhileReconnecting = isReconnecting
      reconnectJob?.cancel()
      reconnectJob = null
    }
    if (stopWhileReconnecting) {
      BLog.i(TAG, "Stopping session while its channel is reconnecting")
      deactivate()
      datSession.stopSession()
      return
    }
    BLog.i(TAG, "Stopping session for device $device")
    try {
      val ch = getChannel() ?: return
      val request = SessionStopRequest.newBuilder().setSessionId(sessionId.value).build()
      val requestBytes = request.toByteArray()

      ch.send(
          TypedBuffer(
              type = MessageType.SESSION_STOP_REQUEST.ordinal,
              bytes = requestBytes.copyOf(),
          )
      )
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Failed to send session stop request", e)
      logSessionError(
          deviceIdentifier = device,
          sessionId = datSession.id,
          sessionType = datSession.state.value,
          error =
              DatErrorAnalytics.fromDatError(DeviceSessionError.UNEXPECTED_ERROR)
                  .withInternalError("Failed to send session stop request: ${e.message}"),
          firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo,
          startInitiationType = datSession.state.value,
          dwaVersionName = datSession.dwaVersionName.value,
          dwaVersionCode = datSession.dwaVersionCode.value,
      )
    }
  }

  // get the shared DWA channel (created once)
  internal fun getOrCreateSharedDwaChannel(): DwaCapabilityChannel? {
    // Creates the shared DWA channel under the lock, at most once while it stays set. After
    // beginReconnect clears it, the next call creates a new one.
    synchronized(lock) {
      if (!isActive) return null
      sharedDwaChannel?.let {
        return it
      }
      val created = DwaCapabilityChannel(deviceManager, device)
      sharedDwaChannel = created
      // Closes any leftover heartbeat registration, then registers on the new channel, which
      // forwards heartbeat events to onHeartbeat when it is set.
      heartbeatRegistration?.close()
      heartbeatRegistration =
          created.registerCallbacks(
              eventCallback = { event ->
                if (event.hasHeartbeat()) {
                  BLog.d(TAG, "Routing heartbeat event to session")
                  onHeartbeat?.invoke(event.heartbeat)
                }
              },
          )
      return created
    }
  }

  private fun startDwaReadinessProbe(
      sessionId: String,
      onReady: () -> Unit = DwaReadinessProbeNoOp,
  ) {
    // Cancels the previous probe and starts a new one tied to the current channel. No probe starts
    // if the object is inactive or has no channel.
    synchronized(lock) {
      if (!isActive) {
        return
      }
      val probeChannel = channel ?: return
      dwaProbeJob?.cancel()
      dwaProbeJob =
          coroutineScope.launch { runDwaReadinessProbeLoop(sessionId, onReady, probeChannel) }
    }
  }

  // Sends one capability query on the shared DWA channel and waits briefly for a reply.
  // Returns false on timeout, on a failed send or on any non-cancellation error.
  // Re-throws CancellationException so coroutine cancellation propagates correctly.
  internal suspend fun attemptDwaReadinessProbe(): Boolean {
    val readyOrFailed = CompletableDeferred<Boolean>()

    val probeChannel = getOrCreateSharedDwaChannel() ?: return false
    // Callbacks are registered before open and send, so even a fast reply completes readyOrFailed.
    // The finally block removes them on every path, including the early return.
    val callbackRegistration =
        probeChannel.registerCallbacks(
            responseCallback = DwaResponseCompleter(readyOrFailed),
            errorCallback = DwaErrorCompleter(readyOrFailed),
            closedCallback = DwaCancelCompleter(readyOrFailed),
        )
    return try {
      probeChannel.open()
      val sent = probeChannel.sendCapabilityQuery()
      if (!sent) {
        return false
      }

      // A timeout yields null, and only an explicit true counts as ready.
      withTimeoutOrNull(DWA_PROBE_ATTEMPT_TIMEOUT_MS) { awaitDwaReadinessProbe(readyOrFailed) } == true
    } catch (error: CancellationException) {
      throw error
    } catch (error: Exception) {
      // Attempt-level failure: treat as not-ready.
      BLog.w(TAG, "DWA probe attempt failed", error)
      false
    } finally {
      callbackRegistration.close()
    }
  }

  /**
   * Only ServiceLost and ServiceNotFound count as recoverable. Any other protocol error
   * deactivates the channel instead of starting a reconnect.
   */
  private fun isRecoverableTransportError(error: ProtocolException): Boolean =
      error.error == com.facebook.wearable.datax.Error.ServiceLost ||
          error.error == com.facebook.wearable.datax.Error.ServiceNotFound
}
