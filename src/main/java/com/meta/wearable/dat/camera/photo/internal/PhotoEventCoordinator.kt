/*
 * Manages the capture capability on a shared device channel, tracking under one lock whether
 * capture is active, whether an add-capability handshake is pending, and whether a start or stop
 * arrived during that handshake. Each caller request first records a message id in
 * outstandingRequests and then sends. handleDwaResponse removes that id and passes the reply to a
 * per-kind handler, which updates state and reports through the response callback. Channel errors
 * and closes go to the bootstrap retry helper first; if it declines them, the coordinator tears
 * down once, releases its link lease and fires the disconnect callback. A link lease is claimed
 * during construction, so terminate is what gives it back.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.util.Log
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import com.meta.wearable.dat.camera.photo.types.toProto
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureRequestPayload
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageRequest
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Drives the capture capability activation handshake and submits
 * [com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageRequest] on the
 * shared channel; responses are surfaced via [setResponseCallback].
 */
internal open class PhotoEventCoordinator(
    val device: LinkedDevice,
    private val sharedChannel: DwaCapabilityChannel,
    private val deviceId: DeviceIdentifier,
    private val sessionManager: SessionManager,
    private val namespace: String = DEFAULT_NAMESPACE,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  /** Per-instance prefix for outbound request message ids. */
  private val instanceId = UUID.randomUUID().toString().take(8)
  /**
   * SupervisorJob keeps one failing child from cancelling its siblings; the scope is shared with
   * bootstrapRetry and is cancelled by terminate or by terminal teardown.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)
  private val lock = Any()

  /**
   * Claimed while the object is being built: acquireMediumLinkLease first releases the session
   * lease and restores it if creation throws, in which case construction itself fails.
   */
  private var linkLease: Subscription? = acquireMediumLinkLease()
  private var callbackRegistration: Closeable? = null
  private var closed = false
  private var capabilityActive = false
  /**
   * True from the moment an add-capability request is claimed until its response arrives, the send
   * is abandoned, or teardown runs.
   */
  private var addCapabilityInFlight = false
  /**
   * Intents recorded while an add is in flight; handleAddCapabilityResponse reads them once the
   * add resolves.
   */
  private var pendingStartAfterActivation = false
  private var pendingRemoveAfterActivation = false
  /**
   * Maps message id to request kind. Ids are added before sending and removed on send failure or
   * on the first response, and replies with unknown ids are ignored.
   */
  private val outstandingRequests = mutableMapOf<String, RequestType>()

  /**
   * Volatile because channel callback threads read these without taking the lock.
   */
  @Volatile private var responseCallback: ((DwaCaptureResponse) -> Unit)? = null
  @Volatile private var disconnectCallback: (() -> Unit)? = null

  // ── lifecycle ─────────────────────────────────────────────────────────────

  @Throws(IOException::class)
  private fun connect() {
    // The callbacks are registered under the lock; if closed is already set afterwards, the
    // registration is not kept and is closed below, after the lock is released.
    var registration: Closeable? = null
    synchronized(lock) {
      // Already closed or already connected makes this a no-op, so callers must check closed
      // themselves afterwards.
      if (closed || callbackRegistration != null) return
      registration = registerSharedChannelCallbacks()
      if (!closed) {
        callbackRegistration = registration
        // Callbacks are stored before the channel opens, so replies that arrive after opening
        // reach handleDwaResponse.
        sharedChannel.open()
        registration = null
      }
    }
    registration?.close()
  }

  fun setResponseCallback(responseCallback: ((DwaCaptureResponse) -> Unit)?) {
    this.responseCallback = responseCallback
  }

  fun setDisconnectCallback(disconnectCallback: (() -> Unit)?) {
    this.disconnectCallback = disconnectCallback
  }

  // ── caller-driven capture intent ──────────────────────────────────────────

  open fun startCapture() {
    Log.i(TAG, "startCapture()")
    var alreadyActive = false
    // Three outcomes: already active re-reports success without sending; an add already in flight
    // only records the intent; otherwise this call claims the in-flight flag and sends the add.
    val shouldSendAdd =
        synchronized(lock) {
          if (closed) {
            Log.w(TAG, "startCapture after channel down; ignoring")
            return
          }
          if (capabilityActive) {
            // Capability is still alive from a prior start; just re-fire the
            // start caller callback.
            alreadyActive = true
            false
          } else {
            pendingStartAfterActivation = true
            // A start cancels a stop that was queued during the same handshake.
            pendingRemoveAfterActivation = false
            if (addCapabilityInFlight) {
              false
            } else {
              addCapabilityInFlight = true
              true
            }
          }
        }
    // A failed connect tears everything down; a pending bootstrap reattempt also returns here,
    // leaving addCapabilityInFlight set so the reattempt sends the add.
    if (shouldSendAdd && !ensureConnected()) return
    if (shouldSendAdd) {
      sendAddCapabilityRequest()
      return
    }
    if (alreadyActive) {
      responseCallback?.invoke(DwaCaptureResponse.AddCapabilitySuccess)
    }
  }

  open fun stopCapture() {
    Log.i(TAG, "stopCapture()")
    // When active, the flag is cleared before the remove is sent so a later start sends a fresh
    // add; during a handshake the remove is deferred to the add response.
    val shouldSendRemove =
        synchronized(lock) {
          if (closed) return
          // Without this, a successful add would still report AddCapabilitySuccess after the
          // caller stopped.
          pendingStartAfterActivation = false
          if (capabilityActive) {
            capabilityActive = false
            true
          } else {
            if (addCapabilityInFlight) {
              pendingRemoveAfterActivation = true
            }
            false
          }
        }
    if (shouldSendRemove) {
      sendRemoveCapabilityRequest()
    }
  }

  open fun sendCaptureCommand(resolution: PhotoResolution, quality: PhotoQuality) {
    Log.i(TAG, "sendCaptureCommand(resolution=$resolution, quality=$quality)")
    // Dewarp is always requested; namespace comes from the constructor and defaults to "dat".
    val imageProperties =
        ImageProperties.newBuilder()
            .setSnapshotSize(resolution.toProto())
            .setSnapshotQuality(quality.toProto())
            .setDewarpEnabled(true)
            .setNameSpace(namespace)
            .build()
    val payload =
        CaptureRequestPayload.newBuilder()
            .setGetImage(GetImageRequest.newBuilder().setProperties(imageProperties))
            .build()
    val body =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(payload.toByteString())
            .build()

    // The id is registered before sending so a fast reply can still be matched; when closed, the
    // caller gets a send-failure error instead of silence.
    val messageId =
        synchronized(lock) {
          if (closed) null else registerRequestLocked(RequestType.GET_IMAGE)
        }
    if (messageId == null) {
      notifySendFailure("GetImage")
      return
    }

    // On a false return the id is dropped, so any late reply to it is ignored.
    if (!sharedChannel.sendCapabilityRequest(Capability.CAPABILITY_CAPTURE, body, messageId)) {
      synchronized(lock) { outstandingRequests.remove(messageId) }
      notifySendFailure("GetImage")
    }
  }

  open fun terminate() {
    Log.i(TAG, "terminate")
    bootstrapRetry.reset()
    val removeMessageId =
        synchronized(lock) {
          // Only when a stop was queued behind an in-flight add: the add reply will not be handled
          // after close, so the remove is sent now.
          if (!closed && addCapabilityInFlight && pendingRemoveAfterActivation) {
            pendingRemoveAfterActivation = false
            registerRequestLocked(RequestType.REMOVE_CAPABILITY)
          } else {
            null
          }
        }
    if (removeMessageId != null) {
      sendRemoveCapabilityRequest(removeMessageId)
    }
    // Order matters: cancel the retry scope, mark closed (clearing flags and ids), close the
    // callback registration, then release the lease. If already closed, markClosed returns no
    // registration.
    coroutineScope.cancel()
    markClosed().registration?.close()
    releaseMediumLinkLease()
  }

  // ── AddCapability handshake ───────────────────────────────────────────────

  private fun ensureConnected(): Boolean {
    try {
      connect()
    } catch (e: Throwable) {
      Log.e(TAG, "Failed to connect shared channel", e)
      handleTerminalChannelDown()
      return false
    }
    // Returns false while a reattempt is pending, so the reattempt, not this call, sends the add.
    val inFlight = synchronized(lock) { addCapabilityInFlight }
    val isClosed = synchronized(lock) { closed }
    return !isClosed && !bootstrapRetry.hasPendingReattempt(inFlight)
  }

  private fun sendAddCapabilityRequest() {
    // If closed, returns silently with the handshake flags left as they are.
    val messageId = registerRequestUnlessOpen(RequestType.ADD_CAPABILITY) ?: return
    if (!sharedChannel.sendAddCapability(Capability.CAPABILITY_CAPTURE, messageId)) {
      synchronized(lock) { outstandingRequests.remove(messageId) }
      // If the retry helper still owns a reattempt, the flags stay set so it can resend.
      if (bootstrapRetry.hasPendingReattempt(synchronized(lock) { addCapabilityInFlight })) {
        return
      }
      // Otherwise the handshake is abandoned: all intents are cleared and the caller gets an
      // error.
      bootstrapRetry.reset()
      synchronized(lock) {
        addCapabilityInFlight = false
        pendingStartAfterActivation = false
        pendingRemoveAfterActivation = false
      }
      notifySendFailure("AddCapability")
    }
  }

  private fun sendRemoveCapabilityRequest() {
    val messageId = registerRequestUnlessOpen(RequestType.REMOVE_CAPABILITY) ?: return
    sendRemoveCapabilityRequest(messageId)
  }

  private fun sendRemoveCapabilityRequest(messageId: String) {
    if (!sharedChannel.sendRemoveCapability(Capability.CAPABILITY_CAPTURE, messageId)) {
      synchronized(lock) { outstandingRequests.remove(messageId) }
      notifySendFailure("RemoveCapability")
    }
  }

  // ── shared-channel callbacks ──────────────────────────────────────────────

  private fun handleDwaResponse(response: DwaApiResponse) {
    val requestType =
        synchronized(lock) {
          // Empty ids are never looked up, and remove makes each id resolve at most once, so
          // duplicate replies fall through to the ignore branch.
          response.requestMessageId.takeIf(String::isNotEmpty)?.let { outstandingRequests.remove(it) }
        }
    if (requestType == null) {
      Log.d(TAG, "Ignoring response for unknown request: ${response.requestMessageId}")
      return
    }

    when (requestType) {
      RequestType.ADD_CAPABILITY -> handleAddCapabilityResponse(response)
      RequestType.REMOVE_CAPABILITY -> handleRemoveCapabilityResponse(response)
      RequestType.GET_IMAGE -> handleGetImageResponse(response)
    }
  }

  private fun handleAddCapabilityResponse(response: DwaApiResponse) {
    // Any reply to the add ends the retry window, whether it succeeded or not.
    bootstrapRetry.reset()
    if (
        response.hasAddCapability() &&
            response.status == ResponseStatus.RESPONSE_STATUS_OK
    ) {
      var shouldRestart = false
      val removeMessageId =
          synchronized(lock) {
            addCapabilityInFlight = false
            // A stop arrived during the handshake, so the fresh capability is removed at once and
            // no add success is reported.
            if (pendingRemoveAfterActivation) {
              pendingRemoveAfterActivation = false
              pendingStartAfterActivation = false
              capabilityActive = false
              registerRequestLocked(RequestType.REMOVE_CAPABILITY)
            } else {
              capabilityActive = true
              // Success is reported only if a start is still pending; the pending flag is consumed
              // so it fires once.
              shouldRestart = pendingStartAfterActivation
              pendingStartAfterActivation = false
              null
            }
          }
      if (removeMessageId != null) {
        sendRemoveCapabilityRequest(removeMessageId)
        return
      }
      if (shouldRestart) {
        responseCallback?.invoke(DwaCaptureResponse.AddCapabilitySuccess)
      }
      return
    }

    // A non-OK status or a missing add payload clears every handshake flag before the device error
    // is reported.
    synchronized(lock) {
      addCapabilityInFlight = false
      pendingStartAfterActivation = false
      pendingRemoveAfterActivation = false
    }
    notifyResponseError(response)
  }

  private fun handleRemoveCapabilityResponse(response: DwaApiResponse) {
    // Cleared even when removal fails, so the next start always sends a new add.
    synchronized(lock) { capabilityActive = false }
    if (
        response.hasRemoveCapability() &&
            response.status == ResponseStatus.RESPONSE_STATUS_OK
    ) {
      responseCallback?.invoke(DwaCaptureResponse.RemoveCapabilitySuccess)
      return
    }
    notifyResponseError(response)
  }

  private fun handleGetImageResponse(response: DwaApiResponse) {
    // Only the status is checked; success carries no image data through this callback.
    if (response.status == ResponseStatus.RESPONSE_STATUS_OK) {
      responseCallback?.invoke(DwaCaptureResponse.GetImageSuccess)
      return
    }
    notifyResponseError(response)
  }

  private fun handleChannelError(error: Exception) {
    Log.e(TAG, "Shared channel error", error)
    val inFlight = synchronized(lock) { addCapabilityInFlight }
    // Returns true when the helper takes the error, possibly scheduling reattemptBootstrap;
    // otherwise the channel is treated as gone.
    if (bootstrapRetry.onChannelError(error, inFlight) { reattemptBootstrap() }) {
      return
    }
    bootstrapRetry.reset()
    handleTerminalChannelDown()
  }

  private fun handleChannelClosed() {
    Log.i(TAG, "Shared channel closed")
    val inFlight = synchronized(lock) { addCapabilityInFlight }
    if (bootstrapRetry.onChannelClosed(inFlight)) {
      return
    }
    bootstrapRetry.reset()
    handleTerminalChannelDown()
  }

  private fun handleTerminalChannelDown() {
    val teardown = markClosed()
    // Only the call that actually closes performs teardown, so an error followed by a close
    // notifies once, and a prior terminate suppresses the disconnect callback.
    if (!teardown.wasFirstTransition) return
    teardown.registration?.close()
    coroutineScope.cancel()
    releaseMediumLinkLease()
    disconnectCallback?.invoke()
  }

  /**
   * Clears every flag and outstanding id under the lock and hands the registration back so it is
   * closed outside the lock.
   */
  private fun markClosed(): Teardown =
      synchronized(lock) {
        if (closed) {
          Teardown(wasFirstTransition = false, registration = null)
        } else {
          closed = true
          capabilityActive = false
          addCapabilityInFlight = false
          pendingStartAfterActivation = false
          pendingRemoveAfterActivation = false
          outstandingRequests.clear()
          val registration = callbackRegistration
          callbackRegistration = null
          Teardown(wasFirstTransition = true, registration = registration)
        }
      }

  private fun notifyResponseError(response: DwaApiResponse) {
    responseCallback?.invoke(
        DwaCaptureResponse.Error(
            code = response.error.code.number,
            message = response.error.message,
            recoverable = response.error.recoverable,
        ),
    )
  }

  private fun notifySendFailure(operation: String) {
    Log.e(TAG, "$operation send returned false")
    // Code 0 with recoverable true marks a local send failure, unlike notifyResponseError, which
    // copies the device error fields.
    responseCallback?.invoke(
        DwaCaptureResponse.Error(
            code = 0,
            message = "Failed to send $operation request",
            recoverable = true,
        ),
    )
  }

  private fun reattemptBootstrap() {
    // begin and end bracket the whole attempt; end runs in finally even on early return or
    // failure.
    bootstrapRetry.beginReattempt()
    try {
      val previousRegistration: Closeable?
      synchronized(lock) {
        // Abandoned if torn down or if the handshake already resolved.
        if (closed || !addCapabilityInFlight) {
          return
        }
        // Ids from the old registration are discarded, so replies arriving on it are ignored.
        outstandingRequests.clear()
        previousRegistration = callbackRegistration
        callbackRegistration = null
      }
      previousRegistration?.close()
      // callbackRegistration was nulled above, so connect registers fresh callbacks and reopens
      // the channel.
      connect()
      val inFlight = synchronized(lock) { addCapabilityInFlight }
      val connected = synchronized(lock) { !closed && callbackRegistration != null }
      // The add is resent under the existing in-flight flag without claiming it again.
      if (connected && !bootstrapRetry.hasPendingReattempt(inFlight)) {
        sendAddCapabilityRequest()
      }
    } catch (e: Throwable) {
      Log.e(TAG, "Capability bootstrap retry failed", e)
      // Any failure during the reattempt is terminal.
      handleTerminalChannelDown()
    } finally {
      bootstrapRetry.endReattempt()
    }
  }

  // ── helpers ───────────────────────────────────────────────────────────────

  private fun registerRequestLocked(requestType: RequestType): String {
    check(Thread.holdsLock(lock)) { "registerRequestLocked must be called under lock" }
    // Ids look like "dat-photo-" plus the 8-character instance prefix plus a random UUID, so two
    // coordinators never produce the same id.
    return "$REQUEST_ID_PREFIX-$instanceId-${UUID.randomUUID()}".also {
      outstandingRequests[it] = requestType
    }
  }

  private fun registerRequestUnlessOpen(requestType: RequestType): String? =
      synchronized(lock) { if (closed) null else registerRequestLocked(requestType) }

  private fun registerSharedChannelCallbacks(): Closeable =
      sharedChannel.registerCallbacks(
          responseCallback = ::handleDwaResponse,
          errorCallback = ::handleChannelError,
          closedCallback = ::handleChannelClosed,
      )

  private fun acquireMediumLinkLease(): Subscription {
    // Release the session lease before claiming this coordinator's lease;
    // restore it if claiming fails.
    sessionManager.releaseSessionLinkLease(deviceId)
    return try {
      // The state-change callback only logs; lease state is not fed back into capture state.
      LeaseAuditTracker.trackedCreateLinkLease(
          device,
          targetState = 1,
          attribution = 1,
          caller = "PhotoEventCoordinator.medium",
      ) { leaseState ->
        Log.i(TAG, "created LinkLease: linkStateChanged: $leaseState")
      }
    } catch (e: Throwable) {
      sessionManager.reacquireSessionLinkLease(deviceId)
      throw e
    }
  }

  private fun releaseMediumLinkLease() {
    val leaseToDispose =
        synchronized(lock) {
          // Swapping to null under the lock means the lease is disposed at most once across
          // terminate and teardown; the session lease is reacquired even if dispose throws.
          linkLease.also { linkLease = null }
        } ?: return
    try {
      leaseToDispose.dispose()
    } finally {
      sessionManager.reacquireSessionLinkLease(deviceId)
    }
  }

  /**
   * wasFirstTransition tells callers whether their markClosed call did the closing; registration
   * is non-null only in that case.
   */
  private data class Teardown(
      val wasFirstTransition: Boolean,
      val registration: Closeable?,
  )

  private companion object {
    const val TAG = "DAT:CAPTURE:PhotoEventCoordinator"
    const val DEFAULT_NAMESPACE = "dat"
    const val REQUEST_ID_PREFIX = "dat-photo"
  }
}
