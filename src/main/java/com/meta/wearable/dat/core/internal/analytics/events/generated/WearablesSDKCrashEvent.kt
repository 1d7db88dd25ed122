/*
 * Collects the details of one Wearables SDK crash and hands them to an Analytics sink as a single
 * named event. Callers get a Builder from the companion's builder(), set only the fields they
 * know, then call log(). Builder.log() copies every non-null builder field onto a fresh event and
 * logs that event. The event exposes the same values two ways: as a typed
 * WearablesSDKCrashEventData snapshot through eventData, and as a snake_case key map through
 * toMap() that leaves out unset fields.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent

/** Event representing a crash in the Wearables SDK. */
class WearablesSDKCrashEvent(
  internal val analytics: Analytics,
) : AnalyticsEvent<WearablesSDKCrashEventData> {
  /**
   * The event name is a fixed string, so every instance reports under the same name whatever
   * fields are set.
   */
  override val eventName: String
    get() = "ar_wearables_sdk_crash_event"

  /**
   * Every field starts as null, meaning "not provided". Null fields are dropped from toMap() but
   * still passed as null into eventData.
   */
  internal var binaryUuid: String? = null
  internal var breadcrumbs: String? = null
  internal var crashGroupHash: String? = null
  internal var crashGroupLabel: String? = null
  internal var crashType: String? = null
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var isDevMode: Boolean? = null
  internal var publicApiFrames: String? = null
  internal var thirdPartyAppName: String? = null
  internal var topFrameOffsets: String? = null

  /**
   * A new data object is built on each read from the fields' current values, so a setter called
   * later changes what the next read returns but not an earlier snapshot.
   */
  override val eventData: WearablesSDKCrashEventData
    get() =
        WearablesSDKCrashEventData(
            binaryUuid = binaryUuid,
            breadcrumbs = breadcrumbs,
            crashGroupHash = crashGroupHash,
            crashGroupLabel = crashGroupLabel,
            crashType = crashType,
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            isDevMode = isDevMode,
            publicApiFrames = publicApiFrames,
            thirdPartyAppName = thirdPartyAppName,
            topFrameOffsets = topFrameOffsets,
        )

  /**
   * Passes the event object itself to the sink, not a copy of its values, so whatever the sink
   * reads comes from the fields as they are when it reads them.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * These setters take nullable values, so passing null clears a field. Each returns this, which
   * lets calls be chained.
   */
  fun setBinaryUuid(binaryUuid: String?) = apply { this.binaryUuid = binaryUuid }

  fun setBreadcrumbs(breadcrumbs: String?) = apply { this.breadcrumbs = breadcrumbs }

  fun setCrashGroupHash(crashGroupHash: String?) = apply { this.crashGroupHash = crashGroupHash }

  fun setCrashGroupLabel(crashGroupLabel: String?) = apply { this.crashGroupLabel = crashGroupLabel }

  fun setCrashType(crashType: String?) = apply { this.crashType = crashType }

  fun setDatErrorDescription(datErrorDescription: String?) = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?) = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  fun setDatErrorName(datErrorName: String?) = apply { this.datErrorName = datErrorName }

  fun setDatErrorType(datErrorType: String?) = apply { this.datErrorType = datErrorType }

  fun setIsDevMode(isDevMode: Boolean?) = apply { this.isDevMode = isDevMode }

  fun setPublicApiFrames(publicApiFrames: String?) = apply { this.publicApiFrames = publicApiFrames }

  fun setThirdPartyAppName(thirdPartyAppName: String?) = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  fun setTopFrameOffsets(topFrameOffsets: String?) = apply { this.topFrameOffsets = topFrameOffsets }

  /**
   * Only non-null fields become entries, so the map has between 0 and 13 keys. For example, with
   * only crashType = "native" and isDevMode = false set, the result is {"crash_type"="native",
   * "is_dev_mode"=false}.
   */
  override fun toMap(): Map<String, Any> = buildMap {
    binaryUuid?.let { put("binary_uuid", it) }
    breadcrumbs?.let { put("breadcrumbs", it) }
    crashGroupHash?.let { put("crash_group_hash", it) }
    crashGroupLabel?.let { put("crash_group_label", it) }
    crashType?.let { put("crash_type", it) }
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    // This entry stores a Boolean rather than a String, which is why the map's value type is Any.
    isDevMode?.let { put("is_dev_mode", it) }
    publicApiFrames?.let { put("public_api_frames", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
    topFrameOffsets?.let { put("top_frame_offsets", it) }
  }

  /**
   * The constructor is internal, so code outside the module reaches a Builder through builder().
   * Its setters take non-null values, so a field, once set, cannot be cleared, only overwritten.
   */
  class Builder internal constructor(internal val analytics: Analytics) {
    internal var binaryUuid: String? = null
    internal var breadcrumbs: String? = null
    internal var crashGroupHash: String? = null
    internal var crashGroupLabel: String? = null
    internal var crashType: String? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var isDevMode: Boolean? = null
    internal var publicApiFrames: String? = null
    internal var thirdPartyAppName: String? = null
    internal var topFrameOffsets: String? = null

    fun setBinaryUuid(binaryUuid: String) = apply { this.binaryUuid = binaryUuid }

    fun setBreadcrumbs(breadcrumbs: String) = apply { this.breadcrumbs = breadcrumbs }

    fun setCrashGroupHash(crashGroupHash: String) = apply { this.crashGroupHash = crashGroupHash }

    fun setCrashGroupLabel(crashGroupLabel: String) = apply {
      this.crashGroupLabel = crashGroupLabel
    }

    fun setCrashType(crashType: String) = apply { this.crashType = crashType }

    fun setDatErrorDescription(datErrorDescription: String) = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: String) = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: String) = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String) = apply { this.datErrorType = datErrorType }

    fun setIsDevMode(isDevMode: Boolean) = apply { this.isDevMode = isDevMode }

    fun setPublicApiFrames(publicApiFrames: String) = apply {
      this.publicApiFrames = publicApiFrames
    }

    fun setThirdPartyAppName(thirdPartyAppName: String) = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    fun setTopFrameOffsets(topFrameOffsets: String) = apply {
      this.topFrameOffsets = topFrameOffsets
    }

    /**
     * Each call creates and logs a new event. Calling it twice logs two separate events carrying
     * the same values.
     */
    fun log() {
      WearablesSDKCrashEvent(analytics)
          .apply {
            // The this@Builder qualifier is needed because inside apply the receiver is the new
            // event, which has properties with the same names. An unqualified name would read the
            // event's own still-null field, and nothing would be copied.
            this@Builder.binaryUuid?.let { setBinaryUuid(it) }
            this@Builder.breadcrumbs?.let { setBreadcrumbs(it) }
            this@Builder.crashGroupHash?.let { setCrashGroupHash(it) }
            this@Builder.crashGroupLabel?.let { setCrashGroupLabel(it) }
            this@Builder.crashType?.let { setCrashType(it) }
            this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
            this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
            this@Builder.datErrorName?.let { setDatErrorName(it) }
            this@Builder.datErrorType?.let { setDatErrorType(it) }
            this@Builder.isDevMode?.let { setIsDevMode(it) }
            this@Builder.publicApiFrames?.let { setPublicApiFrames(it) }
            this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
            this@Builder.topFrameOffsets?.let { setTopFrameOffsets(it) }
          }
          .log()
    }
  }

  companion object {
    /**
     * Returns a new, empty Builder each time, bound to the given sink.
     */
    fun builder(analytics: Analytics): Builder {
      return Builder(analytics)
    }
  }
}
