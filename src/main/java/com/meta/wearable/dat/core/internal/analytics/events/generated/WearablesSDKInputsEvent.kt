/*
 * Collects the fields of one analytics event named "ar_wearables_sdk_inputs_event" and hands it to
 * Analytics for logging. There are two ways to fill it. One is to chain the nullable setters on an
 * event instance and then call log(), which passes that same instance to analytics.logEvent. The
 * other is the nested Builder: its non-null setters stage values, and its log() copies only the
 * staged ones onto a fresh event before logging it. The event exposes its values both as a
 * WearablesSDKInputsEventData snapshot and as a snake_case map that leaves out unset fields.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** Generated analytics event. */
class WearablesSDKInputsEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKInputsEventData> {
  /**
   * Every field starts as null, which means unset. toMap skips null fields, while eventData passes
   * them through as null.
   */
  internal var consumeBack: Boolean? = null
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceSocBuildVersion: String? = null
  internal var droppedEventCount: Int? = null
  internal var durationMs: Int? = null
  internal var errorType: String? = null
  internal var eventCount: Int? = null
  internal var eventType: WearablesSDKInputsEventType? = null
  internal var isDevMode: Boolean? = null
  internal var requestedSources: String? = null
  internal var sessionId: String? = null
  internal var thirdPartyAppName: String? = null

  override val eventName: String
    get() = "ar_wearables_sdk_inputs_event"

  /**
   * Builds a new data object on every read, so it shows the field values at that moment. Later
   * setter calls do not change a snapshot that was already taken.
   */
  override val eventData: WearablesSDKInputsEventData
    get() =
        WearablesSDKInputsEventData(
            consumeBack = consumeBack,
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            deviceSocBuildVersion = deviceSocBuildVersion,
            droppedEventCount = droppedEventCount,
            durationMs = durationMs,
            errorType = errorType,
            eventCount = eventCount,
            eventType = eventType,
            isDevMode = isDevMode,
            requestedSources = requestedSources,
            sessionId = sessionId,
            thirdPartyAppName = thirdPartyAppName,
        )

  /**
   * Each setter returns this through apply, so calls can be chained on one instance. Passing null
   * clears the field, which also removes its key from toMap.
   */
  fun setConsumeBack(consumeBack: Boolean?): WearablesSDKInputsEvent = apply {
    this.consumeBack = consumeBack
  }

  /**
   * Copies the four error fields from the DatErrorAnalytics in the order name, type, description,
   * internalError. Because each setter returns the same instance, the chain changes this event.
   * The error's values overwrite anything set earlier for those four fields.
   */
  fun setDatError(error: DatErrorAnalytics): WearablesSDKInputsEvent =
      setDatErrorName(error.name)
          .setDatErrorType(error.type)
          .setDatErrorDescription(error.description)
          .setDatErrorInternalError(error.internalError)

  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKInputsEvent = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKInputsEvent = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  fun setDatErrorName(datErrorName: String?): WearablesSDKInputsEvent = apply {
    this.datErrorName = datErrorName
  }

  fun setDatErrorType(datErrorType: String?): WearablesSDKInputsEvent = apply {
    this.datErrorType = datErrorType
  }

  fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKInputsEvent = apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  fun setDroppedEventCount(droppedEventCount: Int?): WearablesSDKInputsEvent = apply {
    this.droppedEventCount = droppedEventCount
  }

  fun setDurationMs(durationMs: Int?): WearablesSDKInputsEvent = apply {
    this.durationMs = durationMs
  }

  fun setErrorType(errorType: String?): WearablesSDKInputsEvent = apply {
    this.errorType = errorType
  }

  fun setEventCount(eventCount: Int?): WearablesSDKInputsEvent = apply {
    this.eventCount = eventCount
  }

  fun setEventType(eventType: WearablesSDKInputsEventType?): WearablesSDKInputsEvent = apply {
    this.eventType = eventType
  }

  fun setIsDevMode(isDevMode: Boolean?): WearablesSDKInputsEvent = apply {
    this.isDevMode = isDevMode
  }

  fun setRequestedSources(requestedSources: String?): WearablesSDKInputsEvent = apply {
    this.requestedSources = requestedSources
  }

