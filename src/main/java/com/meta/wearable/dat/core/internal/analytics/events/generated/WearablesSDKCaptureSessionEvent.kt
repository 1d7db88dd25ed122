package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** Event logged for the photo capture session lifecycle */
class WearablesSDKCaptureSessionEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKCaptureSessionEventData> {
  /**
   * Fixed name shared by every capture-session event. The lifecycle stage is carried separately in
   * event_type.
   */
  override val eventName: String
    get() = "ar_wearables_sdk_capture_session_event"

  /**
   * Every field is optional and starts as null. A null value means "not reported": it is dropped
   * from toMap but still passed as null in eventData.
   */
  internal var correlationLatencyMs: Int? = null
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceIdentifier: String? = null
  internal var deviceSocBuildVersion: String? = null
  internal var deviceType: String? = null
  internal var durationSeconds: Int? = null
  internal var dwaErrorCode: Int? = null
  internal var errorType: String? = null
  /**
   * Nullable like the rest, so an event may be logged without saying which lifecycle stage it
   * records.
   */
  internal var eventType: WearablesSDKCaptureSessionEventType? = null
  internal var hasMetadata: Boolean? = null
  internal var imageSizeBytes: Int? = null
  internal var isDevMode: Boolean? = null
  /**
   * Any Int is accepted, including zero or negative values. No range check is made here.
   */
  internal var orphanedPhotoCount: Int? = null
  internal var photoUuid: String? = null
  internal var quality: String? = null
  internal var requestId: String? = null
  internal var resolution: String? = null
  internal var sessionId: String? = null
  internal var thirdPartyAppName: String? = null

  /**
   * The builder is bound to the given analytics instance, and every event it logs goes there.
   */
  companion object {
    /**
     * Creates a new builder for WearablesSDKCaptureSession Event
     *
     * @property analytics: The analytics SDK instance used for the event.
     * @return The builder object to set various properties before building.
     */
    public fun builder(analytics: Analytics): Builder = Builder(analytics)
  }

  /**
   * Passes this instance to analytics as it stands. There is no check that any field is set before
   * logging.
   */
  override fun log(): Unit = analytics.logEvent(this)

  /** Correlation latency. Optional - may not always be present. Unit: milliseconds. */
  public fun setCorrelationLatencyMs(value: Int?): WearablesSDKCaptureSessionEvent = apply {
    // Each setter returns this instance so calls can be chained. Passing null clears a value set
    // earlier.
    correlationLatencyMs = value
  }

  /** DAT SDK error info */
  public fun setDatError(value: DatErrorAnalytics):
      com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCaptureSessionEvent
      = setDatErrorName(value.name)
          .setDatErrorType(value.type)
          .setDatErrorDescription(value.description)
          .setDatErrorInternalError(value.internalError)
  /** DAT SDK error description string */
  public fun setDatErrorDescription(value: String?): WearablesSDKCaptureSessionEvent = apply {
    datErrorDescription = value
  }

  /** DAT SDK error internal error info */
  public fun setDatErrorInternalError(value: String?): WearablesSDKCaptureSessionEvent = apply {
    datErrorInternalError = value
  }

  /** DAT SDK error code/name string */
  public fun setDatErrorName(value: String?): WearablesSDKCaptureSessionEvent = apply {
    datErrorName = value
  }

  /** DAT SDK error type string */
  public fun setDatErrorType(value: String?): WearablesSDKCaptureSessionEvent = apply {
    datErrorType = value
  }

  /** Identifier of the connected device */
  public fun setDeviceIdentifier(value: String?): WearablesSDKCaptureSessionEvent = apply {
    deviceIdentifier = value
  }

  /** Device SOC build version string */
  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKCaptureSessionEvent = apply {
    deviceSocBuildVersion = value
  }

  /** Device type string */
  public fun setDeviceType(value: String?): WearablesSDKCaptureSessionEvent = apply {
    deviceType = value
  }

  /** Duration. Optional - may not always be present. Unit: seconds. */
  public fun setDurationSeconds(value: Int?): WearablesSDKCaptureSessionEvent = apply {
    durationSeconds = value
  }

  /** The DWA service error code. Optional - may not always be present. */
  public fun setDwaErrorCode(value: Int?): WearablesSDKCaptureSessionEvent = apply {
    dwaErrorCode = value
  }

  /** Error type string. Optional - may not always be present. */
  public fun setErrorType(value: String?): WearablesSDKCaptureSessionEvent = apply {
    errorType = value
  }

  /** The specific capture session lifecycle event */
  public fun setEventType(value: WearablesSDKCaptureSessionEventType?):
      WearablesSDKCaptureSessionEvent = apply {
    eventType = value
  }

  /** Whether the captured photo has associated metadata. Optional. */
  public fun setHasMetadata(value: Boolean?): WearablesSDKCaptureSessionEvent = apply {
    hasMetadata = value
  }

