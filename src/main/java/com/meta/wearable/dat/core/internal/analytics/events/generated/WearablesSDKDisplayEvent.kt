/*
 * Defines one analytics event record with seventeen optional fields, covering error details,
 * device details, session and timing values, and video transfer details, together with a builder
 * that fills and sends it. Values go in either through chainable setters on the event or through
 * the nested Builder; Builder.log copies every non-null value into a fresh event and sends it.
 * Each event keeps its own mutable state. eventData returns a typed snapshot of that state, and
 * toMap returns a flat key/value view that leaves out unset fields. Sending hands the event object
 * itself to the Analytics instance given at construction.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Mutable event whose public setters all return this same instance, so calls can be chained before
 * log(); the constructor is internal, so callers outside the module get instances through Builder
 * instead.
 */
public class WearablesSDKDisplayEvent
internal constructor(internal val analytics: Analytics) :
  AnalyticsEvent<WearablesSDKDisplayEventData> {
  // Fixed name, identical for every instance, reported as the kind of this event; only the fields
  // below vary between instances.
  override val eventName: String = "ar_wearables_sdk_display_event"

  // Each field follows the same pattern: a private backing field starting at null, an internal
  // property that reads and writes that same field, and a public setter further down that also
  // writes it, so all three paths see one shared value.
  private var _datErrorDescription: String? = null

  internal var datErrorDescription: String?
    get() = _datErrorDescription
    set(value) {
      _datErrorDescription = value
    }

  private var _datErrorInternalError: String? = null

  internal var datErrorInternalError: String?
    get() = _datErrorInternalError
    set(value) {
      _datErrorInternalError = value
    }

  private var _datErrorName: String? = null

  internal var datErrorName: String?
    get() = _datErrorName
    set(value) {
      _datErrorName = value
    }

  private var _datErrorType: String? = null

  internal var datErrorType: String?
    get() = _datErrorType
    set(value) {
      _datErrorType = value
    }

  private var _deviceIdentifier: String? = null

  internal var deviceIdentifier: String?
    get() = _deviceIdentifier
    set(value) {
      _deviceIdentifier = value
    }

  private var _deviceSocBuildVersion: String? = null

  internal var deviceSocBuildVersion: String?
    get() = _deviceSocBuildVersion
    set(value) {
      _deviceSocBuildVersion = value
    }

  private var _deviceType: String? = null

  internal var deviceType: String?
    get() = _deviceType
    set(value) {
      _deviceType = value
    }

  private var _displaySessionId: String? = null

  internal var displaySessionId: String?
    get() = _displaySessionId
    set(value) {
      _displaySessionId = value
    }

  private var _durationSeconds: Int? = null

  internal var durationSeconds: Int?
    get() = _durationSeconds
    set(value) {
      _durationSeconds = value
    }

  private var _eventType: WearablesSDKDisplayEventType? = null

  internal var eventType: WearablesSDKDisplayEventType?
    get() = _eventType
    set(value) {
      _eventType = value
    }

  // Unlike the other fields, this one is exposed read-only; it can be written only through
  // setDevMode or setIsDevMode.
  private var _isDevMode: Boolean? = null

  internal val isDevMode: Boolean?
    get() = _isDevMode

  private var _payloadSizeBytes: Int? = null

  internal var payloadSizeBytes: Int?
    get() = _payloadSizeBytes
    set(value) {
      _payloadSizeBytes = value
    }

  private var _requestId: String? = null

  internal var requestId: String?
    get() = _requestId
    set(value) {
      _requestId = value
    }

  private var _thirdPartyAppName: String? = null

  internal var thirdPartyAppName: String?
    get() = _thirdPartyAppName
    set(value) {
      _thirdPartyAppName = value
    }

  private var _videoCodec: String? = null

  internal var videoCodec: String?
    get() = _videoCodec
    set(value) {
      _videoCodec = value
    }

  private var _videoSourceType: String? = null

  internal var videoSourceType: String?
    get() = _videoSourceType
    set(value) {
      _videoSourceType = value
    }

  private var _videoTransferDurationMs: Int? = null

  internal var videoTransferDurationMs: Int?
    get() = _videoTransferDurationMs
    set(value) {
      _videoTransferDurationMs = value
    }

  // Builds a new data object on every read from the current backing fields; later setter calls
  // reassign fields rather than mutating them, so a snapshot already taken keeps its old values.
  override val eventData: WearablesSDKDisplayEventData
    get() =
        WearablesSDKDisplayEventData(
            datErrorDescription = _datErrorDescription,
            datErrorInternalError = _datErrorInternalError,
            datErrorName = _datErrorName,
            datErrorType = _datErrorType,
            deviceIdentifier = _deviceIdentifier,
            deviceSocBuildVersion = _deviceSocBuildVersion,
            deviceType = _deviceType,
            displaySessionId = _displaySessionId,
            durationSeconds = _durationSeconds,
            eventType = _eventType,
            isDevMode = _isDevMode,
            payloadSizeBytes = _payloadSizeBytes,
            requestId = _requestId,
            thirdPartyAppName = _thirdPartyAppName,
            videoCodec = _videoCodec,
            videoSourceType = _videoSourceType,
            videoTransferDurationMs = _videoTransferDurationMs,
        )

  // Replaces the four error fields in turn from one error object and returns this; whatever each
  // property of error holds, including null if its type allows, overwrites the earlier value.
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKDisplayEvent = apply {
    setDatErrorName(error.name)
    setDatErrorType(error.type)
    setDatErrorDescription(error.description)
    setDatErrorInternalError(error.internalError)
  }

  // The event's setters accept null, so passing null clears a field, and a cleared field then
  // drops out of toMap.
  public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKDisplayEvent =
      apply {
        _datErrorDescription = datErrorDescription
      }

  public fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKDisplayEvent =
      apply {
        _datErrorInternalError = datErrorInternalError
      }

  public fun setDatErrorName(datErrorName: String?): WearablesSDKDisplayEvent = apply {
    _datErrorName = datErrorName
  }

  public fun setDatErrorType(datErrorType: String?): WearablesSDKDisplayEvent = apply {
    _datErrorType = datErrorType
  }

  // Writes the same field as setIsDevMode but returns Unit, so it cannot sit in a setter chain.
  internal fun setDevMode(isDevMode: Boolean?) {
    _isDevMode = isDevMode
  }

  public fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKDisplayEvent = apply {
    _deviceIdentifier = deviceIdentifier
  }

  public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKDisplayEvent =
      apply {
        _deviceSocBuildVersion = deviceSocBuildVersion
      }

  public fun setDeviceType(deviceType: String?): WearablesSDKDisplayEvent = apply {
    _deviceType = deviceType
  }

  public fun setDisplaySessionId(displaySessionId: String?): WearablesSDKDisplayEvent = apply {
    _displaySessionId = displaySessionId
  }

  public fun setDurationSeconds(durationSeconds: Int?): WearablesSDKDisplayEvent = apply {
    _durationSeconds = durationSeconds
  }

  public fun setEventType(eventType: WearablesSDKDisplayEventType?): WearablesSDKDisplayEvent =
      apply {
        _eventType = eventType
      }

  public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKDisplayEvent = apply {
    _isDevMode = isDevMode
  }

  public fun setPayloadSizeBytes(payloadSizeBytes: Int?): WearablesSDKDisplayEvent = apply {
    _payloadSizeBytes = payloadSizeBytes
  }

  public fun setRequestId(requestId: String?): WearablesSDKDisplayEvent = apply {
    _requestId = requestId
  }

  public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKDisplayEvent = apply {
    _thirdPartyAppName = thirdPartyAppName
  }

  public fun setVideoCodec(videoCodec: String?): WearablesSDKDisplayEvent = apply {
    _videoCodec = videoCodec
  }

  public fun setVideoSourceType(videoSourceType: String?): WearablesSDKDisplayEvent = apply {
    _videoSourceType = videoSourceType
  }

  public fun setVideoTransferDurationMs(videoTransferDurationMs: Int?): WearablesSDKDisplayEvent =
      apply {
        _videoTransferDurationMs = videoTransferDurationMs
      }

  // Passes this live instance, not a copy, to analytics; fields are not reset afterwards, so
  // logging again sends the same values unless they were changed in between.
  override fun log() {
    analytics.logEvent(this)
  }

  // Creates a new map on each call and adds a key only when its field is non-null; for example,
  // with only eventType and durationSeconds = 5 set, the map holds exactly the two entries
  // "event_type" and "duration_seconds" -> 5.
  override fun toMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    _datErrorDescription?.let { put("dat_error_description", it) }
    _datErrorInternalError?.let { put("dat_error_internal_error", it) }
    _datErrorName?.let { put("dat_error_name", it) }
    _datErrorType?.let { put("dat_error_type", it) }
    _deviceIdentifier?.let { put("device_identifier", it) }
    _deviceSocBuildVersion?.let { put("device_soc_build_version", it) }
    _deviceType?.let { put("device_type", it) }
    _displaySessionId?.let { put("display_session_id", it) }
    _durationSeconds?.let { put("duration_seconds", it) }
    // The enum value itself is stored, not its name, so whoever reads the map gets a
    // WearablesSDKDisplayEventType object under this key.
    _eventType?.let { put("event_type", it) }
    // A false value is non-null and is therefore included; only an unset or cleared flag is left
    // out.
    _isDevMode?.let { put("is_dev_mode", it) }
    _payloadSizeBytes?.let { put("payload_size_bytes", it) }
    _requestId?.let { put("request_id", it) }
    _thirdPartyAppName?.let { put("third_party_app_name", it) }
    _videoCodec?.let { put("video_codec", it) }
    _videoSourceType?.let { put("video_source_type", it) }
    _videoTransferDurationMs?.let { put("video_transfer_duration_ms", it) }
  }

  public companion object {
    /**
     * Each call returns a new Builder with every field empty; builders share no state with each
     * other or with earlier events.
     */
    public fun builder(analytics: Analytics): Builder = Builder(analytics)
  }

  // Collects values before an event exists; its public setters take non-null arguments, so a field
  // set here cannot be cleared again through them, and nothing is sent until log() is called.
  public class Builder internal constructor(internal val analytics: Analytics) {
    private var _datErrorDescription: String? = null

    internal var datErrorDescription: String?
      get() = _datErrorDescription
      set(value) {
        _datErrorDescription = value
      }

    private var _datErrorInternalError: String? = null

    internal var datErrorInternalError: String?
      get() = _datErrorInternalError
      set(value) {
        _datErrorInternalError = value
      }

    private var _datErrorName: String? = null

    internal var datErrorName: String?
      get() = _datErrorName
      set(value) {
        _datErrorName = value
      }

    private var _datErrorType: String? = null

    internal var datErrorType: String?
      get() = _datErrorType
      set(value) {
        _datErrorType = value
      }

    private var _deviceIdentifier: String? = null

    internal var deviceIdentifier: String?
      get() = _deviceIdentifier
      set(value) {
        _deviceIdentifier = value
      }

    private var _deviceSocBuildVersion: String? = null

    internal var deviceSocBuildVersion: String?
      get() = _deviceSocBuildVersion
      set(value) {
        _deviceSocBuildVersion = value
      }

    private var _deviceType: String? = null

    internal var deviceType: String?
      get() = _deviceType
      set(value) {
        _deviceType = value
      }

    private var _displaySessionId: String? = null

    internal var displaySessionId: String?
      get() = _displaySessionId
      set(value) {
        _displaySessionId = value
      }

    private var _durationSeconds: Int? = null

    internal var durationSeconds: Int?
      get() = _durationSeconds
      set(value) {
        _durationSeconds = value
      }

    private var _eventType: WearablesSDKDisplayEventType? = null

    internal var eventType: WearablesSDKDisplayEventType?
      get() = _eventType
      set(value) {
        _eventType = value
      }

    /**
     * Read-only like the event's flag; besides setIsDevMode, the internal setDevMode, which also
     * accepts null, is the only way to change it.
     */
    private var _isDevMode: Boolean? = null

    internal val isDevMode: Boolean?
      get() = _isDevMode

    private var _payloadSizeBytes: Int? = null

    internal var payloadSizeBytes: Int?
      get() = _payloadSizeBytes
      set(value) {
        _payloadSizeBytes = value
      }

    private var _requestId: String? = null

    internal var requestId: String?
      get() = _requestId
      set(value) {
        _requestId = value
      }

    private var _thirdPartyAppName: String? = null

    internal var thirdPartyAppName: String?
      get() = _thirdPartyAppName
      set(value) {
        _thirdPartyAppName = value
      }

    private var _videoCodec: String? = null

    internal var videoCodec: String?
      get() = _videoCodec
      set(value) {
        _videoCodec = value
      }

    private var _videoSourceType: String? = null

    internal var videoSourceType: String?
      get() = _videoSourceType
      set(value) {
        _videoSourceType = value
      }

    private var _videoTransferDurationMs: Int? = null

    internal var videoTransferDurationMs: Int?
      get() = _videoTransferDurationMs
      set(value) {
        _videoTransferDurationMs = value
      }

    public fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
      _datErrorDescription = datErrorDescription
    }

    public fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
      _datErrorInternalError = datErrorInternalError
    }

    public fun setDatErrorName(datErrorName: String): Builder = apply {
      _datErrorName = datErrorName
    }

    public fun setDatErrorType(datErrorType: String): Builder = apply {
      _datErrorType = datErrorType
    }

    /**
     * The only builder setter that accepts null and the only one that is not chainable; passing
     * null clears the flag so log() skips it.
     */
    internal fun setDevMode(isDevMode: Boolean?) {
      _isDevMode = isDevMode
    }

    public fun setDeviceIdentifier(deviceIdentifier: String): Builder = apply {
      _deviceIdentifier = deviceIdentifier
    }

    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = apply {
      _deviceSocBuildVersion = deviceSocBuildVersion
    }

    public fun setDeviceType(deviceType: String): Builder = apply {
      _deviceType = deviceType
    }

    public fun setDisplaySessionId(displaySessionId: String): Builder = apply {
      _displaySessionId = displaySessionId
    }

    /**
     * Stores the number as given; no range check is done here or when it is copied into the event.
     */
    public fun setDurationSeconds(durationSeconds: Int): Builder = apply {
      _durationSeconds = durationSeconds
    }

    public fun setEventType(eventType: WearablesSDKDisplayEventType): Builder = apply {
      _eventType = eventType
    }

    public fun setIsDevMode(isDevMode: Boolean): Builder = apply {
      _isDevMode = isDevMode
    }

    public fun setPayloadSizeBytes(payloadSizeBytes: Int): Builder = apply {
      _payloadSizeBytes = payloadSizeBytes
    }

    public fun setRequestId(requestId: String): Builder = apply {
      _requestId = requestId
    }

    public fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply {
      _thirdPartyAppName = thirdPartyAppName
    }

    public fun setVideoCodec(videoCodec: String): Builder = apply {
      _videoCodec = videoCodec
    }

    public fun setVideoSourceType(videoSourceType: String): Builder = apply {
      _videoSourceType = videoSourceType
    }

    public fun setVideoTransferDurationMs(videoTransferDurationMs: Int): Builder = apply {
      _videoTransferDurationMs = videoTransferDurationMs
    }

    /**
     * Every call builds and sends a new event, so the same builder can log several times, and
     * values set between calls show up only in the later events.
     */
    public fun log() {
      // Copies only the values that were set on this builder into a new event.
      val event = WearablesSDKDisplayEvent(analytics)
      // Null fields are skipped rather than copied; because a new event's fields already start at
      // null, the result is the same, and no setter is called for unset values.
      _datErrorDescription?.let { event.setDatErrorDescription(it) }
      _datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      _datErrorName?.let { event.setDatErrorName(it) }
      _datErrorType?.let { event.setDatErrorType(it) }
      _deviceIdentifier?.let { event.setDeviceIdentifier(it) }
      _deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      _deviceType?.let { event.setDeviceType(it) }
      _displaySessionId?.let { event.setDisplaySessionId(it) }
      _durationSeconds?.let { event.setDurationSeconds(it) }
      _eventType?.let { event.setEventType(it) }
      // Uses the chainable setIsDevMode; the event's own setDevMode would store the same value.
      _isDevMode?.let { event.setIsDevMode(it) }
      _payloadSizeBytes?.let { event.setPayloadSizeBytes(it) }
      _requestId?.let { event.setRequestId(it) }
      _thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      _videoCodec?.let { event.setVideoCodec(it) }
      _videoSourceType?.let { event.setVideoSourceType(it) }
      _videoTransferDurationMs?.let { event.setVideoTransferDurationMs(it) }
      // Runs only after every field has been copied, so analytics receives the fully populated
      // event in a single call.
      event.log()
    }
  }
}
