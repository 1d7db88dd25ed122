/*
 * Collects the fields of one analytics event about a mock service and hands the event to Analytics
 * for logging. Values are gathered in one of two ways: on the Builder, whose setters take non-null
 * values, or directly on the event through nullable chaining setters. Builder.log creates a fresh
 * event, copies across each field that was set, and then calls the event's log. The event exposes
 * its fields in two forms: eventData returns a WearablesSDKMockServiceEventData copy, and toMap
 * returns a map with snake_case keys that leaves out null fields. No field is required, so an
 * event with nothing set still logs, with an empty map.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import java.util.LinkedHashMap

/**
 * A mutable event whose nullable fields start as null. Every setter returns the same instance so
 * calls can chain, and nothing is sent until log is called.
 */
class WearablesSDKMockServiceEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKMockServiceEventData> {

  /**
   * A staging object for the same fields. It does not touch Analytics until log, so a Builder can
   * be filled in any order.
   */
  class Builder internal constructor(internal val analytics: Analytics) {
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var error: String? = null
    internal var eventType: WearablesSDKMockServiceEventType? = null
    internal var serviceId: Int? = null
    internal var success: Boolean? = null
    internal var thirdPartyAppName: String? = null

    fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: String): Builder = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String): Builder = apply { this.datErrorType = datErrorType }

    fun setError(error: String): Builder = apply { this.error = error }

    fun setEventType(eventType: WearablesSDKMockServiceEventType): Builder = apply {
      this.eventType = eventType
    }

    fun setServiceId(serviceId: Int): Builder = apply { this.serviceId = serviceId }

    fun setSuccess(success: Boolean): Builder = apply { this.success = success }

    fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Creates a new event on each call, so calling log twice sends two separate events. The null
     * checks skip unset fields, which leaves the event's own defaults of null.
     */
    fun log() {
      WearablesSDKMockServiceEvent(analytics)
          .apply {
            this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
            this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
            this@Builder.datErrorName?.let { setDatErrorName(it) }
            this@Builder.datErrorType?.let { setDatErrorType(it) }
            this@Builder.error?.let { setError(it) }
            this@Builder.eventType?.let { setEventType(it) }
            this@Builder.serviceId?.let { setServiceId(it) }
            this@Builder.success?.let { setSuccess(it) }
            this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
          }
          .log()
    }
  }

  internal var datErrorDescription: String? = null

  internal var datErrorInternalError: String? = null

  internal var datErrorName: String? = null

  internal var datErrorType: String? = null

  internal var error: String? = null

  internal var eventType: WearablesSDKMockServiceEventType? = null

  internal var serviceId: Int? = null

  internal var success: Boolean? = null

  internal var thirdPartyAppName: String? = null

  override val eventName: String
    get() = "ar_wearables_sdk_mock_service_event"

  /**
   * Builds a new data object on every read, so later setter calls do not change a copy already
   * taken.
   */
  override val eventData: WearablesSDKMockServiceEventData
    get() =
        WearablesSDKMockServiceEventData(
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            error = error,
            eventType = eventType,
            serviceId = serviceId,
            success = success,
            thirdPartyAppName = thirdPartyAppName,
        )

  /**
   * Inserting into a LinkedHashMap keeps the key order below, and null fields get no key at all.
   * For example, with only serviceId 3 and success true set, the result is service_id=3 followed
   * by success=true.
   */
  override fun toMap(): Map<String, Any> {
    val map: MutableMap<String, Any> = LinkedHashMap()
    datErrorDescription?.let { map["dat_error_description"] = it }
    datErrorInternalError?.let { map["dat_error_internal_error"] = it }
    datErrorName?.let { map["dat_error_name"] = it }
    datErrorType?.let { map["dat_error_type"] = it }
    error?.let { map["error"] = it }
    // The enum value itself is stored, not its name, so how it is rendered is up to whoever reads
    // the map.
    eventType?.let { map["event_type"] = it }
    serviceId?.let { map["service_id"] = it }
    success?.let { map["success"] = it }
    thirdPartyAppName?.let { map["third_party_app_name"] = it }
    return map
  }

  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Overwrites all four dat error fields at once from one DatErrorAnalytics. It leaves error, the
   * plain field, unchanged.
   */
  fun setDatError(error: DatErrorAnalytics): WearablesSDKMockServiceEvent = apply {
    setDatErrorName(error.name)
    setDatErrorType(error.type)
    setDatErrorDescription(error.description)
    setDatErrorInternalError(error.internalError)
  }

  /**
   * Passing null clears the field, which then drops its key from toMap.
   */
  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKMockServiceEvent = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKMockServiceEvent =
      apply {
        this.datErrorInternalError = datErrorInternalError
      }

  fun setDatErrorName(datErrorName: String?): WearablesSDKMockServiceEvent = apply {
    this.datErrorName = datErrorName
  }

  fun setDatErrorType(datErrorType: String?): WearablesSDKMockServiceEvent = apply {
    this.datErrorType = datErrorType
  }

  fun setError(error: String?): WearablesSDKMockServiceEvent = apply { this.error = error }

  fun setEventType(eventType: WearablesSDKMockServiceEventType?): WearablesSDKMockServiceEvent =
      apply {
        this.eventType = eventType
      }

  fun setServiceId(serviceId: Int?): WearablesSDKMockServiceEvent = apply {
    this.serviceId = serviceId
  }

  fun setSuccess(success: Boolean?): WearablesSDKMockServiceEvent = apply { this.success = success }

  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKMockServiceEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  companion object {
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
