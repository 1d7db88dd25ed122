/*
 * Runs the photo capability for one device session: it brings up a capture pipeline, turns its
 * responses into a state flow and publishes photos, transfer progress and errors as shared flows.
 * At construction it wires callbacks among the coordinator, the metadata receiver, the image
 * receiver and the media correlator, then moves to STARTING. Metadata and image bytes both go to
 * the media correlator, whose capture callback emits finished photos. Each accepted capturePhoto
 * records a request id here and in the correlator and arms a timeout watchdog; transfer progress
 * restarts the watchdog and a delivered photo cancels it. The request id and watchdog job are
 * shared with a coroutine and guarded by timeoutLock; onClose tears everything down and detaches
 * every callback.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.os.SystemClock
import android.util.Log

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import com.meta.wearable.dat.camera.photo.types.PhotoConfiguration
import com.meta.wearable.dat.camera.photo.types.PhotoError
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import com.meta.wearable.dat.camera.photo.types.PhotoState
import com.meta.wearable.dat.camera.photo.types.PhotoTransferProgress
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession

import java.util.UUID

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** Internal implementation of the Photo capability. */
internal class PhotoImpl(
    parentSession: DeviceSession,
    private val coordinator: PhotoEventCoordinator,
    private val metadataReceiver: MetadataReceiver,
    private val airshipReceiver: AirshipReceiver,
    private val mediaCorrelator: MediaCorrelator,
    private val configuration: PhotoConfiguration,
    private val telemetry: PhotoTelemetry = PhotoTelemetry(),
    private val captureTimeoutMs: Long = DEFAULT_CAPTURE_TIMEOUT_MS,
    private val timeoutScope: CoroutineScope =
        WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io()),
) : Capability(parentSession), Photo {

  /**
   * A fresh random id per instance tags all telemetry from this session; the device identifier is
   * null when the session has no device.
   */
  private val telemetryContext =
      PhotoTelemetry.Context(
          UUID.randomUUID().toString(),
          parentSession.device?.identifier,
          null,
          null,
      )

  /**
   * elapsedRealtime is monotonic, so the session duration reported in onClose is not skewed by
   * wall-clock changes.
   */
  private val sessionStartElapsedMs = SystemClock.elapsedRealtime()
  /**
   * Guards captureTimeoutJob and the request-id check inside the watchdog, which runs on
   * timeoutScope (an IO dispatcher by default) rather than on the caller's thread.
   */
  private val timeoutLock = Any()
  @Volatile private var currentPhotoRequestId: String? = null
  @Volatile private var captureTimeoutJob: Job? = null

  private val _state = MutableStateFlow(PhotoState.STOPPED)
  override val state: StateFlow<PhotoState> = _state.asStateFlow()

  /**
   * With no replay, tryEmit never suspends here: up to 16 errors buffer for slow collectors, the
   * oldest are dropped beyond that, and emissions with no subscriber are lost.
   */
  private val _errors =
      MutableSharedFlow<PhotoError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val errors: SharedFlow<PhotoError> = _errors.asSharedFlow()

  private val _photoStream =
      MutableSharedFlow<PhotoCaptureData>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val photoStream: SharedFlow<PhotoCaptureData> = _photoStream.asSharedFlow()

  private val _transferProgress =
      MutableSharedFlow<PhotoTransferProgress>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val transferProgressStream: SharedFlow<PhotoTransferProgress> =
      _transferProgress.asSharedFlow()

  /**
   * The correlator gets the telemetry context first, and callbacks are wired before initialize
   * starts the coordinator, so responses and media produced once capture starts already have
   * handlers.
   */
  init {
    // Share the telemetry context so MediaCorrelator reports capture-pipeline telemetry under this
    // session.
    mediaCorrelator.telemetryContext = telemetryContext
    wireCallbacks()
    initialize()
  }

  /** Tears down capture in response to device disconnection. */
  private fun handleDisconnect() {
    cancelCaptureTimeout()
    _state.value = PhotoState.STOPPED
    telemetry.errorDidOccur("DEVICE_DISCONNECTED", context = telemetryContext)
    _errors.tryEmit(PhotoError.DEVICE_DISCONNECTED)
  }

  /**
   * Routes capture coordinator responses to the state machine.
   *
   * `AddCapability` success while starting → `STARTED` (+ emit `startDidComplete`); an error while
   * starting → `STOPPED` + `startDidFail`; an error once started → `photoDidFail` +
   * `CAPTURE_FAILURE`. Other responses (GetImage success, RemoveCapability success) are ignored.
   */
  private fun handleDwaResponse(response: DwaCaptureResponse) {
    when (response) {
      is DwaCaptureResponse.AddCapabilitySuccess -> {
        // The state check means a success arriving while stopping or already stopped is ignored,
        // and a repeated success after STARTED does nothing.
        if (_state.value == PhotoState.STARTING) {
          _state.value = PhotoState.STARTED
          telemetry.startDidComplete(telemetryContext)
        }
      }
      is DwaCaptureResponse.Error -> {
        if (_state.value == PhotoState.STARTING) {
          // Tear down — don't keep listening on a broken pipeline
          coordinator.terminate()
          _state.value = PhotoState.STOPPED
          telemetry.startDidFail(
              errorType = "SETUP_FAILED",
              dwaErrorCode = response.code,
              context = telemetryContext,
          )
          _errors.tryEmit(PhotoError.SETUP_FAILED)
        } else if (_state.value == PhotoState.STARTED) {
          // The id is read before it is cleared so the failure telemetry still names the request;
          // cancelling the watchdog keeps it from reporting a second failure for the same capture.
          val requestId = currentPhotoRequestId
          cancelCaptureTimeout()
          currentPhotoRequestId = null
          mediaCorrelator.currentPhotoRequestId = null
          telemetry.photoDidFail(
              errorType = "CAPTURE_FAILURE",
              dwaErrorCode = response.code,
              requestId = requestId,
              context = telemetryContext,
          )
          _errors.tryEmit(PhotoError.CAPTURE_FAILURE)
        }
      }
      is DwaCaptureResponse.GetImageSuccess,
      is DwaCaptureResponse.RemoveCapabilitySuccess -> {}
    }
  }

  /** Brings up the capture pipeline and starts publishing. */
  private fun initialize() {
    // The state stays STARTING until the coordinator reports AddCapabilitySuccess; until then
    // capturePhoto rejects requests with NOT_READY.
    _state.value = PhotoState.STARTING
    telemetry.startDidBegin(telemetryContext)
    coordinator.startCapture()
    metadataReceiver.start(coordinator.device)
  }

  /** Bumps the capture timeout for an in-flight capture to give slow transfers a chance to finish. */
  private fun noteCaptureTransferProgress() {
    synchronized(timeoutLock) {
      // Progress only extends a watchdog that is armed, so progress arriving after delivery or
      // cancellation does not re-arm it; with the 30 s default, progress at 25 s moves the
      // deadline to 55 s.
      if (captureTimeoutJob == null) return
      val requestId = currentPhotoRequestId ?: return
      startCaptureTimeout(requestId)
    }
  }

  /** Arms a per-capture timeout watchdog keyed by request id. */
  private fun startCaptureTimeout(requestId: String) {
    synchronized(timeoutLock) {
      // Only one watchdog exists at a time; arming for a new request replaces the previous one.
      captureTimeoutJob?.cancel()
      captureTimeoutJob =
          timeoutScope.launch {
            delay(captureTimeoutMs)
            synchronized(timeoutLock) {
              // Cancellation can land after delay returns but before this lock is acquired, so
              // isActive is checked again under the lock.
              if (!isActive) return@launch
              // A watchdog whose request was replaced, completed with an error or cleared is stale
              // and exits without reporting.
              if (currentPhotoRequestId != requestId) return@launch
              // Fail this capture only; the pipeline stays up for later captures.
              Log.e(
                  "DAT:CAPTURE:PhotoImpl",
                  "Photo capture timed out after ${captureTimeoutMs}ms — no photo received " +
                      "(requestId=$requestId). No delivery and no transfer progress since the " +
                      "watchdog was started or last restarted.",
              )
              // Clearing the id in the correlator too stops late metadata from being matched to
              // the timed-out request.
              currentPhotoRequestId = null
              mediaCorrelator.currentPhotoRequestId = null
              telemetry.photoDidFail(
                  "PHOTO_CAPTURE_TIMEOUT",
                  requestId = requestId,
                  context = telemetryContext,
              )
              _errors.tryEmit(PhotoError.CAPTURE_FAILURE)
            }
          }
    }
  }

  /** Cancels and clears the capture timeout watchdog. */
  private fun cancelCaptureTimeout() {
    synchronized(timeoutLock) {
      captureTimeoutJob?.cancel()
      captureTimeoutJob = null
    }
  }

  /** Wires internal callbacks between subsystems. */
  private fun wireCallbacks() {
    // Data path: metadata payloads and image bytes meet in the correlator, which emits a completed
    // capture through captureCallback.
    coordinator.setResponseCallback { response -> handleDwaResponse(response) }
    coordinator.setDisconnectCallback { handleDisconnect() }
    metadataReceiver.setMetadataCallback { payload ->
      mediaCorrelator.handleMetadata(payload.assetIDs, payload.data)
    }
    airshipReceiver.imageCallback = { assetId, imageBytes ->
      mediaCorrelator.handleImage(assetId, imageBytes)
    }
    // Each progress event restarts the watchdog before being published, so a slow but active
    // transfer is not timed out.
    airshipReceiver.progressCallback = { progress ->
      noteCaptureTransferProgress()
      _transferProgress.tryEmit(progress)
    }
    // A delivered photo cancels the watchdog before it is published, so a timeout cannot fire for
    // a capture that arrived.
    mediaCorrelator.captureCallback = { data ->
      cancelCaptureTimeout()
      _photoStream.tryEmit(data)
    }
  }

  /** Sends a capture command; the photo is delivered asynchronously on [photoStream]. */
  override fun capturePhoto(resolution: PhotoResolution, quality: PhotoQuality) {
    // The id is created even for a rejected request so the NOT_READY telemetry carries a request
    // id.
    val requestId = UUID.randomUUID().toString()
    if (_state.value != PhotoState.STARTED) {
      // Report the failure in telemetry and as an error on the stream
      telemetry.photoDidFail(
          errorType = "NOT_READY",
          requestId = requestId,
          context = telemetryContext,
      )
      _errors.tryEmit(PhotoError.NOT_READY)
      return
    }

    // Track this request so incoming metadata can be correlated with it
    currentPhotoRequestId = requestId
    mediaCorrelator.currentPhotoRequestId = requestId
    telemetry.photoDidRequest(resolution.name, quality.name, requestId, telemetryContext)
    startCaptureTimeout(requestId)

    coordinator.sendCaptureCommand(resolution, quality)
  }

  override val capabilityType: KClass<out Photo>
    get() = Photo::class

  /** Stops capture and releases the underlying pipeline. */
  override fun onClose() {
    // STOPPING is set first so handleDwaResponse ignores coordinator responses during teardown, as
    // it only acts in STARTING or STARTED.
    _state.value = PhotoState.STOPPING
    telemetry.stopDidBegin(telemetryContext)
    cancelCaptureTimeout()
    coordinator.stopCapture()
    coordinator.terminate()
    metadataReceiver.stop()
    airshipReceiver.stop()
    // clear returns a count that is reported to stopDidComplete as dropped.
    val dropped = mediaCorrelator.clear()

    // Detach callbacks
    coordinator.setResponseCallback(null)
    coordinator.setDisconnectCallback(null)
    metadataReceiver.setMetadataCallback(null)
    airshipReceiver.imageCallback = null
    airshipReceiver.progressCallback = null
    mediaCorrelator.captureCallback = null

    _state.value = PhotoState.STOPPED

    // Integer division truncates: 89,999 ms since construction is reported as 89 seconds.
    val durationSec = ((SystemClock.elapsedRealtime() - sessionStartElapsedMs) / 1000L).toInt()
    telemetry.sessionDurationWasMeasured(durationSec, telemetryContext)
    telemetry.stopDidComplete(dropped, telemetryContext)
  }

  private companion object {
    /**
     * Thirty seconds without delivery or transfer progress fails a capture with CAPTURE_FAILURE;
     * the pipeline stays up.
     */
    private const val DEFAULT_CAPTURE_TIMEOUT_MS = 30_000L
  }
}