  /** The size of the captured photo data. Optional. Unit: bytes. */
  public fun setImageSizeBytes(value: Int?): WearablesSDKCaptureSessionEvent = apply {
    imageSizeBytes = value
  }

  /** Whether or not the third-party app is in developer mode. */
  public fun setIsDevMode(value: Boolean?): WearablesSDKCaptureSessionEvent = apply {
    isDevMode = value
  }

  /** The number of orphaned photos. Optional. Counter. */
  public fun setOrphanedPhotoCount(value: Int?): WearablesSDKCaptureSessionEvent = apply {
    orphanedPhotoCount = value
  }

  /** Unique ID used to correlate events for a specific photo capture. Optional. */
  public fun setPhotoUuid(value: String?): WearablesSDKCaptureSessionEvent = apply {
    photoUuid = value
  }

  /** Capture quality string. Optional. */
  public fun setQuality(value: String?): WearablesSDKCaptureSessionEvent = apply {
    quality = value
  }

  /** Unique ID for the photo capture request. */
  public fun setRequestId(value: String?): WearablesSDKCaptureSessionEvent = apply {
    requestId = value
  }

  /** Capture resolution string. Optional. */
  public fun setResolution(value: String?): WearablesSDKCaptureSessionEvent = apply {
    resolution = value
  }

  /** Unique ID for the capture session */
  public fun setSessionId(value: String?): WearablesSDKCaptureSessionEvent = apply {
    sessionId = value
  }

  /** Name of the third-party app that is integrated with DAT SDK. Optional. */
  public fun setThirdPartyAppName(value: String?): WearablesSDKCaptureSessionEvent = apply {
    thirdPartyAppName = value
  }

  override fun toMap(): Map<String, Any> {
    // mutableMapOf keeps insertion order, so keys come out in the order of the lines below. Only
    // set fields appear: with sessionId = "s1" and durationSeconds = 3, the result is
    // {"duration_seconds"=3, "session_id"="s1"}. With nothing set, the map is empty.
    val attributes = mutableMapOf<String, Any>()
    // Keys are the snake_case forms of the field names. Renaming a key here changes the attribute
    // name that is logged.
    correlationLatencyMs?.let { attributes["correlation_latency_ms"] = it }
    datErrorDescription?.let { attributes["dat_error_description"] = it }
    datErrorInternalError?.let { attributes["dat_error_internal_error"] = it }
    datErrorName?.let { attributes["dat_error_name"] = it }
    datErrorType?.let { attributes["dat_error_type"] = it }
    deviceIdentifier?.let { attributes["device_identifier"] = it }
    deviceSocBuildVersion?.let { attributes["device_soc_build_version"] = it }
    deviceType?.let { attributes["device_type"] = it }
    durationSeconds?.let { attributes["duration_seconds"] = it }
    dwaErrorCode?.let { attributes["dwa_error_code"] = it }
    errorType?.let { attributes["error_type"] = it }
    // The enum value itself goes into the map, not its name string.
    eventType?.let { attributes["event_type"] = it }
    hasMetadata?.let { attributes["has_metadata"] = it }
    imageSizeBytes?.let { attributes["image_size_bytes"] = it }
    isDevMode?.let { attributes["is_dev_mode"] = it }
    orphanedPhotoCount?.let { attributes["orphaned_photo_count"] = it }
    photoUuid?.let { attributes["photo_uuid"] = it }
    quality?.let { attributes["quality"] = it }
    requestId?.let { attributes["request_id"] = it }
    resolution?.let { attributes["resolution"] = it }
    sessionId?.let { attributes["session_id"] = it }
    thirdPartyAppName?.let { attributes["third_party_app_name"] = it }
    return attributes
  }

  /**
   * Arguments are positional and must follow the data class's constructor order. Most fields are
   * String? or Int?, so swapping two of the same type still compiles but silently puts each value
   * in the other's slot.
   */
  override val eventData: WearablesSDKCaptureSessionEventData
    get() =
        WearablesSDKCaptureSessionEventData(
            correlationLatencyMs,
            datErrorDescription,
            datErrorInternalError,
            datErrorName,
            datErrorType,
            deviceIdentifier,
            deviceSocBuildVersion,
            deviceType,
            durationSeconds,
            dwaErrorCode,
            errorType,
            eventType,
            hasMetadata,
            imageSizeBytes,
            isDevMode,
            orphanedPhotoCount,
            photoUuid,
            quality,
            requestId,
            resolution,
            sessionId,
            thirdPartyAppName,
        )

