package com.meta.wearable.dat.mockdevice.internal.speech

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechCompletionEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechErrorEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechRequestPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechResponsePayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStartResponse
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStopResponse
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechTranscriptionEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechSource
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Handler for the speech capability.
 *
 * Manages speech recognition state (idle/listening), handles speech_start and speech_stop requests,
 * and emits transcription events (partial/final), completion, and error events to paired devices.
 *
 * Speech runs in one of two mock transcription modes. The **default is [MockSpeechSource.INJECTED]**:
 * the built-in text input and simulate methods drive the events. Switching to
 * [MockSpeechSource.LIVE_DEVICE_ASR] via `setTranscriptionSource` lets the platform [AsrEngine]
 * produce the events from on-device recognition.
 *
 * Uses SpeechRequestPayload/SpeechResponsePayload protos.
 */
internal class SpeechCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val isPermissionGranted: (String) -> Boolean,
    private val sendSpeechEvent: (ByteArray) -> Unit,
) : CapabilityHandler {

  public override val capability: Capability = Capability.CAPABILITY_SPEECH

  /**
   * Only version 1 is accepted.
   */
  public override val minVersion: Int = 1
  public override val maxVersion: Int = 1

  private val lock = Any()

  private var active = false
  private var listening = false
  /**
   * Reported in speech_start responses until setLocale changes it.
   */
  private var locale: String = "en_US"

  /**
   * Mock transcription mode. Defaults to [MockSpeechSource.INJECTED] so manual typed-event control
   * is authoritative; switch to [MockSpeechSource.LIVE_DEVICE_ASR] via `setTranscriptionSource()`
   * to use the on-device recognizer.
   */
  private var transcriptionSource: MockSpeechSource = MockSpeechSource.INJECTED

  /**
   * Live ASR engine backing [MockSpeechSource.LIVE_DEVICE_ASR] for the active session. Created on
   * speech_start, drops transcripts straight from the platform recognizer into the same
   * [simulateTranscription] entry point the injected mode uses.
   */
  private var liveEngine: AsrEngine? = null

  /**
   * Null means there is no message to show.
   */
  private val _liveSourceDiagnostic = MutableStateFlow<String?>(null)
  public val liveSourceDiagnostic: StateFlow<String?> = _liveSourceDiagnostic.asStateFlow()

  /** Factory for the live ASR engine, wired in by the mock device kit. */
  @Volatile private var asrEngineFactory: (() -> AsrEngine)? = null

  public override val requiredPermissions: Set<String> =
      setOf("android.permission.ASR", "android.permission.MICROPHONE")

  /**
   * Application-scoped coroutine scope for the per-mock session state observation job. Lives for
   * the process lifetime so the job outlives any individual client connection.
   */
  private val scope: CoroutineScope =
      WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

  /**
   * Job observing [sessionStateObserver] for state deltas. Held so the per-client `activate` can
   * cancel the prior subscription before opening a new one — without the cancel, every reconnect
   * would add another collector and a single STOPPED delta would emit duplicate
   * `SpeechCompletionEvent`s back to the host.
   */
  private var sessionStateJob: Job? = null

  // -- Lifecycle --

  public override fun activate() {
    synchronized(lock) {
      active = true
      sessionStateJob?.cancel()
      sessionStateJob =
          scope.launch {
            // Compare every emission against the prior one: a STOPPED transition from ANY state
            // (STARTING, RUNNING, or anything else) should end speech. Watching only
            // RUNNING → STOPPED would silently miss a session that stops during STARTING.
            var prev: SessionState? = sessionStateObserver.sessionState.value
            sessionStateObserver.sessionState.collect { current ->
              if (prev != SessionState.STOPPED &&
                  current == SessionState.STOPPED) {
                sendProactiveCompletion()
              }
              prev = current
            }
          }
    }
  }

  public override fun deactivate() {
    synchronized(lock) {
      sessionStateJob?.cancel()
      sessionStateJob = null
    }
    // Runs after the lock is released; resetState takes the lock itself.
    resetState()
  }

  public override fun isAvailable(): Boolean = true

  public override fun isActive(): Boolean = synchronized(lock) { active }

  // -- State --

  /** Whether speech recognition is currently listening. */
  public val isListening: Boolean
    get() = synchronized(lock) { listening }

  /** Reset all state. Called on session disconnect. */
  public fun resetState() {
    synchronized(lock) {
      active = false
      listening = false
    }
    stopLiveEngine()
  }

  /** Sets the factory used to create the live ASR engine. */
  public fun setAsrEngineFactory(factory: (() -> AsrEngine)?) {
    // Read without the lock in startLiveEngine, so a new factory takes effect at the next
    // speech_start.
    asrEngineFactory = factory
  }

  /** Sets the locale reported on speech_start and passed to the live engine. */
  public fun setLocale(locale: String) {
    synchronized(lock) {
      this.locale = locale
    }
  }

  /**
   * Configure the transcription source for the NEXT session. Defaults to
   * [MockSpeechSource.INJECTED] for manual typed-event control; call with
   * [MockSpeechSource.LIVE_DEVICE_ASR] to turn mic audio into text on-device. Ignored while
   * a session is listening — the mode is fixed for the lifetime of an active recognition.
   */
  public fun setTranscriptionSource(source: MockSpeechSource) {
    synchronized(lock) {
      if (listening) {
        BLog.w(TAG, "setTranscriptionSource ignored — a session is already listening")
        return
      }
      transcriptionSource = source
    }
    // Reached only when the source was accepted; an ignored call leaves the diagnostic unchanged.
    _liveSourceDiagnostic.value = null
  }

  /** Simulate a transcription event. Ignored when not listening. */
  public fun simulateTranscription(
      text: String,
      isFinal: Boolean,
      confidence: Float,
  ) {
    synchronized(lock) {
      if (!listening) {
        BLog.d(TAG, "simulateTranscription ignored — not listening")
        return
      }
      emit(
          eventPayload(
              SpeechEvent.newBuilder()
                  .setTranscription(
                      SpeechTranscriptionEvent.newBuilder()
                          .setText(text)
                          .setIsFinal(isFinal)
                          .setConfidence(confidence)
                          .build(),
                  )
                  .build()))
    }
  }

  /** Simulate utterance completion. Ends listening; ignored when not listening. */
  public fun simulateCompletion() {
    synchronized(lock) {
      if (!listening) {
        BLog.d(TAG, "simulateCompletion ignored — not listening")
        return
      }
      listening = false
      stopLiveEngine()
      emit(completionEventPayload())
    }
  }

  /** Simulate an error. Ends listening; ignored when not listening. */
  public fun simulateError(errorCode: Int, message: String) {
    synchronized(lock) {
      if (!listening) {
        BLog.d(TAG, "simulateError ignored — not listening")
        return
      }
      listening = false
      stopLiveEngine()
      emit(
          eventPayload(
              SpeechEvent.newBuilder()
                  .setError(
                      SpeechErrorEvent.newBuilder()
                          .setErrorCode(errorCode)
                          .setMessage(message)
                          .build(),
                  )
                  .build()))
    }
  }

  // -- CapabilityHandler.handle --

  public override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId

    val speechPayload =
        try {
          // A null payload parses as an empty message with neither request set, so it gets the
          // unsupported response rather than the invalid-request error.
          SpeechRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to parse SpeechRequestPayload", e)
          return errorResponse(
              messageId, ErrorCode.ERROR_CODE_INVALID_REQUEST, "Invalid speech request payload")
        }

    return when {
      // Start is checked first, so a payload carrying both requests is handled as a start.
      speechPayload.hasSpeechStart() -> handleSpeechStart(messageId)
      speechPayload.hasSpeechStop() -> handleSpeechStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported speech request type")
    }
  }

  private fun handleSpeechStart(messageId: String): DwaApiResponse {
    // Locale and source are read in the same locked block that sets listening, so the engine
    // starts with the values in force when listening began; setTranscriptionSource is refused from
    // then on.
    val (resolvedLocale, source) =
      synchronized(lock) {
        // Check order decides which error is reported: already listening, then the first missing
        // permission, then session state.
        if (listening) {
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
              "Speech is already listening")
        }

        // setOf keeps insertion order, so the ASR permission is checked and reported before the
        // microphone one.
        for (perm in requiredPermissions) {
          if (!isPermissionGranted(perm)) {
            return errorResponse(
                messageId,
                ErrorCode.ERROR_CODE_PERMISSION_DENIED,
                "Speech permission denied: $perm")
          }
        }

        if (!isSessionReady()) {
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
              "Session is not running")
        }

        // Set before the live engine is created outside the lock; a stop arriving in between
        // clears it, and startLiveEngine then discards the engine.
        listening = true
        Pair(locale, transcriptionSource)
      }

    // Clear any stale live-mode diagnostic from the previous session before (re)starting.
    _liveSourceDiagnostic.value = null
    if (source == MockSpeechSource.LIVE_DEVICE_ASR) {
      startLiveEngine(resolvedLocale)
    }

    // Reports started even when the live engine failed, since the session keeps listening for
    // injected transcription.
    return capabilityResponse(
        messageId,
        SpeechResponsePayload.newBuilder()
            .setSpeechStart(
                SpeechStartResponse.newBuilder()
                    .setStarted(true)
                    .setLocale(resolvedLocale)
                    .build(),
            )
            .build(),
    )
  }

  private fun handleSpeechStop(messageId: String): DwaApiResponse {
    synchronized(lock) {
      if (!listening) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
            "Speech is not listening")
      }
      // Cleared under the lock and the engine destroyed after release; unlike simulateCompletion,
      // no completion event is emitted.
      listening = false
    }
    stopLiveEngine()
    return capabilityResponse(
        messageId,
        SpeechResponsePayload.newBuilder()
            .setSpeechStop(SpeechStopResponse.newBuilder().setStopped(true).build())
            .build(),
    )
  }

  /** Whether the mock session is running, which speech_start requires. */
  private fun isSessionReady(): Boolean =
      sessionStateObserver.sessionState.value == SessionState.RUNNING

  // -- Live (device-ASR) support --

  /**
   * Spins up the live ASR engine for the active [MockSpeechSource.LIVE_DEVICE_ASR] session. The
   * callback drops partial/final transcripts into the existing [simulateTranscription] entry
   * point so the wire-level event flow is identical to the injected path.
   *
   * If the platform is unavailable (no factory or no recognizer), a warning is logged, a
   * diagnostic is published and the session stays open so the host can still inject manually.
   */
  private fun startLiveEngine(locale: String) {
    // Fresh session → clear any stale diagnostic prior to (re)starting the recognizer.
    _liveSourceDiagnostic.value = null
    val engine =
        (asrEngineFactory ?: run {
            BLog.w(TAG, "Live device ASR requested but no engine factory is wired")
            reportLiveStartFailure("Live device ASR is not available")
            return
        }).invoke()
    if (!engine.isAvailable()) {
      // Don't strand the session: a recognizer failure keeps the mock session usable for
      // injected/fallback transcription instead of silently stopping.
      BLog.w(TAG, "On-device recognizer unavailable on this host")
      // The factory created this engine, so it is destroyed here before returning.
      engine.destroy()
      reportLiveStartFailure("On-device speech recognition is not available on this host")
      return
    }
    // Checked and started under the lock so a concurrent stop either runs first and is seen here,
    // or runs after and finds liveEngine set and destroys it.
    synchronized(lock) {
        if (!listening) {
            // Raced with a stop; tear down rather than leaking the engine.
            engine.destroy()
            return
        }
        liveEngine = engine
        engine.start(locale, LiveAsrCallback())
    }
  }

  /**
   * Surfaces a live-mode start failure by publishing a diagnostic the UI can show, while keeping
   * the session listening for injected/fallback transcription.
   */
  private fun reportLiveStartFailure(message: String) {
    _liveSourceDiagnostic.value =
        "On-device speech unavailable: $message. Typed injection works."
  }

  private fun stopLiveEngine() {
    // Takes the engine and clears the field under the lock, so a second stop finds null and
    // returns without a second destroy. The lock is reentrant, so callers already holding it may
    // call this.
    val engine = synchronized(lock) { liveEngine.also { liveEngine = null } } ?: return
    engine.destroy()
  }

  /**
   * [AsrCallback] that drains live ASR output into the existing simulate* entry points. Partials
   * are emitted `isFinal=false`, final transcripts `isFinal=true` with the reported confidence.
   */
  private inner class LiveAsrCallback : AsrCallback {
    override fun onPartialTranscription(text: String) {
      // Real speech is flowing → drop any stale download/diagnostic message.
      _liveSourceDiagnostic.value = null
      // Partials carry a fixed confidence of 1.0 because the callback reports none.
      simulateTranscription(text, isFinal = false, confidence = 1.0f)
    }

    override fun onFinalTranscription(text: String, confidence: Float) {
      _liveSourceDiagnostic.value = null
      simulateTranscription(text, isFinal = true, confidence = confidence)
    }

    override fun onCompleted() {
      // Ends listening, destroys the engine and emits a completion, the same as a manual
      // completion.
      simulateCompletion()
    }

    override fun onListeningStarted() {
      // Listening is up (after any download completion) → clear the download message.
      _liveSourceDiagnostic.value = null
    }

    override fun onModelDownloadProgress(completedPercent: Int) {
      // Speech model not present: the platform is downloading it now. Kept (NOT cleared) until
      // onListeningStarted, so the user sees the wait.
      _liveSourceDiagnostic.value =
          if (completedPercent in 0..100) {
            "Downloading the on-device speech model… $completedPercent%"
          } else {
            "Downloading the on-device speech model…"
          }
    }

    override fun onError(error: AsrError) {
      // Publish the error as a diagnostic and tear down the live engine, but keep the session
      // listening so the host can fall back to injected transcription.
      BLog.w(TAG, "Live ASR error ${error.wireCode} (${error.description}); keeping session for injected fallback")
      _liveSourceDiagnostic.value =
          "On-device speech unavailable: ${error.description} Typed injection works."
      // Only the engine is torn down; listening stays true, so injected transcriptions and
      // speech_stop still work.
      stopLiveEngine()
    }
  }

  private companion object {
    const val TAG = "SpeechCapabilityHandler"
  }

  // -- Event emission --

  /**
   * Proactive speech completion (e.g. session stopped while listening) — the device announces on
   * its own rather than responding to a request.
   */
  private fun sendProactiveCompletion() {
    synchronized(lock) {
      // No-op when not listening, so a session that stops after speech_stop or a completion emits
      // no second completion event.
      if (!listening) return
      listening = false
      stopLiveEngine()
      BLog.d(TAG, "Proactive speech completion because the session stopped")
      emit(completionEventPayload())
    }
  }

  /** Builds a successful capability response carrying [payload]. */
  private fun capabilityResponse(messageId: String, payload: SpeechResponsePayload): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  private fun eventPayload(speechEvent: SpeechEvent): SpeechEventPayload =
      SpeechEventPayload.newBuilder().setSpeechEvent(speechEvent).build()

  /**
   * The completion event carries no fields; its presence alone signals the end of the utterance.
   */
  private fun completionEventPayload(): SpeechEventPayload =
      eventPayload(
          SpeechEvent.newBuilder().setCompletion(SpeechCompletionEvent.getDefaultInstance()).build())

  private fun emit(payload: SpeechEventPayload) {
    // The simulate and proactive paths call this while holding the lock, so those events are sent
    // one at a time in the order the state changed.
    sendSpeechEvent(payload.toByteArray())
  }

  // -- Response helpers --

  private fun errorResponse(messageId: String, code: ErrorCode, message: String): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(code)
                .setMessage(message)
                .setRecoverable(false)
                .build(),
        )
        .build()
  }

  private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                .setMessage(message)
                .setRecoverable(false)
                .build(),
        )
        .build()
  }
}
