/*
 * Collects the optional fields of one voice invocation analytics event and hands it to Analytics.
 * The fields can be filled either with the chained nullable setters on the event itself or with
 * the Builder, which takes only non-null values and creates the event when log is called.
 * eventData copies the current fields into a data object on every read. toMap emits only the
 * fields that are set, keyed by snake_case wire names.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Every field starts null and is optional. Unset fields are left out of toMap.
 */
class WearablesSDKVoiceInvocationsEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKVoiceInvocationsEventData> {
  /**
   * Mutable state that eventData and toMap read at call time, so a setter called after reading
   * changes later reads.
   */
  internal var actionType: String? = null
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceIdentifier: String? = null
  internal var deviceSocBuildVersion: String? = null
  internal var durationSeconds: Int? = null
  internal var errorType: String? = null
  internal var eventType: WearablesSDKVoiceInvocationsEventType? = null
  internal var interactionId: String? = null
  internal var sessionId: String? = null
  internal var thirdPartyAppName: String? = null

  /**
   * Builds a new data object on each access from the fields as they are then. Arguments are
   * positional, so their order must follow the data class constructor.
   */
  override val eventData: WearablesSDKVoiceInvocationsEventData
    get() =
        WearablesSDKVoiceInvocationsEventData(
            actionType,
            datErrorDescription,
            datErrorInternalError,
            datErrorName,
            datErrorType,
            deviceIdentifier,
            deviceSocBuildVersion,
            durationSeconds,
            errorType,
            eventType,
            interactionId,
            sessionId,
            thirdPartyAppName,
        )

  override val eventName: String
    get() = "ar_wearables_sdk_voice_invocations_event"

  /**
   * Passes this same instance, not a snapshot, to analytics.logEvent.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Sets name, type, description and internal error in that order. Each setter returns this
   * through apply, so the calls chain; a null value from the error clears the matching field.
   */
  fun setDatError(error: DatErrorAnalytics): WearablesSDKVoiceInvocationsEvent =
      setDatErrorName(error.name)
          .setDatErrorType(error.type)
          .setDatErrorDescription(error.description)
          .setDatErrorInternalError(error.internalError)

  /**
   * The setters on the event accept null, which clears a field and so drops its key from toMap.
   */
  fun setActionType(actionType: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.actionType = actionType
  }

  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  fun setDatErrorName(datErrorName: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.datErrorName = datErrorName
  }

  fun setDatErrorType(datErrorType: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.datErrorType = datErrorType
  }

  fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  fun setDurationSeconds(durationSeconds: Int?): WearablesSDKVoiceInvocationsEvent = apply {
    this.durationSeconds = durationSeconds
  }

  fun setErrorType(errorType: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.errorType = errorType
  }

  fun setEventType(eventType: WearablesSDKVoiceInvocationsEventType?): WearablesSDKVoiceInvocationsEvent = apply {
    this.eventType = eventType
  }

  fun setInteractionId(interactionId: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.interactionId = interactionId
  }

  fun setSessionId(sessionId: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.sessionId = sessionId
  }

  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKVoiceInvocationsEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /**
   * Each null field is left out. For example, with only sessionId "s1" and durationSeconds 5 set,
   * the map is {"session_id": "s1", "duration_seconds": 5}. eventType is stored as the enum
   * itself, whose toString gives its wire string.
   */
  override fun toMap(): Map<String, Any> = buildMap {
    actionType?.let { put("action_type", it) }
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    deviceIdentifier?.let { put("device_identifier", it) }
    deviceSocBuildVersion?.let { put("device_soc_build_version", it) }
    durationSeconds?.let { put("duration_seconds", it) }
    errorType?.let { put("error_type", it) }
    eventType?.let { put("event_type", it) }
    interactionId?.let { put("interaction_id", it) }
    sessionId?.let { put("session_id", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
  }

  /**
   * Holds the same fields as the event, but its setters take only non-null values, so a field
   * cannot be cleared once set.
   */
  class Builder(internal val analytics: Analytics) {
    internal var actionType: String? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var durationSeconds: Int? = null
    internal var errorType: String? = null
    internal var eventType: WearablesSDKVoiceInvocationsEventType? = null
    internal var interactionId: String? = null
    internal var sessionId: String? = null
    internal var thirdPartyAppName: String? = null

    fun setActionType(actionType: String): Builder = apply { this.actionType = actionType }

    fun setDatErrorDescription(datErrorDescription: String): Builder = apply { this.datErrorDescription = datErrorDescription }

    fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply { this.datErrorInternalError = datErrorInternalError }

    fun setDatErrorName(datErrorName: String): Builder = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String): Builder = apply { this.datErrorType = datErrorType }

    fun setDeviceIdentifier(deviceIdentifier: String): Builder = apply { this.deviceIdentifier = deviceIdentifier }

    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = apply { this.deviceSocBuildVersion = deviceSocBuildVersion }

    fun setDurationSeconds(durationSeconds: Int): Builder = apply { this.durationSeconds = durationSeconds }

    fun setErrorType(errorType: String): Builder = apply { this.errorType = errorType }

    fun setEventType(eventType: WearablesSDKVoiceInvocationsEventType): Builder = apply { this.eventType = eventType }

    fun setInteractionId(interactionId: String): Builder = apply { this.interactionId = interactionId }

    fun setSessionId(sessionId: String): Builder = apply { this.sessionId = sessionId }

    fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply { this.thirdPartyAppName = thirdPartyAppName }

    /**
     * Each call creates a new event from the builder's current values, so calling log twice sends
     * two events.
     */
    fun log() {
      val event =
          WearablesSDKVoiceInvocationsEvent(analytics).apply {
            // The let skips null builder values, which leaves the event's own null default in
            // place.
            this@Builder.actionType?.let { setActionType(it) }
            this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
            this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
            this@Builder.datErrorName?.let { setDatErrorName(it) }
            this@Builder.datErrorType?.let { setDatErrorType(it) }
            this@Builder.deviceIdentifier?.let { setDeviceIdentifier(it) }
            this@Builder.deviceSocBuildVersion?.let { setDeviceSocBuildVersion(it) }
            this@Builder.durationSeconds?.let { setDurationSeconds(it) }
            this@Builder.errorType?.let { setErrorType(it) }
            this@Builder.eventType?.let { setEventType(it) }
            this@Builder.interactionId?.let { setInteractionId(it) }
            this@Builder.sessionId?.let { setSessionId(it) }
            this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
          }
      event.log()
    }
  }

  companion object {
    /**
     * Returns a new, empty Builder tied to the given analytics.
     */
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
