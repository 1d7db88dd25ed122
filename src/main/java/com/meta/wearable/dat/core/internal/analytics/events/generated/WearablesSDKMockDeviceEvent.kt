/*
 * Collects optional fields describing a mock-device event, including error details and device
 * identity, and hands the event to an Analytics instance for logging. Fields can be set directly
 * through chainable setters on the event, or staged on the nested Builder, whose log() copies them
 * into a fresh event and logs that. Both eventData and toMap read the current field values at the
 * moment they are called, so they reflect whatever setters have run before then. Unset fields stay
 * null and are left out of the map.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Its constructor is internal, so code outside the module obtains events through builder() in the
 * companion object.
 */
class WearablesSDKMockDeviceEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKMockDeviceEventData> {
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceIdentifier: String? = null
  internal var deviceType: Int? = null
  internal var eventType: WearablesSDKMockDeviceEventType? = null
  internal var thirdPartyAppName: String? = null

  /**
   * A new data object is built on every read, so it is a snapshot: later setter calls do not
   * change a snapshot already taken.
   */
  override val eventData: WearablesSDKMockDeviceEventData
    get() =
        WearablesSDKMockDeviceEventData(
            datErrorDescription,
            datErrorInternalError,
            datErrorName,
            datErrorType,
            deviceIdentifier,
            deviceType,
            eventType,
            thirdPartyAppName,
        )

  override val eventName: String
    get() = "ar_wearables_sdk_mock_device_event"

  /**
   * Passes this event object to the analytics instance, so the field values at the moment of the
   * call are what get logged.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Copies all four error fields at once by chaining the setters, which works because each setter
   * returns this; a null property in error clears the matching field.
   */
  fun setDatError(error: DatErrorAnalytics): WearablesSDKMockDeviceEvent =
      setDatErrorName(error.name)
          .setDatErrorType(error.type)
          .setDatErrorDescription(error.description)
          .setDatErrorInternalError(error.internalError)

  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKMockDeviceEvent = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKMockDeviceEvent =
      apply {
        this.datErrorInternalError = datErrorInternalError
      }

  fun setDatErrorName(datErrorName: String?): WearablesSDKMockDeviceEvent = apply {
    this.datErrorName = datErrorName
  }

  fun setDatErrorType(datErrorType: String?): WearablesSDKMockDeviceEvent = apply {
    this.datErrorType = datErrorType
  }

  fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKMockDeviceEvent = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  fun setDeviceType(deviceType: Int?): WearablesSDKMockDeviceEvent = apply {
    this.deviceType = deviceType
  }

  fun setEventType(eventType: WearablesSDKMockDeviceEventType?): WearablesSDKMockDeviceEvent =
      apply {
        this.eventType = eventType
      }

  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKMockDeviceEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /**
   * A null field is omitted rather than stored as null, so the map holds between zero and eight
   * entries; deviceType stays an Int and eventType is put in unconverted.
   */
  override fun toMap(): Map<String, Any> = buildMap {
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    deviceIdentifier?.let { put("device_identifier", it) }
    deviceType?.let { put("device_type", it) }
    eventType?.let { put("event_type", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
  }

  /**
   * Unlike the event's setters, these take non-null arguments, so a field can be set but never
   * cleared once staged.
   */
  class Builder(internal val analytics: Analytics) {
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceType: Int? = null
    internal var eventType: WearablesSDKMockDeviceEventType? = null
    internal var thirdPartyAppName: String? = null

    fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: String): Builder = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String): Builder = apply {
      this.datErrorType = datErrorType
    }

    fun setDeviceIdentifier(deviceIdentifier: String): Builder = apply {
      this.deviceIdentifier = deviceIdentifier
    }

    fun setDeviceType(deviceType: Int): Builder = apply { this.deviceType = deviceType }

    fun setEventType(eventType: WearablesSDKMockDeviceEventType): Builder = apply {
      this.eventType = eventType
    }

    fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Each call builds a separate event, so the same builder can log several times, and changes
     * made between calls affect only later events.
     */
    fun log() {
      // Values are read from the builder, not from the event being configured.
      val event =
          WearablesSDKMockDeviceEvent(analytics).apply {
            // Only staged values are applied; the others stay null on the new event and so are
            // dropped from toMap.
            this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
            this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
            this@Builder.datErrorName?.let { setDatErrorName(it) }
            this@Builder.datErrorType?.let { setDatErrorType(it) }
            this@Builder.deviceIdentifier?.let { setDeviceIdentifier(it) }
            this@Builder.deviceType?.let { setDeviceType(it) }
            this@Builder.eventType?.let { setEventType(it) }
            this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
          }
      event.log()
    }
  }

  companion object {
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
