/*
 * Tracks stream start-up as one performance flow and logs stream-session analytics events.
 * startAttemptDidBegin resets the per-attempt state and opens the STREAM_INIT flow. Later calls
 * add annotations and timing points to that flow. The flow ends in success on the first video
 * frame, or in failure or cancellation. The failure and cancel paths do nothing once the flow is
 * no longer pending. Every analytics event carries the session id and firmware info from the given
 * Context, plus audio details when the configured codec is PCM.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKStreamSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKStreamSessionEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.qpl3p.IQPLLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Unified telemetry for streaming operations, combining:
 * - Performance flow tracking (latency, phases, success/failure)
 * - Analytics events (WearablesSDKStreamSessionEvent)
 */
internal class StreamTelemetry(
    private val streamConfiguration: StreamConfiguration,
    qpl: IQPLLogger = PerformanceAnalytics.qpl,
) {

  /** Performance flows tracked by this telemetry. */
  private enum class Flow {
    STREAM_INIT,
  }

  // Every flow maps to the same QPL marker id
  private val telemetry = FlowTelemetry<Flow>(markerIdFor = { 518_063_526 }, qpl = qpl)

  /**
   * Records the phase reached, which is attached to failure and cancel annotations. In this code
   * it only holds "device_selection" or "connection". It is volatile because writers and readers
   * may run on different threads.
   */
  @Volatile private var currentPhase = "device_selection"

  /**
   * Atomic so that only one caller per attempt wins the compareAndSet, even if frames arrive
   * concurrently.
   */
  private val isFirstVideoFrame = AtomicBoolean(true)

  // Context data class for immutable telemetry state snapshots
  data class Context(
      val sessionId: String?,
      val firmwareInfo: String?,
  )

  /**
   * Records the negotiated video settings on the flow and marks the start of device selection. The
   * uses_dam annotation is always "true", matching setUsesDam(true) on the events.
   */
  internal fun annotateStreamConfiguration(resolution: String, frameRate: Long, videoCodec: String) {
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "resolution", resolution)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "frame_rate", frameRate)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "video_codec", videoCodec)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "uses_dam", "true")
    telemetry.markFlowPoint(Flow.STREAM_INIT, "device_selection_start")
  }

  internal fun connectionDidBegin(deviceFirmwareInfo: String?) {
    // A device_model annotation is added only when firmware info is known.
    deviceFirmwareInfo?.let { telemetry.markFlowAnnotation(Flow.STREAM_INIT, "device_model", it) }
    telemetry.markFlowPoint(Flow.STREAM_INIT, "connection_start")
    currentPhase = "connection"
  }

  internal fun streamingWillStart() {
    telemetry.markFlowPoint(Flow.STREAM_INIT, "streaming_start")
  }

  internal fun streamingDidStart() {
    telemetry.markFlowPoint(Flow.STREAM_INIT, "streaming_started")
  }

  /**
   * Returns true only for the first frame after startAttemptDidBegin. Frames 1, 2 and 3 give true,
   * false, false, and only the first call marks the flow as succeeded.
   */
  internal fun firstVideoFrameDidArrive(): Boolean {
    if (!isFirstVideoFrame.compareAndSet(true, false)) {
      return false
    }
    telemetry.markFlowPoint(Flow.STREAM_INIT, "stream_start_end")
    telemetry.flowDidSucceed(Flow.STREAM_INIT)
    return true
  }

  /**
   * The rejected_in_state annotation is written before initializationDidFail checks whether the
   * flow is still pending.
   */
  internal fun initializationWasRejected(state: StreamState) {
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "rejected_in_state", state.name)
    initializationDidFail("invalid_state")
  }

  internal fun initializationWasAbandoned(reason: String) {
    // Returns early when no start-up flow is open, for example after it already succeeded or
    // failed.
    if (!telemetry.isPending(Flow.STREAM_INIT)) return
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "cancel_reason", reason)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "phase_at_cancel", currentPhase)
    telemetry.flowDidCancel(Flow.STREAM_INIT)
  }

  internal fun initializationDidFail(
      failureReason: String,
      errorId: com.meta.wearable.dat.camera.internal.events.Error? = null,
  ) {
    if (!telemetry.isPending(Flow.STREAM_INIT)) return

    // Error code, category and message are attached only when an error is passed. Code and
    // category are stored as their toString text.
    errorId?.let {
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "error_code", it.code.toString())
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "error_category", it.category.toString())
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "error_msg", it.msg)
    }

    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "phase_at_failure", currentPhase)
    telemetry.flowDidFail(Flow.STREAM_INIT, failureReason)
  }

  /**
   * The frame flag and phase are reset before the flow begins, so a new attempt can succeed again
   * and reports its phase from the start.
   */
  internal fun startAttemptDidBegin(context: Context) {
    isFirstVideoFrame.set(true)
    currentPhase = "device_selection"
    telemetry.flowDidBegin(Flow.STREAM_INIT)
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_START_STARTED, context)
  }

  internal fun startAttemptDidComplete(context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_START_COMPLETED, context)
  }

  internal fun stopDidBegin(context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_STARTED, context)
  }

  internal fun stopDidComplete(context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_COMPLETED, context)
  }

  internal fun sessionDurationWasMeasured(durationSeconds: Int, context: Context) {
    logEvent(
        WearablesSDKStreamSessionEventType.STREAM_SESSION_DURATION,
        context,
        durationSeconds = durationSeconds,
    )
  }

  internal fun errorDidOccur(error: DatErrorAnalytics, context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR, context, error = error)
  }

  /**
   * Builds and logs one event per call. An error fills both the DAT error and its type, and a
   * duration is set only when given. PCM audio adds its sample rate in hertz and its channel
   * count, while other codecs leave these fields unset.
   */
  private fun logEvent(
      eventType: WearablesSDKStreamSessionEventType,
      context: Context,
      error: DatErrorAnalytics? = null,
      durationSeconds: Int? = null,
  ) {
    WearablesSDKStreamSessionEvent(Analytics)
        .setEventType(eventType)
        .setSessionId(context.sessionId)
        .setUsesDam(true)
        .setDeviceSocBuildVersion(context.firmwareInfo)
        .apply {
          error?.let {
            setDatError(it)
            setErrorType(it.type)
          }
          durationSeconds?.let { duration -> setDurationSeconds(duration) }
          (streamConfiguration.audioCodec as? AudioCodec.PCM)?.let { pcm ->
            setAudioSampleRate(pcm.sampleRate.hertz)
            setAudioChannels(pcm.numberOfChannels)
          }
          log()
        }
  }
}