  fun setSessionId(sessionId: String?): WearablesSDKInputsEvent = apply { this.sessionId = sessionId }

  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKInputsEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /**
   * buildMap adds a key only for non-null fields, and the map keeps them in the order written
   * here. For example, with only sessionId = "s1" and durationMs = 120 set, the result is
   * {"duration_ms"=120, "session_id"="s1"}. The eventType entry holds the
   * WearablesSDKInputsEventType value itself, not a string made from it.
   */
  override fun toMap(): Map<String, Any> = buildMap {
    consumeBack?.let { put("consume_back", it) }
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    deviceSocBuildVersion?.let { put("device_soc_build_version", it) }
    droppedEventCount?.let { put("dropped_event_count", it) }
    durationMs?.let { put("duration_ms", it) }
    errorType?.let { put("error_type", it) }
    eventCount?.let { put("event_count", it) }
    // Unlike the other entries, this value is not a String, Int or Boolean, so consumers of the
    // map receive the typed value as it is.
    eventType?.let { put("event_type", it) }
    isDevMode?.let { put("is_dev_mode", it) }
    requestedSources?.let { put("requested_sources", it) }
    sessionId?.let { put("session_id", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
  }

  /**
   * Passes the instance itself rather than a copy. Setters called after log() change the same
   * object that analytics received.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Stages values separately from any event. Its setters take non-null arguments, so a field that
   * has been set cannot be cleared back to null, only overwritten. There is no combined
   * setDatError here, so the four error fields must be set one at a time.
   */
  class Builder(internal val analytics: Analytics) {
    internal var consumeBack: Boolean? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var droppedEventCount: Int? = null
    internal var durationMs: Int? = null
    internal var errorType: String? = null
    internal var eventCount: Int? = null
    internal var eventType: WearablesSDKInputsEventType? = null
    internal var isDevMode: Boolean? = null
    internal var requestedSources: String? = null
    internal var sessionId: String? = null
    internal var thirdPartyAppName: String? = null

    fun setConsumeBack(consumeBack: Boolean): Builder = apply { this.consumeBack = consumeBack }

    fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: String): Builder = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String): Builder = apply { this.datErrorType = datErrorType }

    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    fun setDroppedEventCount(droppedEventCount: Int): Builder = apply {
      this.droppedEventCount = droppedEventCount
    }

    fun setDurationMs(durationMs: Int): Builder = apply { this.durationMs = durationMs }

    fun setErrorType(errorType: String): Builder = apply { this.errorType = errorType }

    fun setEventCount(eventCount: Int): Builder = apply { this.eventCount = eventCount }

    fun setEventType(eventType: WearablesSDKInputsEventType): Builder = apply {
      this.eventType = eventType
    }

    fun setIsDevMode(isDevMode: Boolean): Builder = apply { this.isDevMode = isDevMode }

    fun setRequestedSources(requestedSources: String): Builder = apply {
      this.requestedSources = requestedSources
    }

    fun setSessionId(sessionId: String): Builder = apply { this.sessionId = sessionId }

    fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Creates a new event on every call and copies only the non-null staged fields onto it; unset
     * fields stay at the event's default of null. For example, a builder with only
     * setEventCount(3) logs an event whose toMap is {"event_count"=3}. The builder keeps its
     * values, so calling log() twice logs two separate events with the same fields.
     */
    fun log() {
      val event = WearablesSDKInputsEvent(analytics)
      consumeBack?.let { event.setConsumeBack(it) }
      datErrorDescription?.let { event.setDatErrorDescription(it) }
      datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      datErrorName?.let { event.setDatErrorName(it) }
      datErrorType?.let { event.setDatErrorType(it) }
      deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      droppedEventCount?.let { event.setDroppedEventCount(it) }
      durationMs?.let { event.setDurationMs(it) }
      errorType?.let { event.setErrorType(it) }
      eventCount?.let { event.setEventCount(it) }
      eventType?.let { event.setEventType(it) }
      isDevMode?.let { event.setIsDevMode(it) }
      requestedSources?.let { event.setRequestedSources(it) }
      sessionId?.let { event.setSessionId(it) }
      thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      // Logging goes through the event's own log(), so both paths reach analytics.logEvent the
      // same way.
      event.log()
    }
  }

  /**
   * The Analytics passed in is stored by the Builder and given to every event it creates. Each
   * builder therefore logs through that one instance.
   */
  companion object {
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
