/*
 * Drives a camera stream from a linked wearable and republishes its video, audio, photos, state
 * and errors as coroutine flows. start() moves the stream from STOPPED to STARTING, gives up the
 * session link lease in exchange for a MEDIUM lease, and opens a DWA control coordinator. Once the
 * device accepts the start, a WARP event coordinator is created, wired to the listener objects
 * below and connected, and it is told to stream when it reports connected. Frames, photos and
 * errors reach the public flows through those listeners, while disconnectActiveDevice and onClose
 * snapshot per-device state under lock and tear coordinators and leases down outside it. The
 * opt-in covers the tryResume and completeResume calls used to finish photo continuations.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.meta.wearable.dat.camera.internal

import android.os.SystemClock
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.PhotoData as CapturedPhotoData
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal class StreamImpl(
  parentSession: DeviceSession,
  private val streamConfiguration: StreamConfiguration,
  private val deviceManager: DeviceManager = Wearables.deviceManager,
  private val sessionManager: SessionManager = Wearables.sessionManager,
  internal val telemetry: StreamTelemetry = StreamTelemetry(streamConfiguration),
) : Capability(parentSession), Stream {

  /**
   * Holds the continuation of one capturePhoto call; each call builds a new instance, so the
   * compare-and-set on photoCaptureRequest compares by identity and only one request can occupy
   * the slot.
   */
  class PhotoCaptureRequest(continuation: CancellableContinuation<DatResult<PhotoData, CaptureError>>) {
    val continuation: CancellableContinuation<DatResult<PhotoData, CaptureError>> = continuation
  }

  companion object {
    private const val TAG = "DAT:STREAM:StreamImpl"
    /**
     * Photo capture wait limit; capturePhoto converts it to 10000 ms for withTimeout.
     */
    private const val CAPTURE_PHOTO_TIMEOUT_SEC = 10L
  }

  /**
   * Set just before a WARP coordinator connects and cleared by the first connected() callback, so
   * startStreaming is requested once per connection; disconnects and close clear it too.
   */
  internal val isStartStreamPending = AtomicBoolean(false)

  private var activeDevice: LinkedDevice? = null
  /**
   * Device currently streamed from; starts as the session device, is cleared by disconnect and
   * close, and start() restores it. DWA listener callbacks compare against it to ignore events
   * meant for a torn-down attempt.
   */
  internal var activeDeviceIdentifier: DeviceIdentifier? = parentSession.device
    private set
  /**
   * Fixed session device, used to look up the linked device and to give the session link lease
   * back.
   */
  private val deviceIdentifier = parentSession.device
  /**
   * MEDIUM link lease held by the stream; while it is non-null the session's own link lease stays
   * released.
   */
  private var mediumLinkLease: Subscription? = null
  internal var coordinator: EventCoordinator? = null
    private set
  internal var streamEventCoordinator: StreamEventCoordinator? = null
    private set
  private var coroutineScope: CoroutineScope? = null
  private var dwaBootstrapGeneration = 0
  /**
   * Volatile because the StreamEventCoordinator callback writes it without taking lock.
   */
  @Volatile internal var dwaChannel: DwaCapabilityChannel? = null
  /**
   * Set by a lower-layer disconnect so the next onSessionReconnected restarts the stream even
   * though the state is already STOPPED by then.
   */
  private var restartAfterSessionReconnect = false
  /**
   * Elapsed-realtime start mark used to report session duration when the stream closes.
   */
  private var streamSessionStartElapsedMs: Long? = null
  private var sessionId: String? = null
  /**
   * No replay, so only collectors already subscribed see an error; with 16 buffered slots and
   * DROP_OLDEST, tryEmit never fails, and a 17th unread error pushes out the oldest.
   */
  private val _errors =
      MutableSharedFlow<StreamError>(
          replay = 0,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val errorStream: SharedFlow<StreamError> = _errors.asSharedFlow()

  /**
   * Single slot for the in-flight photo request; null when none is pending.
   */
  internal val photoCaptureRequest: AtomicReference<PhotoCaptureRequest?> = AtomicReference(null)

  /**
   * Guards the device, coordinator, lease, scope and session fields; synchronized is reentrant, so
   * helpers that lock again can be called from inside it.
   */
  internal val lock = Any()
  /**
   * Fixed at construction from streamConfiguration; encoded frames take their width and height
   * from it.
   */
  internal val videoFormat: VideoFormat = createVideoFormat()
  internal val _state = MutableStateFlow(StreamState.STOPPED)
  override val state: StateFlow<StreamState> = _state.asStateFlow()
  /**
   * Holds up to 30 frames for slow collectors before dropping the oldest.
   */
  internal val _videoStream =
      MutableSharedFlow<VideoFrame>(
          replay = 0,
          extraBufferCapacity = 30,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val videoStream: Flow<VideoFrame> = _videoStream.asSharedFlow()
  /**
   * One-slot buffer, so a slow collector only gets the most recent audio frame.
   */
  internal val _audioStream =
      MutableSharedFlow<AudioFrame>(
          replay = 0,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  override val audioStream: Flow<AudioFrame> = _audioStream.asSharedFlow()

  /**
   * Built lazily once and registered on every WARP coordinator this stream creates.
   */
  internal val lifecycleEventListener: MetaWearablesDATLifecycleEventListener by lazy {
    object : MetaWearablesDATLifecycleEventListener {
      override fun connected() {
        synchronized(lock) {
          BLog.d(
              TAG,
              "lifecycleEventListener.connected() isStartStreamPending=${isStartStreamPending.get()}",
          )
          // The compare-and-set lets only the connected() that follows startCoordinatorConnection
          // issue startStreaming; later connected() calls without a new set-up do nothing.
          if (isStartStreamPending.compareAndSet(true, false)) {
            telemetry.streamingWillStart()
            BLog.d(TAG, "Starting streaming via coordinator")
            coordinator?.startStreaming()
          }
        }
      }

      override fun disconnected() {
        BLog.d(TAG, "lifecycleEventListener.disconnected()")
        isStartStreamPending.set(false)
        // Passing restartOnSessionReconnect keeps the intent to stream alive across the teardown,
        // for onSessionReconnected to act on.
        disconnectActiveDevice(restartOnSessionReconnect = true)
      }

      override fun startedStreaming() {
        synchronized(lock) {
          BLog.d(TAG, "lifecycleEventListener.startedStreaming()")
          _state.update { StreamState.STREAMING }
          telemetry.streamingDidStart()
        }
      }

      override fun stoppedStreaming() {
        synchronized(lock) {
          BLog.d(TAG, "lifecycleEventListener.stoppedStreaming()")
          // Lower-layer stops count as pauses while streaming, and as a failed start before the
          // first STREAMING report.
          pauseStreamFromLowerLayer()
        }
      }
    }
  }

  internal val photoEventListener: MetaWearablesDATPhotoEventListener by lazy {
    object : MetaWearablesDATPhotoEventListener {
      override fun capturedPhotoReceived(photo: CapturedPhotoData) {
        // Taking and clearing the slot in one step means only one waiter is resumed; a photo that
        // arrives with no pending request is dropped.
        val pendingRequest = photoCaptureRequest.getAndSet(null) ?: return
        val photoData: PhotoData? =
            when (photo.type) {
              // Each photo type carries its payload in a different field; a missing payload yields
              // null and the CaptureFailed branch below.
              PhotoType.HEIC -> photo.encodedPhoto?.let { PhotoData.HEIC(it) }
              PhotoType.BITMAP -> photo.rawBitmap?.let { PhotoData.Bitmap(it) }
            }
        if (photoData != null) {
          // tryResume returns null when the continuation was already cancelled or resumed, for
          // example by the timeout, so a late photo does not resume it twice.
          pendingRequest.continuation.tryResume(DatResult.success(photoData))?.let {
            pendingRequest.continuation.completeResume(it)
          }
        } else {
          telemetry.errorDidOccur(
              DatErrorAnalytics.fromDatError(CaptureError.CaptureFailed)
                  .withInternalError("photo_capture_decode_failed: Photo data received but was null"),
              telemetryContext(),
          )
          pendingRequest.continuation.tryResume(DatResult.failure(CaptureError.CaptureFailed))?.let {
            pendingRequest.continuation.completeResume(it)
          }
        }
      }
    }
  }

  internal val videoEventListener: MetaWearablesDATVideoEventListener by lazy {
    object : MetaWearablesDATVideoEventListener {
      override fun decodedVideoFrameReceived(
          buffer: ByteBuffer,
          width: Int,
          height: Int,
          presentationTimeUs: Long,
      ) {
        // Reported on every decoded frame, not only the first; tryEmit does not suspend, so this
        // callback never waits on collectors.
        telemetry.firstVideoFrameDidArrive()
        _videoStream.tryEmit(VideoFrame(buffer, width, height, presentationTimeUs))
      }

      override fun encodedVideoFrameReceived(
          isCodec: Boolean,
          buffer: ByteBuffer,
          presentationTimeUs: Long,
      ) {
        // Codec configuration buffers are not counted as video frames
        if (!isCodec) {
          telemetry.firstVideoFrameDidArrive()
        }
        // Encoded callbacks carry no dimensions, so the configured videoFormat size is attached;
        // codec configuration buffers are still emitted, marked by isCodec.
        _videoStream.tryEmit(
            VideoFrame(buffer, videoFormat.width, videoFormat.height, presentationTimeUs, true, isCodec)
        )
      }
    }
  }

  internal val audioEventListener: MetaWearablesDATAudioEventListener by lazy {
    object : MetaWearablesDATAudioEventListener {
      override fun decodedAudioFrameReceived(flags: Int, buffer: ByteBuffer, presentationTimeUs: Long) {
        _audioStream.tryEmit(AudioFrame(buffer, presentationTimeUs))
      }

      // Only decoded audio is forwarded to the audio stream
      override fun encodedAudioFrameReceived(isCodec: Boolean, buffer: ByteBuffer, presentationTimeUs: Long) {}
    }
  }

  internal val errorEventListener: MetaWearablesDATErrorEventListener by lazy {
    object : MetaWearablesDATErrorEventListener {
      override fun connectionError(errorId: Error) {
        // Both error kinds record an initialization failure before handleError decides whether the
        // stream stops.
        telemetry.initializationDidFail("connection_error", errorId)
        handleError(errorId, "Connection error occurred")
      }

      override fun streamingError(errorId: Error) {
        telemetry.initializationDidFail("streaming_error", errorId)
        handleError(errorId, "Streaming error occurred")
      }
    }
  }

  internal val healthEventListener: MetaWearablesDATHealthEventListener by lazy {
    // No health callbacks are overridden; registering it relies on the interface's default
    // members.
    object : MetaWearablesDATHealthEventListener {}
  }

  /**
   * Returns success once the connection attempt is launched; failures found later in
   * connectActiveDevice, the lease step or the DWA bootstrap are reported through errorStream and
   * a STOPPED state, not through this result.
   */
  override fun start(): DatResult<Unit, StreamError> {
    // The id is made before the first telemetry call so the attempt carries it; a restart after
    // reconnect keeps the same id because only onClose clears it.
    ensureSessionId()
    telemetry.startAttemptDidBegin(telemetryContext(deviceIdentifier = null))
    val state = _state.value
    // Only STOPPED may start; onClose ends in CLOSED, so a closed stream rejects start().
    if (state != StreamState.STOPPED) {
      BLog.w(TAG, "start() called in unexpected state: $state")
      telemetry.initializationWasRejected(state)
      return DatResult.failure(StreamError.STREAM_ERROR)
    }
    BLog.d(TAG, "Starting stream")
    synchronized(lock) {
      streamSessionStartElapsedMs = SystemClock.elapsedRealtime()
      restartAfterSessionReconnect = false
    }
    // For MEDIUM this annotates the resolution as "504x896"; the codec comes from a freshly built
    // format, derived from the same configuration as videoFormat.
    val (videoWidth, videoHeight) = getVideoResolution(streamConfiguration.videoQuality)
    telemetry.annotateStreamConfiguration(
        resolution = "${videoWidth}x${videoHeight}",
        frameRate = getFrameRate(streamConfiguration.frameRate).toLong(),
        videoCodec = createVideoFormat().codec.toString(),
    )
    ensureCoroutineScope()

    synchronized(lock) {
      // Disconnect and close clear the active device, so a restart falls back to the session
      // device.
      if (activeDeviceIdentifier == null) {
        activeDeviceIdentifier = deviceIdentifier
      }

      activeDevice = deviceManager.getLinkedDevice(deviceIdentifier)
    }

    // connectActiveDevice does nothing unless the state is still STOPPED here, which guards
    // against a concurrent start.
    connectActiveDevice()
    telemetry.startAttemptDidComplete(telemetryContext(deviceIdentifier = null))

    return DatResult.success(Unit)
  }

  override suspend fun capturePhoto(): DatResult<PhotoData, CaptureError> {
    // No WARP coordinator means the device is disconnected or the start has not reached the media
    // stage.
    val coordinator = coordinator ?: return DatResult.failure(CaptureError.DeviceDisconnected)
    // Only STREAMING accepts captures; STARTING and PAUSED return NotStreaming.
    return if (_state.value == StreamState.STREAMING) {
      try {
        withTimeout(TimeUnit.SECONDS.toMillis(CAPTURE_PHOTO_TIMEOUT_SEC)) {
          suspendCancellableCoroutine { continuation: CancellableContinuation<DatResult<PhotoData, CaptureError>> ->
            BLog.d(TAG, "Taking photo")

            val request = PhotoCaptureRequest(continuation)
            // A second concurrent caller finds the slot taken and resumes at once with
            // CaptureInProgress, leaving the first request untouched.
            if (!photoCaptureRequest.compareAndSet(null, request)) {
              continuation.resume(DatResult.failure(CaptureError.CaptureInProgress)) {}
            } else {
              // Cancellation, including the timeout, clears the slot so a later capture can start.
              continuation.invokeOnCancellation {
                BLog.d(TAG, "Photo capture coroutine cancelled, clearing pending request")
                photoCaptureRequest.set(null)
              }

              // The request is parked before the capture command goes out, so a photo that arrives
              // quickly still finds its waiter.
              coordinator.capturePhoto()
            }
          }
        }
      } catch (e: TimeoutCancellationException) {
        BLog.w(TAG, "Photo capture timed out after ${TimeUnit.SECONDS.toMillis(CAPTURE_PHOTO_TIMEOUT_SEC)}ms")
        telemetry.errorDidOccur(
            DatErrorAnalytics.fromDatError(CaptureError.CaptureFailed)
                .withInternalError(
                    "photo_capture_timeout: Photo capture timed out after ${TimeUnit.SECONDS.toMillis(CAPTURE_PHOTO_TIMEOUT_SEC)}ms"
                ),
            telemetryContext(),
        )
        // Resolves any request still left in the slot; this call itself then returns
        // CaptureFailed.
        cancelPendingPhotoCaptureRequest(CaptureError.CaptureFailed)
        DatResult.failure(CaptureError.CaptureFailed)
      }
    } else {
      DatResult.failure(CaptureError.NotStreaming)
    }
  }

  override val capabilityType: KClass<out Stream> = Stream::class

  /**
   * Teardown runs in two phases: state is snapshotted and cleared under lock, then coordinators
   * are closed and the lease released outside it, so their callbacks find a stream that is already
   * detached.
   */
  override fun onClose(): Unit {
    var streamEventCoordinatorToClose: StreamEventCoordinator? = null
    var coordinatorToTerminate: EventCoordinator? = null

    synchronized(lock) {
      val deviceIdentifier = activeDeviceIdentifier
      telemetry.stopDidBegin(telemetryContext(deviceIdentifier))
      // Reported once per start in whole seconds, truncated: 90,500 ms elapsed gives 90.
      streamSessionStartElapsedMs?.let { startElapsedMs ->
        val durationSeconds =
            ((SystemClock.elapsedRealtime() - startElapsedMs) / 1_000L).toInt()
        telemetry.sessionDurationWasMeasured(
            durationSeconds,
            telemetryContext(deviceIdentifier),
        )
        streamSessionStartElapsedMs = null
      }
      telemetry.initializationWasAbandoned("stream_closed")
      // stopStream runs before the coordinator fields are nulled so it can still send
      // stopStreaming.
      stopStream()
      streamEventCoordinatorToClose = streamEventCoordinator
      coordinatorToTerminate = coordinator
      // Detaching the listener first keeps late DWA events from acting on this stream.
      streamEventCoordinatorToClose?.listener = null
      streamEventCoordinator = null
      coordinator = null
      activeDeviceIdentifier = null
      activeDevice = null
      _state.update { StreamState.STOPPED }
      // The next start() builds a fresh scope through ensureCoroutineScope.
      coroutineScope?.cancel()
      coroutineScope = null
      telemetry.stopDidComplete(telemetryContext(deviceIdentifier))
      sessionId = null
      isStartStreamPending.set(false)
      restartAfterSessionReconnect = false
    }
    streamEventCoordinatorToClose?.stopAndClose(removeCapability = true)
    coordinatorToTerminate?.terminate()
    releaseMediumLinkLease()
    // CLOSED is set last, after STOPPED, and start() refuses any state but STOPPED.
    _state.update { StreamState.CLOSED }
  }

  override fun onSessionReconnected() {
    val shouldRestart =
        synchronized(lock) {
          // Restarts when a lower-layer disconnect asked for it or the stream was in an active
          // state, provided the capability is not terminated; the flag is consumed so one
          // reconnect restarts once.
          val restart =
              !isTerminated &&
                  (restartAfterSessionReconnect ||
                      _state.value == StreamState.STARTING ||
                      _state.value == StreamState.STREAMING ||
                      _state.value == StreamState.PAUSED)
          if (restart) {
            restartAfterSessionReconnect = false
          }
          restart
        }
    if (!shouldRestart) return

    BLog.i(TAG, "Restarting camera stream after session reconnect")
    // Tears down any half-open attempt and leaves STOPPED, which start() requires; the default
    // restart flag of false keeps this teardown from scheduling another restart.
    disconnectActiveDevice()
    val error = start().errorOrNull()
    if (error != null) {
      BLog.e(TAG, "Failed to restart camera stream after session reconnect: ${error.description}")
      // There is no caller to return the failure to, so it goes to errorStream.
      _errors.tryEmit(error)
    }
  }

  internal fun connectActiveDevice() {
    BLog.d(TAG, "connectActiveDevice() state=${_state.value} activeDevice=$activeDeviceIdentifier")
    // The compare-and-set admits one caller: a second connect while STARTING or later returns
    // here.
    if (!_state.compareAndSet(StreamState.STOPPED, StreamState.STARTING)) return

    val device = activeDevice
    val deviceId = activeDeviceIdentifier
    if (device == null || deviceId == null) {
      failStreamStart(
          errorCode = StreamError.CRITICAL_STREAM_ERROR,
          failureReason = "device_unavailable",
          internalError = "No linked device for $deviceIdentifier, cannot start stream",
      )
      return
    }

    _state.update { StreamState.STARTING }
    // Firmware info is null when the device has no metadata; telemetry receives it as is.
    val deviceMetadata = deviceManager.getDeviceMetadata(deviceId)
    telemetry.connectionDidBegin(deviceMetadata?.firmwareInfo)
    if (!acquireMediumLinkLease(device, deviceId)) {
      failStreamStart(
          errorCode = StreamError.CRITICAL_STREAM_ERROR,
          failureReason = "medium_link_lease_unavailable",
          internalError = "Could not acquire a MEDIUM link lease for $deviceId",
      )
      return
    }
    // The WARP media coordinator is created later, when the DWA channel reports onStartAccepted.
    bootstrapDamStream(device, deviceId)
  }

  /**
   * Returns true if a lease is held afterwards. The session lease is given up first, the MEDIUM
   * lease is created outside lock, and it is attached only if the same device is still STARTING
   * with no lease; otherwise it is disposed and the session lease restored, so a disconnect during
   * creation leaves no stray lease.
   */
  private fun acquireMediumLinkLease(device: LinkedDevice, deviceId: DeviceIdentifier): Boolean {
    synchronized(lock) {
      if (mediumLinkLease != null) {
        return true
      }
    }
    // The session lease is released while the stream holds its own MEDIUM lease
    sessionManager.releaseSessionLinkLease(deviceId)
    // The state callback passed here only logs lease state changes.
    val lease =
        try {
          LeaseAuditTracker.trackedCreateLinkLease(
              linkedDevice = device,
              targetState = 1,
              attribution = 1,
              caller = "StreamImpl.medium",
          ) { leaseState ->
            BLog.d(TAG, "Stream MEDIUM link lease state changed: $leaseState")
          }
        } catch (t: Throwable) {
          BLog.e(TAG, "Failed to acquire stream MEDIUM link lease", t)
          // On failure, restore the session link lease
          sessionManager.reacquireSessionLinkLease(deviceId)
          return false
        }

    val attached = synchronized(lock) {
      if (
          activeDeviceIdentifier == deviceId &&
              _state.value == StreamState.STARTING &&
              mediumLinkLease == null
      ) {
        mediumLinkLease = lease
        true
      } else {
        false
      }
    }
    if (!attached) {
      lease.dispose()
      sessionManager.reacquireSessionLinkLease(deviceId)
    }
    return attached
  }

  /**
   * The field is swapped to null under lock so only one caller disposes a given lease; finally
   * returns the session lease even if dispose throws.
   */
  private fun releaseMediumLinkLease() {
    val lease =
        synchronized(lock) {
          val currentLease = mediumLinkLease
          mediumLinkLease = null
          currentLease
        } ?: return
    try {
      lease.dispose()
    } finally {
      sessionManager.reacquireSessionLinkLease(deviceIdentifier)
    }
  }

  /**
   * Lazily creates the IO-dispatched scope shared by both coordinators; onClose cancels and clears
   * it.
   */
  private fun ensureCoroutineScope(): CoroutineScope =
      synchronized(lock) {
        coroutineScope
            ?: WearableCoroutineScopes.applicationScope(WearableDispatchers.io()).also {
              coroutineScope = it
            }
      }

  /**
   * Runs under lock from onStartAccepted. Listeners and formats are configured and the pending
   * flag set before connect(), so the connected() callback finds both in place.
   */
  private fun startCoordinatorConnection(device: LinkedDevice) {
    val coordinator: EventCoordinator = WarpEventCoordinator(device, ensureCoroutineScope())
    configureCoordinator(coordinator)
    this.coordinator = coordinator
    isStartStreamPending.set(true)
    coordinator.connect()
  }

  /**
   * Registers every listener but audio unconditionally; exactly one of encoded or decoded video is
   * requested, and audio is set up only when the configuration names a codec.
   */
  internal fun configureCoordinator(coordinator: EventCoordinator) {
    // Lifecycle events.
    coordinator.registerEventListener(lifecycleEventListener)

    // Health events.
    coordinator.registerEventListener(healthEventListener)

    // Photo events.
    coordinator.registerEventListener(photoEventListener)

    // Video setup.
    coordinator.registerEventListener(videoEventListener)
    coordinator.registerEventListener(errorEventListener)
    coordinator.registerPhotoCaptureEnabled(true)
    coordinator.registerCustomPhotoFormat(PhotoFormat.defaultFormat)
    coordinator.registerVideoStreamingEnabled(true)
    coordinator.registerCustomVideoFormat(videoFormat)
    // With compressVideo, frames arrive through encodedVideoFrameReceived, sized from videoFormat;
    // otherwise through decodedVideoFrameReceived, carrying their own size.
    if (streamConfiguration.compressVideo) {
      coordinator.registerToReceiveEncodedVideo(true)
    } else {
      coordinator.registerToReceiveDecodedVideo(true)
    }

    // Audio setup.
    streamConfiguration.audioCodec?.let { audioCodec ->
      coordinator.registerEventListener(audioEventListener)
      coordinator.registerAudioStreamingEnabled(true)
      coordinator.registerCustomAudioFormat(createAudioFormat(audioCodec))
      // Only decoded audio is requested, which matches the audio listener dropping encoded frames.
      coordinator.registerToReceiveDecodedAudio(true)
    }
  }

  /**
   * Copies the default format, replacing only the sample rate in hertz and the channel count.
   */
  internal fun createAudioFormat(audioCodec: AudioCodec): AudioFormat {
    val defaultFormat = AudioFormat.defaultFormat
    return when (audioCodec) {
      is AudioCodec.PCM ->
          defaultFormat.copy(
              sampleRate = audioCodec.sampleRate.hertz,
              channelCount = audioCodec.numberOfChannels,
          )
    }
  }

  /**
   * Keeps every default field except size and frame rate; for HIGH the size becomes 720 wide by
   * 1280 high.
   */
  internal fun createVideoFormat(): VideoFormat {
    val defaultFormat = VideoFormat.defaultFormat
    val (width, height) = getVideoResolution(streamConfiguration.videoQuality)
    return defaultFormat.copy(
        width = width,
        height = height,
        frameRate = getFrameRate(streamConfiguration.frameRate),
    )
  }

  // Clamps the requested rate to the supported range and picks the highest supported rate not above it
  internal fun getFrameRate(frameRate: Int): Int {
    // coerceIn throws unless the last entry is at most the first, and first { } gives the highest
    // match only when the list runs in descending order; a rate between two entries rounds down to
    // the lower one.
    val supportedFrameRates = VideoFormat.SUPPPORTED_FRAME_RATES
    val clampedFrameRate = frameRate.coerceIn(supportedFrameRates.last(), supportedFrameRates.first())
    return supportedFrameRates.first { clampedFrameRate >= it }
  }

  /**
   * Pairs are width then height, giving portrait sizes: LOW is 360 wide by 640 high.
   */
  internal fun getVideoResolution(videoQuality: VideoQuality): Pair<Int, Int> =
      when (videoQuality) {
        VideoQuality.LOW -> Pair(360, 640)
        VideoQuality.MEDIUM -> Pair(504, 896)
        VideoQuality.HIGH -> Pair(720, 1280)
      }

  /**
   * Maps the lower-layer error to a StreamError, records and logs it, then acts by severity.
   */
  internal fun handleError(errorId: Error, errorMessage: String) {
    synchronized(lock) {
      val streamError = StreamError.fromCameraError(errorId)
      val message =
          "\n            $errorMessage: code=${errorId.code}, msg:${errorId.msg} category=${errorId.category}," +
              "\n            streamError=$streamError, currentStreamState: ${_state.value}\n          "
      telemetry.errorDidOccur(
          DatErrorAnalytics.fromDatError(streamError).withInternalError(message),
          telemetryContext(),
      )
      BLog.e(TAG, message)
      when (streamError) {
        StreamError.HINGE_CLOSED,
        StreamError.PERMISSIONS_DENIED,
        StreamError.CRITICAL_STREAM_ERROR,
        StreamError.THERMAL_HOT,
        StreamError.BATTERY_LOW,
        StreamError.PEAK_POWER_LIMIT,
        StreamError.TIMEOUT -> {
          // Fatal conditions reach subscribers and stop the stream, without releasing the
          // coordinator or the MEDIUM lease.
          _errors.tryEmit(streamError)
          stopStream()
        }
        StreamError.STREAM_ERROR -> {
          // A start-phase error before streaming resets to STOPPED without emitting, so start()
          // can be called again; STREAM_ERROR in any other case is only recorded and logged.
          if (
              errorId.category == Error.ErrorCategory.STREAM_START &&
                  _state.value != StreamState.STREAMING
          ) {
            _state.update { StreamState.STOPPED }
          }
        }
      }
    }
  }

  /**
   * Called under lock from stoppedStreaming.
   */
  private fun pauseStreamFromLowerLayer() {
    BLog.d(TAG, "pauseStreamFromLowerLayer() state=${_state.value}")
    when (_state.value) {
      StreamState.STREAMING,
      StreamState.PAUSED -> {
        BLog.d(TAG, "pauseStreamFromLowerLayer() -> PAUSED from ${_state.value}")
        _state.update { StreamState.PAUSED }
      }
      StreamState.STOPPING,
      StreamState.STOPPED,
      StreamState.CLOSED -> {
        BLog.d(TAG, "pauseStreamFromLowerLayer() ignoring pause in ${_state.value}")
      }
      else -> {
        // Here the stream was still starting, so the stop counts as a failed start rather than a
        // pause.
        BLog.d(TAG, "pauseStreamFromLowerLayer() -> STOPPED from unexpected ${_state.value}")
        telemetry.initializationDidFail("stopped_before_first_frame")
        _state.update { StreamState.STOPPED }
      }
    }
  }

  /**
   * STOPPED is set before stopStreaming is sent, so callbacks the stop triggers find the final
   * state; the coordinator itself stays attached.
   */
  private fun stopStream() {
    if (_state.value == StreamState.STOPPED) {
      BLog.d(TAG, "Stream already stopped")
      return
    }

    BLog.d(TAG, "Stopping stream")
    _state.update { StreamState.STOPPED }
    coordinator?.stopStreaming()
  }

  /**
   * Finishes the waiting capturePhoto call with the given error, if one is pending.
   */
  private fun cancelPendingPhotoCaptureRequest(error: CaptureError) {
    val pendingRequest = photoCaptureRequest.getAndSet(null) ?: return

    BLog.d(TAG, "Cancelling pending photo capture request: ${error.description}")
    telemetry.errorDidOccur(
      DatErrorAnalytics.fromDatError(error)
        .withInternalError("photo_capture_cancelled: ${error.description}"),
      telemetryContext(),
    )
    pendingRequest.continuation.tryResume(DatResult.failure(error))?.let {
      pendingRequest.continuation.completeResume(it)
    }
  }

  /**
   * Detaches the current device in two phases like onClose: under lock it records the failure,
   * sets the restart flag and clears every per-device field, so DWA callbacks bound to the old
   * device return early; outside lock it fails any pending photo, stops and ends the WARP
   * coordinator, closes the DWA coordinator and returns the lease. Unlike onClose it keeps the
   * scope and session id and ends in STOPPED.
   */
  internal fun disconnectActiveDevice(
      failureReason: String = "device_disconnected",
      restartOnSessionReconnect: Boolean = false,
  ) {
    var coordinatorToStop: EventCoordinator? = null
    var streamEventCoordinatorToClose: StreamEventCoordinator? = null
    var shouldStopStream = false
    synchronized(lock) {
      dwaBootstrapGeneration += 1
      telemetry.initializationDidFail(failureReason)
      restartAfterSessionReconnect = restartOnSessionReconnect
      shouldStopStream = _state.value != StreamState.STOPPED
      if (shouldStopStream) {
        BLog.d(TAG, "Stopping stream")
        _state.update { StreamState.STOPPED }
      }
      coordinatorToStop = coordinator
      streamEventCoordinator?.listener = null
      streamEventCoordinatorToClose = streamEventCoordinator
      coordinator = null
      streamEventCoordinator = null
      dwaChannel = null
      activeDeviceIdentifier = null
      activeDevice = null
      isStartStreamPending.set(false)
    }
    cancelPendingPhotoCaptureRequest(CaptureError.DeviceDisconnected)

    if (shouldStopStream) {
      // stopStreaming is sent only if the stream was not already STOPPED; disconnect and terminate
      // run regardless.
      coordinatorToStop?.stopStreaming()
    }
    coordinatorToStop?.disconnect()
    coordinatorToStop?.terminate()
    streamEventCoordinatorToClose?.stopAndClose(removeCapability = true)
    releaseMediumLinkLease()
  }

  /**
   * Expects state STARTING with a lease held. Fetches the shared DWA channel, replaces any earlier
   * StreamEventCoordinator, and wires a listener whose callbacks each check that this device, and
   * where it matters this coordinator, are still current before acting.
   */
  private fun bootstrapDamStream(device: LinkedDevice, deviceId: DeviceIdentifier, attempt: Int = 1) {
    dwaBootstrapGeneration += 1
    val channel = sessionManager.getOrCreateDwaChannel(deviceId)
    if (channel == null) {
      failStreamStart(
          errorCode = StreamError.CRITICAL_STREAM_ERROR,
          failureReason = "dwa_channel_unavailable",
          internalError = "Could not get shared DWA channel for device $deviceId",
      )
      return
    }
    val scope = ensureCoroutineScope()

    // The previous coordinator is closed so it cannot deliver events alongside the new one.
    streamEventCoordinator?.close()
    val coordinator =
        StreamEventCoordinator(channel, scope) { newChannel ->
      dwaChannel = newChannel
    }
    streamEventCoordinator = coordinator
    // The listener is set before start() so no early event is missed.
    coordinator.listener =
        object : StreamEventCoordinator.Listener {
          override fun onStarted() {
            BLog.i(TAG, "Received DWA stream_started event")
          }

          override fun onStopped() {
            synchronized(lock) {
              if (activeDeviceIdentifier != deviceId) {
                return
              }
              BLog.i(TAG, "Received DWA stream_stopped event")
              telemetry.initializationDidFail("dwa_stopped_before_first_frame")
              _state.update { StreamState.STOPPED }
            }
          }

          override fun onStartAccepted() {
            synchronized(lock) {
              // The three checks reject stale callbacks: a different device, a start that already
              // failed or stopped, or a coordinator replaced by a later bootstrap.
              if (
                  activeDeviceIdentifier != deviceId ||
                      _state.value != StreamState.STARTING ||
                      streamEventCoordinator !== coordinator
              ) {
                return
              }
              BLog.i(TAG, "DWA start accepted, connecting WARP media coordinator")
              startCoordinatorConnection(device)
            }
          }

          override fun onClosed() {
            synchronized(lock) {
              // Only the current coordinator may clear dwaChannel, so an old one closing does not
              // wipe a channel set by a newer one.
              if (streamEventCoordinator === coordinator) {
                dwaChannel = null
              }
              // A close after streaming began is not treated as a start failure here.
              if (activeDeviceIdentifier == deviceId && _state.value == StreamState.STARTING) {
                failStreamStart(
                    errorCode = StreamError.CRITICAL_STREAM_ERROR,
                    failureReason = "dwa_channel_closed",
                    internalError = "DWA stream control channel closed before the stream started",
                )
              }
            }
          }

          override fun onError(message: String, streamError: StreamError) {
            synchronized(lock) {
              if (activeDeviceIdentifier != deviceId) {
                return
              }
              // Unlike onClosed, this fails the start in any state while the device matches,
              // emitting the error it was given.
              failStreamStart(
                  errorCode = streamError,
                  failureReason = "dwa_stream_control_error",
                  internalError = "DWA stream control error: $message",
              )
            }
          }
        }
    coordinator.start()
  }

  /**
   * Common exit for start failures: records the reason, emits errorCode, returns to STOPPED and
   * releases the MEDIUM lease, which also restores the session lease; the WARP and DWA
   * coordinators stay in place.
   */
  private fun failStreamStart(
      errorCode: StreamError,
      failureReason: String,
      internalError: String,
  ) {
    BLog.e(TAG, internalError)
    telemetry.initializationDidFail(failureReason)
    telemetry.errorDidOccur(
        DatErrorAnalytics.fromDatError(errorCode).withInternalError(internalError),
        telemetryContext(),
    )
    _errors.tryEmit(errorCode)
    _state.update { StreamState.STOPPED }
    releaseMediumLinkLease()
  }

  /**
   * The default argument reads activeDeviceIdentifier at call time; passing null skips the
   * firmware lookup, as start() does.
   */
  private fun telemetryContext(
      deviceIdentifier: DeviceIdentifier? = activeDeviceIdentifier
  ): StreamTelemetry.Context =
      StreamTelemetry.Context(
          sessionId = sessionId,
          firmwareInfo = deviceIdentifier?.let { deviceManager.getDeviceMetadata(it)?.firmwareInfo },
      )

  /**
   * Keeps one id from the first start until onClose clears it.
   */
  private fun ensureSessionId() {
    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString()
    }
  }
}
