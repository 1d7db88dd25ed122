package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

// THIS IS A GENERATED CLASS. DO NOT EDIT MANUALLY.
public class WearablesSDKAttestationEvent
public constructor(internal val analytics: Analytics) : AnalyticsEvent<WearablesSDKAttestationEventData> {

  public override val eventName: String
    get() = "ar_wearables_sdk_attestation_event"

  internal var attestationSessionId: String? = null

  internal var datErrorDescription: String? = null

  internal var datErrorInternalError: String? = null

  internal var datErrorName: String? = null

  internal var datErrorType: String? = null

  internal var errorType: String? = null

  internal var eventType: WearablesSDKAttestationEventType? = null

  internal var thirdPartyAppName: String? = null

  public override fun log() {
    analytics.logEvent(this)
  }

  public fun setAttestationSessionId(attestationSessionId: String?) = apply {
    this.attestationSessionId = attestationSessionId
  }

  public fun setDatError(error: DatErrorAnalytics) =
    setDatErrorName(error.name)
        .setDatErrorType(error.type)
        .setDatErrorDescription(error.description)
        .setDatErrorInternalError(error.internalError)

  public fun setDatErrorDescription(datErrorDescription: String?) = apply {
    this.datErrorDescription = datErrorDescription
  }

  public fun setDatErrorInternalError(datErrorInternalError: String?) = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  public fun setDatErrorName(datErrorName: String?) = apply {
    this.datErrorName = datErrorName
  }

  public fun setDatErrorType(datErrorType: String?) = apply {
    this.datErrorType = datErrorType
  }

  public fun setErrorType(errorType: String?) = apply {
    this.errorType = errorType
  }

  public fun setEventType(eventType: WearablesSDKAttestationEventType?) = apply {
    this.eventType = eventType
  }

  public fun setThirdPartyAppName(thirdPartyAppName: String?) = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  public override val eventData: WearablesSDKAttestationEventData get() {
    return WearablesSDKAttestationEventData(attestationSessionId,
      datErrorDescription,
      datErrorInternalError,
      datErrorName,
      datErrorType,
      errorType,
      eventType,
      thirdPartyAppName,
    )
  }

  public override fun toMap(): Map<String, Any?> {
    return buildMap {
      attestationSessionId?.let {  put("attestation_session_id", it) }
      datErrorDescription?.let {  put("dat_error_description", it) }
      datErrorInternalError?.let {  put("dat_error_internal_error", it) }
      datErrorName?.let {  put("dat_error_name", it) }
      datErrorType?.let {  put("dat_error_type", it) }
      errorType?.let {  put("error_type", it) }
      eventType?.let {  put("event_type", it) }
      thirdPartyAppName?.let {  put("third_party_app_name", it) }
    }
  }

  public class Builder(internal val analytics: Analytics) {
    internal var attestationSessionId: String? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var errorType: String? = null
    internal var eventType: WearablesSDKAttestationEventType? = null
    internal var thirdPartyAppName: String? = null

    public fun setAttestationSessionId(attestationSessionId: String) = apply { this.attestationSessionId = attestationSessionId }
    public fun setDatErrorDescription(datErrorDescription: String) = apply { this.datErrorDescription = datErrorDescription }
    public fun setDatErrorInternalError(datErrorInternalError: String) = apply { this.datErrorInternalError = datErrorInternalError }
    public fun setDatErrorName(datErrorName: String) = apply { this.datErrorName = datErrorName }
    public fun setDatErrorType(datErrorType: String) = apply { this.datErrorType = datErrorType }
    public fun setErrorType(errorType: String) = apply { this.errorType = errorType }
    public fun setEventType(eventType: WearablesSDKAttestationEventType) = apply { this.eventType = eventType }
    public fun setThirdPartyAppName(thirdPartyAppName: String) = apply { this.thirdPartyAppName = thirdPartyAppName }

    public fun log() {
      WearablesSDKAttestationEvent(analytics)
          .apply {
              this@Builder.attestationSessionId?.let { setAttestationSessionId(it) }
              this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
              this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
              this@Builder.datErrorName?.let { setDatErrorName(it) }
              this@Builder.datErrorType?.let { setDatErrorType(it) }
              this@Builder.errorType?.let { setErrorType(it) }
              this@Builder.eventType?.let { setEventType(it) }
              this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
          }
          .log()
    }
  }

  public companion object {
    public fun builder(analytics: Analytics): Builder {
      return Builder(analytics)
    }
  }
}
