/*
 * Records telemetry for photo capture sessions. Each lifecycle method (session start, stop,
 * errors, duration, and photo request, completion or failure) picks one capture-session event type
 * and passes its own fields to the private logEvent. logEvent builds one
 * WearablesSDKCaptureSessionEvent on the injected analytics and stamps it with the Context's
 * session and device fields. It passes null for every field the event type doesn't use, then logs
 * it. The class keeps no state between calls, so callers must supply the Context every time. A
 * photo's request, completion and failure events share a correlation key only when callers pass
 * the same requestId to each.
 */
package com.meta.wearable.dat.camera.photo.internal

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCaptureSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCaptureSessionEventType

/**
 * Every event built here is bound to this analytics instance, which defaults to the shared
 * Analytics object.
 */
internal class PhotoTelemetry(private val analytics: Analytics = Analytics) {
  /**
   * Session and device identity copied into every event; any field left null is forwarded to the
   * event as null.
   */
  data class Context(
      val sessionId: String? = null,
      val deviceIdentifier: String? = null,
      val deviceType: String? = null,
      val deviceSocBuildVersion: String? = null,
  )

  /**
   * Session-level error, not tied to one photo request, so it carries no requestId.
   */
  internal fun errorDidOccur(errorType: String, dwaErrorCode: Int? = null, context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_ERROR,
        context = context,
        errorType = errorType,
        dwaErrorCode = dwaErrorCode,
    )
  }

  /**
   * The nullable latency, photo UUID and request ID are forwarded unchanged, so a missing value
   * reaches the event as null.
   */
  internal fun photoDidComplete(
      imageSizeBytes: Int,
      hasMetadata: Boolean,
      correlationLatencyMs: Int?,
      photoUuid: String?,
      requestId: String?,
      context: Context,
  ) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_PHOTO_COMPLETED,
        context = context,
        correlationLatencyMs = correlationLatencyMs,
        hasMetadata = hasMetadata,
        imageSizeBytes = imageSizeBytes,
        photoUuid = photoUuid,
        requestId = requestId,
    )
  }

  internal fun photoDidFail(
      errorType: String,
      dwaErrorCode: Int? = null,
      requestId: String? = null,
      context: Context,
  ) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_PHOTO_FAILED,
        context = context,
        errorType = errorType,
        dwaErrorCode = dwaErrorCode,
        requestId = requestId,
    )
  }

  /**
   * Resolution and quality arrive as strings, so the caller decides how the enum values are
   * rendered in the event.
   */
  internal fun photoDidRequest(
      resolution: String,
      quality: String,
      requestId: String?,
      context: Context
  ) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_PHOTO_REQUESTED,
        context = context,
        quality = quality,
        requestId = requestId,
        resolution = resolution,
    )
  }

  internal fun sessionDurationWasMeasured(durationSeconds: Int, context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_DURATION,
        context = context,
        durationSeconds = durationSeconds,
    )
  }

  internal fun startDidBegin(context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_START_STARTED, context = context)
  }

  internal fun startDidComplete(context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_START_COMPLETED,
        context = context)
  }

  internal fun startDidFail(errorType: String, dwaErrorCode: Int?, context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_START_FAILED,
        context = context,
        errorType = errorType,
        dwaErrorCode = dwaErrorCode,
    )
  }

  internal fun stopDidBegin(context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_STOP_STARTED, context = context)
  }

  /**
   * The orphaned photo count is reported only on the stop-completed event.
   */
  internal fun stopDidComplete(orphanedPhotoCount: Int, context: Context) {
    logEvent(
        event = WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_STOP_COMPLETED,
        context = context,
        orphanedPhotoCount = orphanedPhotoCount,
    )
  }

  /**
   * Every optional field defaults to null, so each caller names only the fields meaningful for its
   * event type.
   */
  private fun logEvent(
      event: WearablesSDKCaptureSessionEventType,
      context: Context,
      errorType: String? = null,
      durationSeconds: Int? = null,
      dwaErrorCode: Int? = null,
      correlationLatencyMs: Int? = null,
      hasMetadata: Boolean? = null,
      imageSizeBytes: Int? = null,
      orphanedPhotoCount: Int? = null,
      photoUuid: String? = null,
      quality: String? = null,
      requestId: String? = null,
      resolution: String? = null,
  ) {
    // A new event object is built per call, and all fields are set before log() sends it.
    WearablesSDKCaptureSessionEvent(analytics)
        .setEventType(event)
        .setSessionId(context.sessionId)
        .setDeviceIdentifier(context.deviceIdentifier)
        .setDeviceType(context.deviceType)
        .setDeviceSocBuildVersion(context.deviceSocBuildVersion)
        .setErrorType(errorType)
        .setDurationSeconds(durationSeconds)
        .setDwaErrorCode(dwaErrorCode)
        .setCorrelationLatencyMs(correlationLatencyMs)
        .setHasMetadata(hasMetadata)
        .setImageSizeBytes(imageSizeBytes)
        .setOrphanedPhotoCount(orphanedPhotoCount)
        .setPhotoUuid(photoUuid)
        .setQuality(quality)
        .setRequestId(requestId)
        .setResolution(resolution)
        .log()
  }
}
