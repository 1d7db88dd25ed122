/*
 * Builds and logs one analytics record for a wearables SDK session. The record holds two required
 * values fixed at construction and thirteen optional fields that start null. There are two ways to
 * fill it. Callers can chain the nullable setters on an instance and then call log(). Or they can
 * fill a Builder obtained from builder(), and its log() creates a fresh event, copies over only
 * the values that were set, and logs it. Both eventData and toMap read the current field values
 * each time they are used. toMap leaves out any optional field that is still null.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** Analytics event for ar_wearables_sdk_session_event. */
public class WearablesSDKSessionEvent(
    internal val deviceIdentifier: String,
    internal val sessionState: WearablesSDKSessionState,
    internal val analytics: Analytics,
) : AnalyticsEvent<WearablesSDKSessionEventData> {
  /** Log the event to the underlying analytics backend */
  override fun log() {
    // Hands this object itself to the backend rather than a separate copy of its fields, so the
    // values set on it before this call are what gets logged.
    analytics.logEvent(this)
  }

  /**
   * Fixed snake_case event name, the same for every instance regardless of field values.
   */
  override val eventName: String get() = "ar_wearables_sdk_session_event"

  /**
   * A new data object is built from the current fields on every read, so a setter call changes
   * what the next read returns. Unlike toMap, this passes null optional fields through unchanged.
   */
  override val eventData: WearablesSDKSessionEventData get() =
      WearablesSDKSessionEventData(
          deviceIdentifier = deviceIdentifier,
          sessionState = sessionState,
          datErrorDescription = datErrorDescription,
          datErrorInternalError = datErrorInternalError,
          datErrorName = datErrorName,
          datErrorType = datErrorType,
          deviceSocBuildVersion = deviceSocBuildVersion,
          dwaLaunchStatus = dwaLaunchStatus,
          dwaVersionCode = dwaVersionCode,
          dwaVersionName = dwaVersionName,
          error = error,
          isDevMode = isDevMode,
          previousSessionState = previousSessionState,
          sessionId = sessionId,
          thirdPartyAppName = thirdPartyAppName,
      )

  /**
   * Optional fields start null and change only through the setters or setDatError. A null value
   * means the key is left out of toMap.
   */
  internal var datErrorDescription: String? = null

  internal var datErrorInternalError: String? = null

  internal var datErrorName: String? = null

  internal var datErrorType: String? = null

  internal var deviceSocBuildVersion: String? = null

  internal var dwaLaunchStatus: String? = null

  internal var dwaVersionCode: Int? = null

  internal var dwaVersionName: String? = null

  internal var error: String? = null

  internal var isDevMode: Boolean? = null

  internal var previousSessionState: WearablesSDKSessionState? = null

  internal var sessionId: String? = null

  internal var thirdPartyAppName: String? = null

  /**
   * Fills all four dat error fields from one DatErrorAnalytics by chaining the individual setters.
   * Each setter writes a different field, so their order has no effect. Any earlier values in
   * those four fields are overwritten.
   */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKSessionEvent {
    return this.setDatErrorName(error.name)
        .setDatErrorType(error.type)
        .setDatErrorDescription(error.description)
        .setDatErrorInternalError(error.internalError)
  }

  /**
   * The event's setters take nullable values, so passing null clears a field that was set earlier.
   * Each setter returns this so calls can be chained.
   */
  public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKSessionEvent {
    this.datErrorDescription = datErrorDescription
    return this
  }

  public fun setDatErrorInternalError(
      datErrorInternalError: String?
  ): WearablesSDKSessionEvent {
    this.datErrorInternalError = datErrorInternalError
    return this
  }

  public fun setDatErrorName(datErrorName: String?): WearablesSDKSessionEvent {
    this.datErrorName = datErrorName
    return this
  }

  public fun setDatErrorType(datErrorType: String?): WearablesSDKSessionEvent {
    this.datErrorType = datErrorType
    return this
  }

  public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKSessionEvent {
    this.deviceSocBuildVersion = deviceSocBuildVersion
    return this
  }

  public fun setDwaLaunchStatus(dwaLaunchStatus: String?): WearablesSDKSessionEvent {
    this.dwaLaunchStatus = dwaLaunchStatus
    return this
  }

  public fun setDwaVersionCode(dwaVersionCode: Int?): WearablesSDKSessionEvent {
    this.dwaVersionCode = dwaVersionCode
    return this
  }

  public fun setDwaVersionName(dwaVersionName: String?): WearablesSDKSessionEvent {
    this.dwaVersionName = dwaVersionName
    return this
  }

  public fun setError(error: String?): WearablesSDKSessionEvent {
    this.error = error
    return this
  }

  public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKSessionEvent {
    this.isDevMode = isDevMode
    return this
  }

  public fun setPreviousSessionState(
      previousSessionState: WearablesSDKSessionState?
  ): WearablesSDKSessionEvent {
    this.previousSessionState = previousSessionState
    return this
  }

  public fun setSessionId(sessionId: String?): WearablesSDKSessionEvent {
    this.sessionId = sessionId
    return this
  }

  public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKSessionEvent {
    this.thirdPartyAppName = thirdPartyAppName
    return this
  }

  /**
   * Collects the required keys plus each non-null optional one. For example, deviceIdentifier
   * "d1", any sessionState and only sessionId "x" set give exactly three entries:
   * device_identifier, session_state and session_id.
   */
  override fun toMap(): Map<String, Any> = buildMap {
    put("device_identifier", deviceIdentifier)
    // The session state is stored as the WearablesSDKSessionState value itself, not converted to
    // text. The same applies to previous_session_state further down.
    put("session_state", sessionState)
    // Each optional key is added only inside a null check, so the map never holds a null value, as
    // its Map<String, Any> type requires.
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    deviceSocBuildVersion?.let { put("device_soc_build_version", it) }
    dwaLaunchStatus?.let { put("dwa_launch_status", it) }
    dwaVersionCode?.let { put("dwa_version_code", it) }
    dwaVersionName?.let { put("dwa_version_name", it) }
    error?.let { put("error", it) }
    isDevMode?.let { put("is_dev_mode", it) }
    previousSessionState?.let { put("previous_session_state", it) }
    sessionId?.let { put("session_id", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
  }

  /**
   * Holds its own copy of the same fields so that an event is created only when log() runs. Its
   * setters accept only non-null values, so once a field is set through the Builder it cannot be
   * set back to null.
   */
  public class Builder(
      internal val deviceIdentifier: String,
      internal val sessionState: WearablesSDKSessionState,
      internal val analytics: Analytics,
  ) {
    /**
     * Builder fields also start null. Here null means the field was never set, and log() skips it.
     */
    internal var datErrorDescription: String? = null

    internal var datErrorInternalError: String? = null

    internal var datErrorName: String? = null

    internal var datErrorType: String? = null

    internal var deviceSocBuildVersion: String? = null

    internal var dwaLaunchStatus: String? = null

    internal var dwaVersionCode: Int? = null

    internal var dwaVersionName: String? = null

    internal var error: String? = null

    internal var isDevMode: Boolean? = null

    internal var previousSessionState: WearablesSDKSessionState? = null

    internal var sessionId: String? = null

    internal var thirdPartyAppName: String? = null

    public fun setDatErrorDescription(datErrorDescription: String): Builder {
      this.datErrorDescription = datErrorDescription
      return this
    }

    public fun setDatErrorInternalError(datErrorInternalError: String): Builder {
      this.datErrorInternalError = datErrorInternalError
      return this
    }

    public fun setDatErrorName(datErrorName: String): Builder {
      this.datErrorName = datErrorName
      return this
    }

    public fun setDatErrorType(datErrorType: String): Builder {
      this.datErrorType = datErrorType
      return this
    }

    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder {
      this.deviceSocBuildVersion = deviceSocBuildVersion
      return this
    }

    public fun setDwaLaunchStatus(dwaLaunchStatus: String): Builder {
      this.dwaLaunchStatus = dwaLaunchStatus
      return this
    }

    public fun setDwaVersionCode(dwaVersionCode: Int): Builder {
      this.dwaVersionCode = dwaVersionCode
      return this
    }

    public fun setDwaVersionName(dwaVersionName: String): Builder {
      this.dwaVersionName = dwaVersionName
      return this
    }

    public fun setError(error: String): Builder {
      this.error = error
      return this
    }

    public fun setIsDevMode(isDevMode: Boolean): Builder {
      this.isDevMode = isDevMode
      return this
    }

    public fun setPreviousSessionState(
        previousSessionState: WearablesSDKSessionState
    ): Builder {
      this.previousSessionState = previousSessionState
      return this
    }

    public fun setSessionId(sessionId: String): Builder {
      this.sessionId = sessionId
      return this
    }

    public fun setThirdPartyAppName(thirdPartyAppName: String): Builder {
      this.thirdPartyAppName = thirdPartyAppName
      return this
    }

    /** Builds and logs the event with the provided fields */
    public fun log() {
      // with makes the new event the receiver, so a bare this refers to the event. Reading the
      // Builder's fields of the same names therefore needs this@Builder.
      with(
          WearablesSDKSessionEvent(
              deviceIdentifier = deviceIdentifier,
              sessionState = sessionState,
              analytics = analytics,
          )
      ) {
        // Only non-null Builder values are copied, so any field never set on the Builder stays
        // null on the event and is left out of toMap.
        this@Builder.datErrorDescription?.let { this.setDatErrorDescription(it) }
        this@Builder.datErrorInternalError?.let { this.setDatErrorInternalError(it) }
        this@Builder.datErrorName?.let { this.setDatErrorName(it) }
        this@Builder.datErrorType?.let { this.setDatErrorType(it) }
        this@Builder.deviceSocBuildVersion?.let { this.setDeviceSocBuildVersion(it) }
        this@Builder.dwaLaunchStatus?.let { this.setDwaLaunchStatus(it) }
        this@Builder.dwaVersionCode?.let { this.setDwaVersionCode(it) }
        this@Builder.dwaVersionName?.let { this.setDwaVersionName(it) }
        this@Builder.error?.let { this.setError(it) }
        this@Builder.isDevMode?.let { this.setIsDevMode(it) }
        this@Builder.previousSessionState?.let { this.setPreviousSessionState(it) }
        this@Builder.sessionId?.let { this.setSessionId(it) }
        this@Builder.thirdPartyAppName?.let { this.setThirdPartyAppName(it) }
        // Runs after all the copying, so the logged event carries every field set on the Builder.
        // Each call to Builder.log() creates and logs a separate event, so calling it twice logs
        // two events.
        this.log()
      }
    }
  }

  public companion object {
    /**
     * Creates a Builder from the two required values and the Analytics backend, the same as
     * calling the Builder constructor directly.
     */
    public fun builder(
        deviceIdentifier: String,
        sessionState: WearablesSDKSessionState,
        analytics: Analytics,
    ): Builder = Builder(deviceIdentifier, sessionState, analytics)
  }
}
