/*
 * Builds a permissions-lookup analytics event whose nine fields are all optional and start as
 * null, then hands it to Analytics for logging. Fields are set either directly on the event
 * through chained setters or on a Builder, whose log() copies only the values it was given onto a
 * new event and logs it at once. eventData takes a fresh snapshot of the current fields on each
 * read, while toMap turns them into snake_case keys and leaves out any field that is null. log
 * passes the event object itself, with whatever field values it holds at that moment.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

public class WearablesSDKGetPermissionsEvent
constructor(
    internal val analytics: Analytics,
) : AnalyticsEvent<WearablesSDKGetPermissionsEventData> {
  // Fixed name under which every instance of this event is passed to Analytics.
  override val eventName: String = "ar_wearables_sdk_get_permissions_event"
  // A new data object is built on every read, so one read before setSuccess(true) keeps success as
  // null while the next read shows true.
  override val eventData: WearablesSDKGetPermissionsEventData
    get() =
        WearablesSDKGetPermissionsEventData(
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            deviceSocBuildVersion = deviceSocBuildVersion,
            error = error,
            permissions = permissions,
            success = success,
            thirdPartyAppName = thirdPartyAppName)

  // Passes this object, not a snapshot, so any field change made before this call is what logEvent
  // sees.
  override fun log() {
    analytics.logEvent(this)
  }

  internal var datErrorDescription: String? = null

  // Event setters take nullable values, so passing null clears a field; returning this lets calls
  // be chained.
  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKGetPermissionsEvent {
    this.datErrorDescription = datErrorDescription
    return this
  }

  internal var datErrorInternalError: String? = null

  fun setDatErrorInternalError(
      datErrorInternalError: String?
  ): WearablesSDKGetPermissionsEvent {
    this.datErrorInternalError = datErrorInternalError
    return this
  }

  internal var datErrorName: String? = null

  fun setDatErrorName(datErrorName: String?): WearablesSDKGetPermissionsEvent {
    this.datErrorName = datErrorName
    return this
  }

  internal var datErrorType: String? = null

  fun setDatErrorType(datErrorType: String?): WearablesSDKGetPermissionsEvent {
    this.datErrorType = datErrorType
    return this
  }

  internal var deviceSocBuildVersion: String? = null

  fun setDeviceSocBuildVersion(
      deviceSocBuildVersion: String?
  ): WearablesSDKGetPermissionsEvent {
    this.deviceSocBuildVersion = deviceSocBuildVersion
    return this
  }

  internal var error: String? = null

  fun setError(error: String?): WearablesSDKGetPermissionsEvent {
    this.error = error
    return this
  }

  internal var permissions: Map<String, String>? = null

  fun setPermissions(permissions: Map<String, String>?): WearablesSDKGetPermissionsEvent {
    this.permissions = permissions
    return this
  }

  internal var success: Boolean? = null

  fun setSuccess(success: Boolean?): WearablesSDKGetPermissionsEvent {
    this.success = success
    return this
  }

  internal var thirdPartyAppName: String? = null

  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKGetPermissionsEvent {
    this.thirdPartyAppName = thirdPartyAppName
    return this
  }

  // Only null fields are skipped: an event with just setSuccess(false) maps to a single "success"
  // entry holding false, and an event with nothing set maps to an empty map.
  override fun toMap(): Map<String, Any> =
      mutableMapOf<String, Any>().apply {
        datErrorDescription?.let { put("dat_error_description", it) }

        datErrorInternalError?.let { put("dat_error_internal_error", it) }

        datErrorName?.let { put("dat_error_name", it) }

        datErrorType?.let { put("dat_error_type", it) }

        deviceSocBuildVersion?.let { put("device_soc_build_version", it) }

        error?.let { put("error", it) }

        // The whole permissions map goes in as one nested value under a single key rather than
        // being spread into top-level entries.
        permissions?.let { put("permissions", it) }

        success?.let { put("success", it) }

        thirdPartyAppName?.let { put("third_party_app_name", it) }
      }

  // Copies name, type, description and internalError from the error into the four dat error
  // fields, replacing any values set earlier.
  fun setDatError(error: DatErrorAnalytics): WearablesSDKGetPermissionsEvent {
    this.setDatErrorName(error.name)
    this.setDatErrorType(error.type)
    this.setDatErrorDescription(error.description)
    this.setDatErrorInternalError(error.internalError)
    return this
  }

  // Holds its own set of fields, separate from any event, until log() copies them over.
  public class Builder
  constructor(
      internal val analytics: Analytics,
  ) {
    internal var datErrorDescription: String? = null

    // Builder setters accept only non-null values, so once a field is set here it cannot be
    // cleared back to null.
    fun setDatErrorDescription(datErrorDescription: String): Builder {
      this.datErrorDescription = datErrorDescription
      return this
    }

    internal var datErrorInternalError: String? = null

    fun setDatErrorInternalError(datErrorInternalError: String): Builder {
      this.datErrorInternalError = datErrorInternalError
      return this
    }

    internal var datErrorName: String? = null

    fun setDatErrorName(datErrorName: String): Builder {
      this.datErrorName = datErrorName
      return this
    }

    internal var datErrorType: String? = null

    fun setDatErrorType(datErrorType: String): Builder {
      this.datErrorType = datErrorType
      return this
    }

    internal var deviceSocBuildVersion: String? = null

    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder {
      this.deviceSocBuildVersion = deviceSocBuildVersion
      return this
    }

    internal var error: String? = null

    fun setError(error: String): Builder {
      this.error = error
      return this
    }

    internal var permissions: Map<String, String>? = null

    fun setPermissions(permissions: Map<String, String>): Builder {
      this.permissions = permissions
      return this
    }

    internal var success: Boolean? = null

    fun setSuccess(success: Boolean): Builder {
      this.success = success
      return this
    }

    internal var thirdPartyAppName: String? = null

    fun setThirdPartyAppName(thirdPartyAppName: String): Builder {
      this.thirdPartyAppName = thirdPartyAppName
      return this
    }

    // Each call makes and logs a new event, so calling log() twice records two separate events
    // with the same values.
    fun log() {
      // Values are read from the builder, not from the event being configured.
      val event =
          WearablesSDKGetPermissionsEvent(analytics = analytics).apply {
            // Unset builder fields are skipped, which leaves the matching event field at its null
            // default and out of toMap.
            this@Builder.datErrorDescription?.let { this.setDatErrorDescription(it) }

            this@Builder.datErrorInternalError?.let { this.setDatErrorInternalError(it) }

            this@Builder.datErrorName?.let { this.setDatErrorName(it) }

            this@Builder.datErrorType?.let { this.setDatErrorType(it) }

            this@Builder.deviceSocBuildVersion?.let { this.setDeviceSocBuildVersion(it) }

            this@Builder.error?.let { this.setError(it) }

            this@Builder.permissions?.let { this.setPermissions(it) }

            this@Builder.success?.let { this.setSuccess(it) }

            this@Builder.thirdPartyAppName?.let { this.setThirdPartyAppName(it) }
          }
      // The event is not returned, so nothing can change it after it is logged.
      event.log()
    }
  }

  public companion object {
    /**
     * Each call returns a new Builder, so values set on one builder never reach another.
     */
    public fun builder(analytics: Analytics): Builder {
      return Builder(
          analytics = analytics,
      )
    }
  }
}
