package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Every field starts as null, and null means "not reported": toMap leaves the key out. setDatError
 * copies name, type, description and internalError from one DatErrorAnalytics in a single call. It
 * writes all four fields each time, so values from an earlier error do not carry over.
 */
class WearablesSDKStreamSessionEvent(
    internal val analytics: Analytics,
) : AnalyticsEvent<WearablesSDKStreamSessionEventData> {

  /**
   * Field order here matches the argument order in getEventData, the key order in toMap and the
   * copy order in Builder.log. Add any new field in all four places.
   */
  internal var audioChannels: Int? = null

  internal var audioCodec: String? = null

  internal var audioSampleRate: Int? = null

  internal var datErrorDescription: String? = null

  internal var datErrorInternalError: String? = null

  internal var datErrorName: String? = null

  internal var datErrorType: String? = null

  internal var deviceIdentifier: String? = null

  internal var deviceSocBuildVersion: String? = null

  internal var durationSeconds: Int? = null

  internal var errorType: String? = null

  internal var eventType: WearablesSDKStreamSessionEventType? = null

  internal var frameDelivery: String? = null

  internal var isDevMode: Boolean? = null

  internal var linkLevel: String? = null

  internal var resolution: String? = null

  internal var sessionId: String? = null

  internal var thirdPartyAppName: String? = null

  internal var usesDam: Boolean? = null

  internal var videoCodec: String? = null

  /**
   * This fixed name is the same for every instance, whatever fields are set.
   */
  override val eventName: String
    get() = "ar_wearables_sdk_stream_session_event"

  /**
   * Audio channels
   *
   * @param audioChannels Audio channels
   */
  fun setAudioChannels(audioChannels: Int?): WearablesSDKStreamSessionEvent = apply {
    // Setters on the event accept null, so passing null clears a field and drops its key from
    // toMap.
    this.audioChannels = audioChannels
  }

  /**
   * Audio codec
   *
   * @param audioCodec Audio codec
   */
  fun setAudioCodec(audioCodec: String?): WearablesSDKStreamSessionEvent = apply {
    this.audioCodec = audioCodec
  }

  /**
   * Audio sample rate
   *
   * @param audioSampleRate Audio sample rate
   */
  fun setAudioSampleRate(audioSampleRate: Int?): WearablesSDKStreamSessionEvent = apply {
    this.audioSampleRate = audioSampleRate
  }

  /** DAT Error */
  fun setDatError(error: DatErrorAnalytics): WearablesSDKStreamSessionEvent = this.setDatErrorName(
      error.name
  )
      .setDatErrorType(error.type)
      .setDatErrorDescription(error.description)
      .setDatErrorInternalError(error.internalError)

  /**
   * DAT Error description
   *
   * @param datErrorDescription DAT Error description
   */
  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKStreamSessionEvent =
      apply {
    this.datErrorDescription = datErrorDescription
  }

  /**
   * DAT Error Internal Error
   *
   * @param datErrorInternalError DAT Error Internal Error
   */
  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKStreamSessionEvent =
      apply {
    this.datErrorInternalError = datErrorInternalError
  }

  /**
   * DAT Error name
   *
   * @param datErrorName DAT Error name
   */
  fun setDatErrorName(datErrorName: String?): WearablesSDKStreamSessionEvent = apply {
    this.datErrorName = datErrorName
  }

  /**
   * DAT Error type
   *
   * @param datErrorType DAT Error type
   */
  fun setDatErrorType(datErrorType: String?): WearablesSDKStreamSessionEvent = apply {
    this.datErrorType = datErrorType
  }

  /**
   * Wearable device identifier
   *
   * @param deviceIdentifier Wearable device identifier
   */
  fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKStreamSessionEvent = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  /**
   * Device SOC build version
   *
   * @param deviceSocBuildVersion Device SOC build version
   */
  fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKStreamSessionEvent =
      apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  /**
   * Duration of streaming session, in seconds
   *
   * @param durationSeconds Duration of streaming session, in seconds
   */
  fun setDurationSeconds(durationSeconds: Int?): WearablesSDKStreamSessionEvent = apply {
    // Whole seconds only; Int holds no fraction. A 90.7 s session must be rounded or truncated by
    // the caller before it is stored.
    this.durationSeconds = durationSeconds
  }

  /**
   * type of error
   *
   * @param errorType type of error
   */
  fun setErrorType(errorType: String?): WearablesSDKStreamSessionEvent = apply {
    this.errorType = errorType
  }

  /**
   * Type of event
   *
   * @param eventType Type of event
   */
  fun setEventType(eventType: WearablesSDKStreamSessionEventType?):
      WearablesSDKStreamSessionEvent = apply {
    this.eventType = eventType
  }

  /**
   * Frame delivery
   *
   * @param frameDelivery Frame delivery
   */
  fun setFrameDelivery(frameDelivery: String?): WearablesSDKStreamSessionEvent = apply {
    this.frameDelivery = frameDelivery
  }

  /**
   * Is the session in dev mode
   *
   * @param isDevMode Is the session in dev mode
   */
  fun setIsDevMode(isDevMode: Boolean?): WearablesSDKStreamSessionEvent = apply {
    this.isDevMode = isDevMode
  }

  /**
   * Link level
   *
   * @param linkLevel Link level
   */
  fun setLinkLevel(linkLevel: String?): WearablesSDKStreamSessionEvent = apply {
    this.linkLevel = linkLevel
  }

  /**
   * Streaming resolution
   *
   * @param resolution Streaming resolution
   */
  fun setResolution(resolution: String?): WearablesSDKStreamSessionEvent = apply {
    this.resolution = resolution
  }

  /**
   * Session Identifier
   *
   * @param sessionId Session Identifier
   */
  fun setSessionId(sessionId: String?): WearablesSDKStreamSessionEvent = apply {
    this.sessionId = sessionId
  }

  /**
   * Third Party app name
   *
   * @param thirdPartyAppName Third Party app name
   */
  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKStreamSessionEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /**
   * Whether the session uses DAM
   *
   * @param usesDam Whether the session uses DAM
   */
  fun setUsesDam(usesDam: Boolean?): WearablesSDKStreamSessionEvent = apply {
    this.usesDam = usesDam
  }

  /**
   * Video codec
   *
   * @param videoCodec Video codec
   */
  fun setVideoCodec(videoCodec: String?): WearablesSDKStreamSessionEvent = apply {
    this.videoCodec = videoCodec
  }

  /**
   * Built from the field values at the moment of the call. Setters called afterwards change this
   * event, not the returned data object.
   */
  override val eventData: WearablesSDKStreamSessionEventData get() =
      WearablesSDKStreamSessionEventData(
          audioChannels = audioChannels,
          audioCodec = audioCodec,
          audioSampleRate = audioSampleRate,
          datErrorDescription = datErrorDescription,
          datErrorInternalError = datErrorInternalError,
          datErrorName = datErrorName,
          datErrorType = datErrorType,
          deviceIdentifier = deviceIdentifier,
          deviceSocBuildVersion = deviceSocBuildVersion,
          durationSeconds = durationSeconds,
          errorType = errorType,
          eventType = eventType,
          frameDelivery = frameDelivery,
          isDevMode = isDevMode,
          linkLevel = linkLevel,
          resolution = resolution,
          sessionId = sessionId,
          thirdPartyAppName = thirdPartyAppName,
          usesDam = usesDam,
          videoCodec = videoCodec,
      )

  /** Logs the current state of this event to analytics */
  override fun log() {
    // The event itself is handed over, not a snapshot. Calling setters after log() mutates the
    // same object that analytics received.
    this.analytics.logEvent(this)
  }

  /**
   * A LinkedHashMap keeps insertion order, so keys come out in the order below. Map<String, Any>
   * cannot hold null values, so unset fields are skipped rather than written as null. For example,
   * with audioChannels = 2 and sessionId = "s1" and nothing else set, the result is
   * {audio_channels=2, session_id=s1}. With nothing set, it is an empty map.
   */
  override fun toMap(): Map<String, Any> = LinkedHashMap<String, Any>().also { map ->
    audioChannels?.let { map["audio_channels"] = it }
    audioCodec?.let { map["audio_codec"] = it }
    audioSampleRate?.let { map["audio_sample_rate"] = it }
    datErrorDescription?.let { map["dat_error_description"] = it }
    datErrorInternalError?.let { map["dat_error_internal_error"] = it }
    datErrorName?.let { map["dat_error_name"] = it }
    datErrorType?.let { map["dat_error_type"] = it }
    deviceIdentifier?.let { map["device_identifier"] = it }
    deviceSocBuildVersion?.let { map["device_soc_build_version"] = it }
    durationSeconds?.let { map["duration_seconds"] = it }
    errorType?.let { map["error_type"] = it }
    // The enum value itself goes into the map, not its name string.
    eventType?.let { map["event_type"] = it }
    frameDelivery?.let { map["frame_delivery"] = it }
    isDevMode?.let { map["is_dev_mode"] = it }
    linkLevel?.let { map["link_level"] = it }
    resolution?.let { map["resolution"] = it }
    sessionId?.let { map["session_id"] = it }
    thirdPartyAppName?.let { map["third_party_app_name"] = it }
    usesDam?.let { map["uses_dam"] = it }
    videoCodec?.let { map["video_codec"] = it }
  }

  /** Builder for WearablesSDKStreamSessionEvent */
  class Builder(internal val analytics: Analytics) {

    /**
     * The Builder keeps its own copy of every field, separate from any event instance. Nothing is
     * shared until log() copies the values across.
     */
    internal var audioChannels: Int? = null

    internal var audioCodec: String? = null

    internal var audioSampleRate: Int? = null

    internal var datErrorDescription: String? = null

    internal var datErrorInternalError: String? = null

    internal var datErrorName: String? = null

    internal var datErrorType: String? = null

    internal var deviceIdentifier: String? = null

    internal var deviceSocBuildVersion: String? = null

    internal var durationSeconds: Int? = null

    internal var errorType: String? = null

    internal var eventType: WearablesSDKStreamSessionEventType? = null

    internal var frameDelivery: String? = null

    internal var isDevMode: Boolean? = null

    internal var linkLevel: String? = null

    internal var resolution: String? = null

    internal var sessionId: String? = null

    internal var thirdPartyAppName: String? = null

    internal var usesDam: Boolean? = null

    internal var videoCodec: String? = null

    /**
     * Audio channels
     *
     * @param audioChannels Audio channels
     */
    fun setAudioChannels(audioChannels: Int): WearablesSDKStreamSessionEvent.Builder = apply {
      // Builder setters take non-null values, so a field cannot be cleared once set. To report a
      // field as absent, use a new Builder or never set it.
      this.audioChannels = audioChannels
    }

    /**
     * Audio codec
     *
     * @param audioCodec Audio codec
     */
    fun setAudioCodec(audioCodec: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.audioCodec = audioCodec
    }

    /**
     * Audio sample rate
     *
     * @param audioSampleRate Audio sample rate
     */
    fun setAudioSampleRate(audioSampleRate: Int): WearablesSDKStreamSessionEvent.Builder = apply {
      this.audioSampleRate = audioSampleRate
    }

    /**
     * DAT Error description
     *
     * @param datErrorDescription DAT Error description
     */
    fun setDatErrorDescription(datErrorDescription: String): WearablesSDKStreamSessionEvent.Builder =
        apply {
      this.datErrorDescription = datErrorDescription
    }

    /**
     * DAT Error Internal Error
     *
     * @param datErrorInternalError DAT Error Internal Error
     */
    fun setDatErrorInternalError(datErrorInternalError: String):
        WearablesSDKStreamSessionEvent.Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    /**
     * DAT Error name
     *
     * @param datErrorName DAT Error name
     */
    fun setDatErrorName(datErrorName: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.datErrorName = datErrorName
    }

    /**
     * DAT Error type
     *
     * @param datErrorType DAT Error type
     */
    fun setDatErrorType(datErrorType: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.datErrorType = datErrorType
    }

    /**
     * Wearable device identifier
     *
     * @param deviceIdentifier Wearable device identifier
     */
    fun setDeviceIdentifier(deviceIdentifier: String): WearablesSDKStreamSessionEvent.Builder =
        apply {
      this.deviceIdentifier = deviceIdentifier
    }

    /**
     * Device SOC build version
     *
     * @param deviceSocBuildVersion Device SOC build version
     */
    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String):
        WearablesSDKStreamSessionEvent.Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    /**
     * Duration of streaming session, in seconds
     *
     * @param durationSeconds Duration of streaming session, in seconds
     */
    fun setDurationSeconds(durationSeconds: Int): WearablesSDKStreamSessionEvent.Builder = apply {
      this.durationSeconds = durationSeconds
    }

    /**
     * type of error
     *
     * @param errorType type of error
     */
    fun setErrorType(errorType: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.errorType = errorType
    }

    /**
     * Type of event
     *
     * @param eventType Type of event
     */
    fun setEventType(eventType: WearablesSDKStreamSessionEventType):
        WearablesSDKStreamSessionEvent.Builder = apply {
      this.eventType = eventType
    }

    /**
     * Frame delivery
     *
     * @param frameDelivery Frame delivery
     */
    fun setFrameDelivery(frameDelivery: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.frameDelivery = frameDelivery
    }

    /**
     * Is the session in dev mode
     *
     * @param isDevMode Is the session in dev mode
     */
    fun setIsDevMode(isDevMode: Boolean): WearablesSDKStreamSessionEvent.Builder = apply {
      this.isDevMode = isDevMode
    }

    /**
     * Link level
     *
     * @param linkLevel Link level
     */
    fun setLinkLevel(linkLevel: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.linkLevel = linkLevel
    }

    /**
     * Streaming resolution
     *
     * @param resolution Streaming resolution
     */
    fun setResolution(resolution: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.resolution = resolution
    }

    /**
     * Session Identifier
     *
     * @param sessionId Session Identifier
     */
    fun setSessionId(sessionId: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.sessionId = sessionId
    }

    /**
     * Third Party app name
     *
     * @param thirdPartyAppName Third Party app name
     */
    fun setThirdPartyAppName(thirdPartyAppName: String): WearablesSDKStreamSessionEvent.Builder =
        apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Whether the session uses DAM
     *
     * @param usesDam Whether the session uses DAM
     */
    fun setUsesDam(usesDam: Boolean): WearablesSDKStreamSessionEvent.Builder = apply {
      this.usesDam = usesDam
    }

    /**
     * Video codec
     *
     * @param videoCodec Video codec
     */
    fun setVideoCodec(videoCodec: String): WearablesSDKStreamSessionEvent.Builder = apply {
      this.videoCodec = videoCodec
    }

    /** Logs the current state of this event to analytics */
    fun log() {
      // Each call creates a fresh event, so one Builder can log several times. Each logged event
      // carries the fields set so far.
      val event = WearablesSDKStreamSessionEvent(analytics)
      // Only non-null values are copied. Skipping nulls leaves the new event's fields at their
      // null default, so the result matches a full copy.
      audioChannels?.let { event.setAudioChannels(it) }
      audioCodec?.let { event.setAudioCodec(it) }
      audioSampleRate?.let { event.setAudioSampleRate(it) }
      datErrorDescription?.let { event.setDatErrorDescription(it) }
      datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      datErrorName?.let { event.setDatErrorName(it) }
      datErrorType?.let { event.setDatErrorType(it) }
      deviceIdentifier?.let { event.setDeviceIdentifier(it) }
      deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      durationSeconds?.let { event.setDurationSeconds(it) }
      errorType?.let { event.setErrorType(it) }
      eventType?.let { event.setEventType(it) }
      frameDelivery?.let { event.setFrameDelivery(it) }
      isDevMode?.let { event.setIsDevMode(it) }
      linkLevel?.let { event.setLinkLevel(it) }
      resolution?.let { event.setResolution(it) }
      sessionId?.let { event.setSessionId(it) }
      thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      usesDam?.let { event.setUsesDam(it) }
      videoCodec?.let { event.setVideoCodec(it) }
      // Delegates to the event's log(). The Builder never calls analytics directly, so both paths
      // log through the same method.
      event.log()
    }
  }

  companion object {
    /**
     * Same as calling the Builder constructor directly. Each call returns a new, empty Builder.
     */
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
