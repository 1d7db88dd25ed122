package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Check whether user in third party app has granted certain permission to glasses
 *
 * @param analytics The analytics instance.
 */
public class WearablesSDKCheckPermissionEvent internal constructor(
    internal val analytics: Analytics,
) : AnalyticsEvent<WearablesSDKCheckPermissionEventData> {
  /**
   * This name is what the event is logged under, so changing the string changes which event the
   * data is recorded as.
   */
  override val eventName: String
    get() = "ar_wearables_sdk_check_permission_event"

  /** The dat error description */
  internal var datErrorDescription: String? = null

  /** The dat error internal error */
  internal var datErrorInternalError: String? = null

  /** The dat error name */
  internal var datErrorName: String? = null

  /** The dat error type */
  internal var datErrorType: String? = null

  /** The glasses device soc version */
  internal var deviceSocBuildVersion: String? = null

  /** The dat related error */
  internal var error: String? = null

  /** has permission check */
  internal var hasPermission: Boolean? = null

  /** Read about which permission you are checking */
  internal var permission: String? = null

  /** The permission grant action is success or not */
  internal var success: Boolean? = null

  /** The third party app name */
  internal var thirdPartyAppName: String? = null

  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Sets the dat error name, type, description and internal error from [error].
   *
   * @param error A DAT error object with structured fields
   * @return This event
   */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKCheckPermissionEvent = apply {
    // All four dat_error fields are assigned from the error, so any values set earlier through the
    // individual setters are replaced.
    this.setDatErrorName(error.name)
    this.setDatErrorType(error.type)
    this.setDatErrorDescription(error.description)
    this.setDatErrorInternalError(error.internalError)
  }

  /**
   * Sets the [datErrorDescription] annotation.
   *
   * @param datErrorDescription The dat error description
   * @return This event
   */
  public fun setDatErrorDescription(datErrorDescription: String?):
      WearablesSDKCheckPermissionEvent = apply {
    this.datErrorDescription = datErrorDescription
  }

  /**
   * Sets the [datErrorInternalError] annotation.
   *
   * @param datErrorInternalError The dat error internal error
   * @return This event
   */
  public fun setDatErrorInternalError(datErrorInternalError: String?):
      WearablesSDKCheckPermissionEvent = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  /**
   * Sets the [datErrorName] annotation.
   *
   * @param datErrorName The dat error name
   * @return This event
   */
  public fun setDatErrorName(datErrorName: String?): WearablesSDKCheckPermissionEvent = apply {
    this.datErrorName = datErrorName
  }

  /**
   * Sets the [datErrorType] annotation.
   *
   * @param datErrorType The dat error type
   * @return This event
   */
  public fun setDatErrorType(datErrorType: String?): WearablesSDKCheckPermissionEvent = apply {
    this.datErrorType = datErrorType
  }

  /**
   * Sets the [deviceSocBuildVersion] annotation.
   *
   * @param deviceSocBuildVersion The glasses device soc version
   * @return This event
   */
  public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?):
      WearablesSDKCheckPermissionEvent = apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  /**
   * Sets the [error] annotation.
   *
   * @param error The dat related error
   * @return This event
   */
  public fun setError(error: String?): WearablesSDKCheckPermissionEvent = apply {
    // This is separate from the four dat_error fields, and toMap emits it under its own "error"
    // key.
    this.error = error
  }

  /**
   * Sets the [hasPermission] annotation.
   *
   * @param hasPermission has permission check
   * @return This event
   */
  public fun setHasPermission(hasPermission: Boolean?): WearablesSDKCheckPermissionEvent = apply {
    // Unlike the builder setters, the event setters accept null, which removes the field from
    // toMap's output.
    this.hasPermission = hasPermission
  }

  /**
   * Sets the [permission] annotation.
   *
   * @param permission Read about which permission you are checking
   * @return This event
   */
  public fun setPermission(permission: String?): WearablesSDKCheckPermissionEvent = apply {
    this.permission = permission
  }

  /**
   * Sets the [success] annotation.
   *
   * @param success The permission grant action is success or not
   * @return This event
   */
  public fun setSuccess(success: Boolean?): WearablesSDKCheckPermissionEvent = apply {
    this.success = success
  }

  /**
   * Sets the [thirdPartyAppName] annotation.
   *
   * @param thirdPartyAppName The third party app name
   * @return This event
   */
  public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKCheckPermissionEvent =
      apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /**
   * Fields left null are omitted rather than stored as null values, so the result holds only the
   * keys that were set. Only null is skipped, so hasPermission = false still appears. The linked
   * map keeps keys in the order inserted below. For example, with only hasPermission = false and
   * permission set, the result is {"has_permission": false, "permission": …}.
   */
  public override fun toMap(): Map<String, Any?> {
    val result = linkedMapOf<String, Any?>()
    datErrorDescription?.let { result["dat_error_description"] = it }
    datErrorInternalError?.let { result["dat_error_internal_error"] = it }
    datErrorName?.let { result["dat_error_name"] = it }
    datErrorType?.let { result["dat_error_type"] = it }
    deviceSocBuildVersion?.let { result["device_soc_build_version"] = it }
    error?.let { result["error"] = it }
    // Boolean fields are stored as Boolean, not String, so consumers of the map see true or false.
    hasPermission?.let { result["has_permission"] = it }
    permission?.let { result["permission"] = it }
    success?.let { result["success"] = it }
    thirdPartyAppName?.let { result["third_party_app_name"] = it }
    return result
  }

  /**
   * Arguments are passed by position and must follow the parameter order of
   * WearablesSDKCheckPermissionEventData. Eight of them are String?, so swapping two of those
   * still compiles but files values under the wrong fields.
   */
  public override val eventData: WearablesSDKCheckPermissionEventData get() =
      WearablesSDKCheckPermissionEventData(
        datErrorDescription,
        datErrorInternalError,
        datErrorName,
        datErrorType,
        deviceSocBuildVersion,
        error,
        hasPermission,
        permission,
        success,
        thirdPartyAppName,
      )

  /** Use this to create an instance of [WearablesSDKCheckPermissionEvent]. */
  public class Builder internal constructor(
      internal val analytics: Analytics,
  ) {
    /** The dat error description */
    internal var datErrorDescription: String? = null

    /** The dat error internal error */
    internal var datErrorInternalError: String? = null

    /** The dat error name */
    internal var datErrorName: String? = null

    /** The dat error type */
    internal var datErrorType: String? = null

    /** The glasses device soc version */
    internal var deviceSocBuildVersion: String? = null

    /** The dat related error */
    internal var error: String? = null

    /** has permission check */
    internal var hasPermission: Boolean? = null

    /** Read about which permission you are checking */
    internal var permission: String? = null

    /** The permission grant action is success or not */
    internal var success: Boolean? = null

    /** The third party app name */
    internal var thirdPartyAppName: String? = null

    /**
     * Sets the [datErrorDescription] annotation.
     *
     * @param datErrorDescription The dat error description
     * @return This builder
     */
    public fun setDatErrorDescription(datErrorDescription: String):
        WearablesSDKCheckPermissionEvent.Builder = apply {
      // Builder setters take non-null values only. Leaving a setter uncalled is the only way to
      // keep a field absent from the logged event.
      this.datErrorDescription = datErrorDescription
    }

    /**
     * Sets the [datErrorInternalError] annotation.
     *
     * @param datErrorInternalError The dat error internal error
     * @return This builder
     */
    public fun setDatErrorInternalError(datErrorInternalError: String):
        WearablesSDKCheckPermissionEvent.Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    /**
     * Sets the [datErrorName] annotation.
     *
     * @param datErrorName The dat error name
     * @return This builder
     */
    public fun setDatErrorName(datErrorName: String): WearablesSDKCheckPermissionEvent.Builder =
        apply {
      this.datErrorName = datErrorName
    }

    /**
     * Sets the [datErrorType] annotation.
     *
     * @param datErrorType The dat error type
     * @return This builder
     */
    public fun setDatErrorType(datErrorType: String): WearablesSDKCheckPermissionEvent.Builder =
        apply {
      this.datErrorType = datErrorType
    }

    /**
     * Sets the [deviceSocBuildVersion] annotation.
     *
     * @param deviceSocBuildVersion The glasses device soc version
     * @return This builder
     */
    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String):
        WearablesSDKCheckPermissionEvent.Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    /**
     * Sets the [error] annotation.
     *
     * @param error The dat related error
     * @return This builder
     */
    public fun setError(error: String): WearablesSDKCheckPermissionEvent.Builder = apply {
      this.error = error
    }

    /**
     * Sets the [hasPermission] annotation.
     *
     * @param hasPermission has permission check
     * @return This builder
     */
    public fun setHasPermission(hasPermission: Boolean):
        WearablesSDKCheckPermissionEvent.Builder = apply {
      this.hasPermission = hasPermission
    }

    /**
     * Sets the [permission] annotation.
     *
     * @param permission Read about which permission you are checking
     * @return This builder
     */
    public fun setPermission(permission: String): WearablesSDKCheckPermissionEvent.Builder =
        apply {
      this.permission = permission
    }

    /**
     * Sets the [success] annotation.
     *
     * @param success The permission grant action is success or not
     * @return This builder
     */
    public fun setSuccess(success: Boolean): WearablesSDKCheckPermissionEvent.Builder = apply {
      this.success = success
    }

    /**
     * Sets the [thirdPartyAppName] annotation.
     *
     * @param thirdPartyAppName The third party app name
     * @return This builder
     */
    public fun setThirdPartyAppName(thirdPartyAppName: String):
        WearablesSDKCheckPermissionEvent.Builder = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /** Constructs a new event with the data collected and logs it. */
    public fun log() {
      // The event constructor is internal, so callers outside the module go through builder() to
      // create and log an event.
      val event = WearablesSDKCheckPermissionEvent(analytics)

      // Null builder fields are skipped, so an unset value never reaches the event, and a builder
      // value once set cannot be cleared. Each call creates a fresh event from the builder's
      // current values, and those values persist between calls.
      datErrorDescription?.let { event.setDatErrorDescription(it) }
      datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      datErrorName?.let { event.setDatErrorName(it) }
      datErrorType?.let { event.setDatErrorType(it) }
      deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      error?.let { event.setError(it) }
      hasPermission?.let { event.setHasPermission(it) }
      permission?.let { event.setPermission(it) }
      success?.let { event.setSuccess(it) }
      thirdPartyAppName?.let { event.setThirdPartyAppName(it) }

      event.log()
    }
  }

  public companion object {
    public fun builder(analytics: Analytics):
        WearablesSDKCheckPermissionEvent.Builder = Builder(analytics)
  }
}