  /** Builder for WearablesSDKCaptureSession Event */
  public class Builder(internal val analytics: Analytics) {
    // These mirror the event's fields. Builder setters take only non-null values, so once a field
    // is set it cannot be cleared back to null on the same builder.
    internal var correlationLatencyMs: Int? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var deviceType: String? = null
    internal var durationSeconds: Int? = null
    internal var dwaErrorCode: Int? = null
    internal var errorType: String? = null
    internal var eventType: WearablesSDKCaptureSessionEventType? = null
    internal var hasMetadata: Boolean? = null
    internal var imageSizeBytes: Int? = null
    internal var isDevMode: Boolean? = null
    internal var orphanedPhotoCount: Int? = null
    internal var photoUuid: String? = null
    internal var quality: String? = null
    internal var requestId: String? = null
    internal var resolution: String? = null
    internal var sessionId: String? = null
    internal var thirdPartyAppName: String? = null

    /** Correlation latency. Unit: milliseconds. */
    public fun setCorrelationLatencyMs(value: Int) = apply { correlationLatencyMs = value }

    /** DAT SDK error description string */
    public fun setDatErrorDescription(value: String) = apply { datErrorDescription = value }

    /** DAT SDK error internal error info */
    public fun setDatErrorInternalError(value: String) = apply { datErrorInternalError = value }

    /** DAT SDK error code/name string */
    public fun setDatErrorName(value: String) = apply { datErrorName = value }

    /** DAT SDK error type string */
    public fun setDatErrorType(value: String) = apply { datErrorType = value }

    /** Identifier of the connected device */
    public fun setDeviceIdentifier(value: String) = apply { deviceIdentifier = value }

    /** Device SOC build version string */
    public fun setDeviceSocBuildVersion(value: String) = apply { deviceSocBuildVersion = value }

    /** Device type string */
    public fun setDeviceType(value: String) = apply { deviceType = value }

    /** Duration. Unit: seconds. */
    public fun setDurationSeconds(value: Int) = apply { durationSeconds = value }

    /** The DWA service error code. */
    public fun setDwaErrorCode(value: Int) = apply { dwaErrorCode = value }

    /** Error type string. */
    public fun setErrorType(value: String) = apply { errorType = value }

    /** The specific capture session lifecycle event */
    public fun setEventType(value: WearablesSDKCaptureSessionEventType) = apply { eventType = value }

    /** Whether the captured photo has associated metadata. */
    public fun setHasMetadata(value: Boolean) = apply { hasMetadata = value }

    /** The size of the captured photo data. Unit: bytes. */
    public fun setImageSizeBytes(value: Int) = apply { imageSizeBytes = value }

    /** Whether or not the third-party app is in developer mode. */
    public fun setIsDevMode(value: Boolean) = apply { isDevMode = value }

    /** The number of orphaned photos. Counter. */
    public fun setOrphanedPhotoCount(value: Int) = apply { orphanedPhotoCount = value }

    /** Unique ID used to correlate events for a specific photo capture. */
    public fun setPhotoUuid(value: String) = apply { photoUuid = value }

    /** Capture quality string. */
    public fun setQuality(value: String) = apply { quality = value }

    /** Unique ID for the photo capture request. */
    public fun setRequestId(value: String) = apply { requestId = value }

    /** Capture resolution string. */
    public fun setResolution(value: String) = apply { resolution = value }

    /** Unique ID for the capture session */
    public fun setSessionId(value: String) = apply { sessionId = value }

    /** Name of the third-party app that is integrated with DAT SDK. */
    public fun setThirdPartyAppName(value: String) = apply { thirdPartyAppName = value }

    /** Log the constructed WearablesSDKCaptureSession event */
    public fun log() {
      // A new event is built on every call, so the builder can be reused. Calling log() twice
      // sends two separate events with the same values, and the builder's fields are never reset.
      val event = WearablesSDKCaptureSessionEvent(analytics)
      // A null field skips its setter, so the event keeps its default null and that key is left
      // out of toMap.
      correlationLatencyMs?.let { event.setCorrelationLatencyMs(it) }
      datErrorDescription?.let { event.setDatErrorDescription(it) }
      datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      datErrorName?.let { event.setDatErrorName(it) }
      datErrorType?.let { event.setDatErrorType(it) }
      deviceIdentifier?.let { event.setDeviceIdentifier(it) }
      deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      deviceType?.let { event.setDeviceType(it) }
      durationSeconds?.let { event.setDurationSeconds(it) }
      dwaErrorCode?.let { event.setDwaErrorCode(it) }
      errorType?.let { event.setErrorType(it) }
      eventType?.let { event.setEventType(it) }
      hasMetadata?.let { event.setHasMetadata(it) }
      imageSizeBytes?.let { event.setImageSizeBytes(it) }
      isDevMode?.let { event.setIsDevMode(it) }
      orphanedPhotoCount?.let { event.setOrphanedPhotoCount(it) }
      photoUuid?.let { event.setPhotoUuid(it) }
      quality?.let { event.setQuality(it) }
      requestId?.let { event.setRequestId(it) }
      resolution?.let { event.setResolution(it) }
      sessionId?.let { event.setSessionId(it) }
      thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      // Nothing here requires eventType or any other field to be set, so a builder with nothing
      // set still logs an event with no attributes.
      event.log()
    }
  }
}
