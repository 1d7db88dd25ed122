/*
 * Simulates the device side of the display capability for a mock wearable. Incoming DWA display
 * requests are checked against the session state, decoded, and routed to handlers that update
 * in-memory state and build OK, error or unsupported responses. Rendered content is exposed as a
 * state flow, while video stream acks, playback events and clicks are pushed back through the
 * sendDisplayEvent callback as encoded DisplayEventPayload bytes. One lock guards all mutable
 * state, and any call made while the session is not RUNNING wipes that state first. Click and
 * playback events go out only after activate has set the active flag during a running session.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.display

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoCodec
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoDataChunk
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Mock DWA capability handler for display.
 *
 * This simulates a device-side implementation by storing rendered content, emulating display
 * start/stop, and exposing click events back to the app.
 */
internal class DisplayCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val sendDisplayEvent: (ByteArray) -> Unit,
) : CapabilityHandler {
    /**
     * Both version bounds are 2, so only version 2 of the display capability is declared, and no
     * permissions are required.
     */
    override val capability: Capability = Capability.CAPABILITY_DISPLAY
    override val minVersion: Int = 2
    override val maxVersion: Int = 2
    override val requiredPermissions: Set<String> = emptySet()

    /**
     * Guards active, sessionStateJob, the three video fields and every write to _renderedContent.
     */
    private val lock = Any()
    /**
     * Set true only by activate during a running session; cleared by resetState and
     * clearForStoppedSession, and checked by sendClick and sendVideoPlaybackEvent before they send
     * anything.
     */
    private var active = false
    /**
     * Collector of session state launched by activate; a new activate cancels and replaces it, and
     * resetState cancels it.
     */
    private var sessionStateJob: Job? = null
    private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

    /**
     * videoStreamActive blocks a second stream start until stop or reset, videoBytesReceived is
     * the running total reported in acks, and videoPlaybackStarted makes the STARTED event fire at
     * most once per stream.
     */
    private var videoStreamActive: Boolean = false
    private var videoBytesReceived: Long = 0L
    private var videoPlaybackStarted: Boolean = false

    /**
     * Last accepted display content, or null when nothing is shown; stop, clear, reset and a
     * stopped session all set it back to null.
     */
    private val _renderedContent = MutableStateFlow<ByteArray?>(null)
    val renderedContent: StateFlow<ByteArray?> = _renderedContent.asStateFlow()

    /**
     * Order matters: session check first, then payload parsing, then dispatch on the request field
     * that is set.
     */
    override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
        val messageId = request.header.messageId
        // Checked before parsing, so a request outside a running session gets
        // CAPABILITY_UNAVAILABLE and also wipes any leftover display and video state.
        if (!isSessionRunning()) {
            clearForStoppedSession()
            return errorResponse(
                messageId,
                ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
                "Session is not running",
            )
        }
        val payload =
            try {
                // A null payload is parsed as empty bytes, which yields a message with no field
                // set and so reaches the unsupported branch instead of the parse-error response.
                DisplayRequestPayload.parseFrom(capabilityPayload ?: byteArrayOf())
            } catch (e: Exception) {
                BLog.e(TAG, "Failed to parse DisplayRequestPayload", e)
                return errorResponse(
                    messageId,
                    ErrorCode.ERROR_CODE_INVALID_REQUEST,
                    "Invalid display request payload",
                )
            }
        // Fields are tested in this order and the first present one decides the handler.
        return when {
            payload.hasDisplayStart() -> handleDisplayStart(messageId)
            payload.hasDisplayStop() -> handleDisplayStop(messageId)
            payload.hasDisplayContent() -> handleDisplayContent(messageId, payload)
            payload.hasDisplayClear() -> handleDisplayClear(messageId)
            payload.hasVideoStreamStart() -> handleVideoStreamStart(messageId, payload)
            payload.hasVideoData() -> handleVideoData(messageId, payload)
            payload.hasVideoStop() -> handleVideoStop(messageId)
            else -> unsupportedResponse(messageId, "Unsupported display request type")
        }
    }

    override fun activate() {
        // Outside a running session the handler stays inactive and no watcher is launched.
        if (!isSessionRunning()) {
            clearForStoppedSession()
            return
        }
        synchronized(lock) {
            active = true
            // Cancelling the previous collector before launching another keeps at most one watcher
            // per handler.
            sessionStateJob?.cancel()
            sessionStateJob =
                scope.launch {
                    // Each STOPPED emission clears state including active, but this collector
                    // keeps running until resetState or the next activate cancels it.
                    sessionStateObserver.sessionState.collect { state ->
                        if (state == SessionState.STOPPED) {
                            clearForStoppedSession()
                        }
                    }
                }
        }
    }

    override fun deactivate() {
        // Delegates to resetState, which also cancels the session watcher.
        resetState()
    }

    override fun isActive(): Boolean {
        return synchronized(lock) { active }
    }

    /**
     * Depends only on the session state, not on whether activate has been called.
     */
    override fun isAvailable(): Boolean = isSessionRunning()

    /** Client-driven click event for the current display content. */
    fun sendClick(identifier: String): Boolean {
        // A true result means the event was handed to the callback; false means the session was
        // not running (state is cleared) or the handler was never activated.
        if (!isSessionRunning()) {
            clearForStoppedSession()
            return false
        }
        if (!isActive()) {
            return false
        }
        val payload =
            DisplayEventPayload.newBuilder()
                .setDisplayEvent(
                    DisplayEvent.newBuilder()
                        .setClick(ClickEvent.newBuilder().setIdentifier(identifier).build())
                        .build()
                )
                .build()
        sendDisplayEvent(payload.toByteArray())
        return true
    }

    /**
     * Always reports started=true and changes no state, so a display start neither activates the
     * handler nor touches rendered content.
     */
    private fun handleDisplayStart(messageId: String): DwaApiResponse {
        // Simulate "service started" readiness.
        val payload =
            DisplayResponsePayload.newBuilder()
                .setDisplayStart(DisplayStartResponse.newBuilder().setStarted(true).build())
                .build()
        return capabilityResponse(messageId, payload)
    }

    private fun handleDisplayStop(messageId: String): DwaApiResponse {
        // Stop and clear both drop the rendered content; they differ only in which response field
        // is filled.
        synchronized(lock) { _renderedContent.value = null }
        val payload =
            DisplayResponsePayload.newBuilder()
                .setDisplayStop(DisplayStopResponse.newBuilder().setStopped(true).build())
                .build()
        return capabilityResponse(messageId, payload)
    }

    private fun handleDisplayClear(messageId: String): DwaApiResponse {
        synchronized(lock) { _renderedContent.value = null }
        val payload =
            DisplayResponsePayload.newBuilder()
                .setDisplayClear(DisplayClearResponse.getDefaultInstance())
                .build()
        return capabilityResponse(messageId, payload)
    }

    private fun handleDisplayContent(
        messageId: String,
        payload: DisplayRequestPayload,
    ): DwaApiResponse {
        val content = payload.displayContent.payload.toByteArray()
        // A zero-length payload returns INVALID_REQUEST and leaves any earlier content in place,
        // so content stored here is never empty.
        if (content.isEmpty()) {
            return errorResponse(
                messageId,
                ErrorCode.ERROR_CODE_INVALID_REQUEST,
                "Display content is missing a payload",
            )
        }
        synchronized(lock) { _renderedContent.value = content }
        BLog.d(TAG, "Captured display content (${content.size} bytes)")
        val response =
            DisplayResponsePayload.newBuilder()
                .setDisplayContent(DisplayResponse.getDefaultInstance())
                .build()
        return capabilityResponse(messageId, response)
    }

    private fun handleVideoStreamStart(
        messageId: String,
        payload: DisplayRequestPayload,
    ): DwaApiResponse {
        val start = payload.videoStreamStart
        // Any codec other than MP4 gets an ERROR ack plus an INVALID_REQUEST response, with video
        // state left untouched.
        if (start.codec != VideoCodec.VIDEO_CODEC_MP4) {
            sendVideoStreamAck(
                status = VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR,
                bytesReceived = 0L,
                errorMessage = "Unsupported codec",
            )
            return errorResponse(
                messageId,
                ErrorCode.ERROR_CODE_INVALID_REQUEST,
                "Unsupported video codec",
            )
        }
        val started =
            synchronized(lock) {
                if (videoStreamActive) false
                else {
                    videoStreamActive = true
                    videoPlaybackStarted = false
                    videoBytesReceived = 0L
                    true
                }
            }
        // A start while a stream is open gets an ERROR ack and INTERNAL_ERROR, and the open
        // stream's counters are kept.
        if (!started) {
            sendVideoStreamAck(
                status = VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR,
                bytesReceived = 0L,
                errorMessage = "Video is already playing",
            )
            return errorResponse(
                messageId,
                ErrorCode.ERROR_CODE_INTERNAL_ERROR,
                "Video is already playing",
            )
        }
        // A READY ack with zero bytes confirms the stream opened.
        sendVideoStreamAck(
            status = VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY,
            bytesReceived = 0L,
        )
        return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
    }

    private fun handleVideoData(
        messageId: String,
        payload: DisplayRequestPayload,
    ): DwaApiResponse {
        val chunk: VideoDataChunk = payload.videoData
        // Totals are computed under the lock and the ack and playback events are sent afterwards,
        // so the callback never runs while the lock is held.
        val ackTotals: Pair<Long, Boolean>? =
            synchronized(lock) {
                // A chunk with no open stream still gets an OK response but produces no ack or
                // event and is not counted.
                if (!videoStreamActive) {
                    null
                } else {
                    // Example: chunks of 0, 1000 and 500 bytes give totals 0, 1000 and 1500, and
                    // STARTED is emitted only with the 1000-byte chunk because the first chunk was
                    // empty.
                    videoBytesReceived += chunk.data.size().toLong()
                    val shouldEmitStarted = !videoPlaybackStarted && chunk.data.size() > 0
                    if (shouldEmitStarted) {
                        videoPlaybackStarted = true
                    }
                    videoBytesReceived to shouldEmitStarted
                }
            }
        if (ackTotals == null) {
            return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
        }
        val (totalBytes, startedPlayback) = ackTotals

        // An ack goes out for every counted chunk, empty ones included, carrying the cumulative
        // total rather than the chunk size.
        sendVideoStreamAck(
            status = VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY,
            bytesReceived = totalBytes,
        )

        if (startedPlayback) {
            // Sent through sendVideoPlaybackEvent, so it is dropped if the handler is inactive or
            // the session is not running.
            sendVideoPlaybackEvent(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED)
        }

        // Progress is reported through the stream ack; the response itself carries an empty payload.
        return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
    }

    private fun handleVideoStop(messageId: String): DwaApiResponse {
        // Resets unconditionally, even when no stream was open, and then always attempts a STOPPED
        // event.
        synchronized(lock) {
            videoStreamActive = false
            videoPlaybackStarted = false
            videoBytesReceived = 0L
        }
        sendVideoPlaybackEvent(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED)
        return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
    }

    /** Client-driven video playback event of the given type. */
    fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean {
        // Same gating as sendClick: returns false without sending when the session is not running
        // or the handler is inactive.
        if (!isSessionRunning()) {
            clearForStoppedSession()
            return false
        }
        if (!isActive()) {
            return false
        }
        val payload: DisplayEventPayload =
            DisplayEventPayload.newBuilder()
                .setVideoEvent(VideoPlaybackEvent.newBuilder().setType(type).build())
                .build()
        sendDisplayEvent(payload.toByteArray())
        return true
    }

    private fun sendVideoStreamAck(
        status: VideoStreamAckStatus,
        bytesReceived: Long,
        errorMessage: String = "",
    ) {
        // Unlike the click and playback senders, acks skip the session and active checks and are
        // always sent.
        val payload: DisplayEventPayload =
            DisplayEventPayload.newBuilder()
                .setVideoStreamAck(
                    VideoStreamAck.newBuilder()
                        .setStatus(status)
                        .setBytesReceived(bytesReceived)
                        .setErrorMessage(errorMessage)
                        .build()
                )
                .build()
        sendDisplayEvent(payload.toByteArray())
    }

    fun resetState() {
        // The job is taken and cleared inside the lock but cancelled after leaving it.
        val jobToCancel =
            synchronized(lock) {
                val job = sessionStateJob
                sessionStateJob = null
                active = false
                videoStreamActive = false
                videoPlaybackStarted = false
                videoBytesReceived = 0L
                _renderedContent.value = null
                job
            }
        jobToCancel?.cancel()
    }

    private fun isSessionRunning(): Boolean =
        sessionStateObserver.sessionState.value == SessionState.RUNNING

    private fun clearForStoppedSession() {
        // Clears the same fields as resetState but leaves sessionStateJob running, so the watcher
        // outlives a stop.
        synchronized(lock) {
            active = false
            videoStreamActive = false
            videoPlaybackStarted = false
            videoBytesReceived = 0L
            _renderedContent.value = null
        }
    }

    private fun capabilityResponse(
        messageId: String,
        payload: DisplayResponsePayload,
    ): DwaApiResponse {
        // OK response carrying the serialized display payload; several handlers pass an empty
        // default payload.
        return DwaApiResponse.newBuilder()
            .setRequestMessageId(messageId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
            .setCapabilityResponsePayload(payload.toByteString())
            .build()
    }

    private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse {
        // Uses UNSUPPORTED status with the CAPABILITY_UNSUPPORTED code and marks the error
        // non-recoverable.
        return DwaApiResponse.newBuilder()
            .setRequestMessageId(messageId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
            .setError(
                ErrorInfo.newBuilder()
                    .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                    .setMessage(message)
                    .setRecoverable(false)
                    .build()
            )
            .build()
    }

    private fun errorResponse(
        messageId: String,
        code: ErrorCode,
        message: String,
    ): DwaApiResponse {
        // Every error built here is marked non-recoverable, whatever its code.
        return DwaApiResponse.newBuilder()
            .setRequestMessageId(messageId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
            .setError(
                ErrorInfo.newBuilder()
                    .setCode(code)
                    .setMessage(message)
                    .setRecoverable(false)
                    .build()
            )
            .build()
    }

    private companion object {
        /**
         * Log tag used by the BLog calls in this handler.
         */
        private const val TAG = "MockDisplayCapabilityHandler"
    }
}
