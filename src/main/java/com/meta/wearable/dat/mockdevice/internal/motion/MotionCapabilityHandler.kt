/*
 * Serves IMU capability requests for a mock device. Start and stop requests are parsed and routed
 * to either the live or the replay MotionSource, and each ImuDataEvent the running source emits is
 * wrapped and handed to sendMotionEvent. All mutable state is guarded by lock, and every stop()
 * call runs after the lock is released. streamingGeneration rises on every successful start and
 * every stop, so a replay hot-swap that dropped the lock can tell its snapshot is stale. Once a
 * feed is staged, replayConfigured stays true and every later start uses replaySource.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionEventPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionRequestPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionResponsePayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartResponse
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStopResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus

internal class MotionCapabilityHandler(
    private val liveSource: MotionSource,
    private val replaySource: ReplayMotionSource,
    private val sendMotionEvent: (ByteArray) -> Unit,
) : CapabilityHandler {

  override val capability: Capability = Capability.CAPABILITY_IMU
  override val minVersion: Int = 1
  override val maxVersion: Int = 1
  override val requiredPermissions: Set<String> = setOf("android.permission.IMU")

  private val lock = Any()

  /**
   * Set only by activate, deactivate and resetState, and handle never reads it.
   */
  private var active: Boolean = false
  private var streaming: Boolean = false
  /**
   * Version counter that setMotionFeed compares against after calling stop() without the lock.
   */
  private var streamingGeneration: Long = 0
  /**
   * Nothing in this class sets this back to false.
   */
  private var replayConfigured: Boolean = false
  private var currentRate: ImuSamplingRate? = null

  /**
   * After a feed is staged, this reports whether replaySource is available, not the live source.
   */
  override fun isAvailable(): Boolean = synchronized(lock) { selectedSource().isAvailable() }

  override fun isActive(): Boolean = synchronized(lock) { active }

  override fun activate() {
    synchronized(lock) { active = true }
  }

  override fun deactivate() {
    resetState()
  }

  override fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId
    val motionRequest =
        try {
          // A null payload parses as an empty message, which has neither start nor stop, so it
          // ends in unsupportedResponse.
          MotionRequestPayload.parseFrom(capabilityPayload ?: ByteArray(0))
        } catch (e: Exception) {
          BLog.e(TAG, "Failed to parse MotionRequestPayload", e)
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid Motion request",
          )
        }

    return when {
      // If both were somehow present, start wins because it is checked first.
      motionRequest.hasMotionStart() -> handleStart(messageId, motionRequest.motionStart.samplingRate)
      motionRequest.hasMotionStop() -> handleStop(messageId)
      else -> unsupportedResponse(messageId)
    }
  }

  val isStreaming: Boolean
    get() = synchronized(lock) { streaming }

  /**
   * Clears active and currentRate even when not streaming, and only calls stop() on a running
   * source, after leaving the lock.
   */
  fun resetState() {
    val sourceToStop =
        synchronized(lock) {
          active = false
          currentRate = null
          if (!streaming) {
            return@synchronized null
          }

          // Bumping the generation makes any hot-swap waiting in setMotionFeed skip its restart.
          streamingGeneration += 1
          streaming = false
          selectedSource()
        }
    sourceToStop?.stop()
  }

  /**
   * The recording is always handed to replaySource under the lock. If nothing is streaming, it is
   * only staged for the next start. If something is streaming, the current source is stopped and
   * replaySource is restarted at the same rate.
   */
  fun setMotionFeed(samples: List<MotionSample>, loop: Boolean = false) {
    val restartSnapshot =
        synchronized(lock) {
          replaySource.setRecording(samples, loop)
          if (!streaming) {
            replayConfigured = true
            return@synchronized null
          }

          val rate = currentRate
          if (rate == null) {
            // The feed is still staged and will be used by the next start.
            BLog.w(TAG, "Ignoring Motion replay hot-swap because no sampling rate is active")
            replayConfigured = true
            return@synchronized null
          }

          // Capture the source that is streaming now, before switching to replay.
          val snapshot = Triple(rate, streamingGeneration, selectedSource())
          // Set only after the snapshot, so the snapshot holds the source that was running. If
          // replay was already streaming, that is replaySource itself, which is stopped and then
          // restarted with the new recording.
          replayConfigured = true
          snapshot
        }

    if (restartSnapshot == null) {
      return
    }

    val (rate, generation, source) = restartSnapshot
    // This runs without the lock held, so a start, stop or reset can slip in before the check
    // below.
    source.stop()
    synchronized(lock) {
      // Skip the restart if streaming was stopped or restarted meanwhile.
      if (!streaming || currentRate != rate || streamingGeneration != generation) {
        return
      }
      // Restarts at the captured rate, and the result of start is not checked here.
      replaySource.start(rate, ::forwardMotionEvent)
    }
  }

  private fun handleStart(messageId: String, rate: ImuSamplingRate): DwaApiResponse {
    synchronized(lock) {
      // A second start is refused while streaming, even at a different rate.
      if (streaming) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_IMU_ALREADY_ACTIVE,
            "Motion streaming is already active",
        )
      }
      // The source is started while the lock is held. On failure no state changes, so a later
      // start can retry.
      if (!selectedSource().start(rate, ::forwardMotionEvent)) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_IMU_SENSOR_UNAVAILABLE,
            "No accelerometer sensor available",
        )
      }

      streamingGeneration += 1
      currentRate = rate
      streaming = true
    }
    return capabilityResponse(
        messageId,
        MotionResponsePayload.newBuilder()
            .setMotionStartResponse(MotionStartResponse.getDefaultInstance())
            .build(),
    )
  }

  /**
   * Stop always answers OK, even when nothing was streaming.
   */
  private fun handleStop(messageId: String): DwaApiResponse {
    var source: MotionSource? = null
    synchronized(lock) {
      currentRate = null
      if (streaming) {
        streamingGeneration += 1
        streaming = false
        source = selectedSource()
      }
    }
    source?.stop()
    return capabilityResponse(
        messageId,
        MotionResponsePayload.newBuilder()
            .setMotionStopResponse(MotionStopResponse.getDefaultInstance())
            .build(),
    )
  }

  /**
   * Reads replayConfigured, so every caller holds lock.
   */
  private fun selectedSource(): MotionSource = if (replayConfigured) replaySource else liveSource

  /**
   * The response payload is the serialized MotionResponsePayload bytes.
   */
  private fun capabilityResponse(messageId: String, payload: MotionResponsePayload): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  private fun unsupportedResponse(messageId: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage("Unsupported Motion request type")
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * Every error built here is marked not recoverable.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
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

  /**
   * Passed to a source's start as its per-event callback.
   */
  private fun forwardMotionEvent(event: ImuDataEvent) {
    sendMotionEvent(wrap(event))
  }

  private fun wrap(event: ImuDataEvent): ByteArray =
      MotionEventPayload.newBuilder().setImuData(event).build().toByteArray()

  private companion object {
    private const val TAG = "MotionCapabilityHandler"
  }
}
