/*
 * Builds and logs a motion analytics event that carries fifteen optional fields, all nullable.
 * There are two ways to fill it. The nested Builder collects values through non-null setters, and
 * its log() copies every set value into a fresh event and logs that event. Callers can also create
 * the event directly and chain its nullable setters. Once filled, the event exposes its values in
 * two forms: toMap() gives a snake_case map that leaves out null fields, and eventData gives a
 * data object that keeps the nulls. log() passes the event to the shared Analytics instance.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * The analytics reference is used only by log(). Every other member just reads or writes this
 * instance's own fields.
 */
public class WearablesSDKMotionEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKMotionEventData> {
  /**
   * The getter returns the same literal on every access, so every instance reports one fixed event
   * name whatever its field values.
   */
  override val eventName: String
    get() = "ar_wearables_sdk_motion_event"

  /**
   * The constructor is internal, so callers outside the module get a Builder through the
   * companion's builder(). Its fields mirror the event's fields, and null here means the setter
   * was never called.
   */
  public class Builder internal constructor(internal val analytics: Analytics) {
    internal var datErrorDescription: kotlin.String? = null

    internal var datErrorInternalError: kotlin.String? = null

    internal var datErrorName: kotlin.String? = null

    internal var datErrorType: kotlin.String? = null

    internal var deviceIdentifier: kotlin.String? = null

    internal var deviceSocBuildVersion: kotlin.String? = null

    internal var droppedSampleCount: kotlin.Int? = null

    internal var durationSeconds: kotlin.Int? = null

    internal var eventType: WearablesSDKMotionEventType? = null

    internal var isDevMode: kotlin.Boolean? = null

    internal var requestedSources: kotlin.String? = null

    internal var sampleCount: kotlin.Int? = null

    internal var samplingRate: kotlin.String? = null

    internal var sessionId: kotlin.String? = null

    internal var thirdPartyAppName: kotlin.String? = null

    /**
     * Builder setters take non-null values, so a builder field cannot be cleared back to null once
     * set. Calling a setter again overwrites the earlier value, and the last call wins.
     */
    public fun setDatErrorDescription(datErrorDescription: kotlin.String): Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    public fun setDatErrorInternalError(datErrorInternalError: kotlin.String): Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    public fun setDatErrorName(datErrorName: kotlin.String): Builder = apply {
      this.datErrorName = datErrorName
    }

    public fun setDatErrorType(datErrorType: kotlin.String): Builder = apply {
      this.datErrorType = datErrorType
    }

    public fun setDeviceIdentifier(deviceIdentifier: kotlin.String): Builder = apply {
      this.deviceIdentifier = deviceIdentifier
    }

    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: kotlin.String): Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    public fun setDroppedSampleCount(droppedSampleCount: kotlin.Int): Builder = apply {
      this.droppedSampleCount = droppedSampleCount
    }

    public fun setDurationSeconds(durationSeconds: kotlin.Int): Builder = apply {
      this.durationSeconds = durationSeconds
    }

    public fun setEventType(eventType: WearablesSDKMotionEventType): Builder = apply {
      this.eventType = eventType
    }

    /**
     * This follows the same rule as the other Builder setters: a non-null argument, last call
     * wins, and apply returns this builder so calls can be chained.
     */
    public fun setIsDevMode(isDevMode: kotlin.Boolean): Builder = apply { this.isDevMode = isDevMode }

    public fun setRequestedSources(requestedSources: kotlin.String): Builder = apply {
      this.requestedSources = requestedSources
    }

    public fun setSampleCount(sampleCount: kotlin.Int): Builder = apply {
      this.sampleCount = sampleCount
    }

    public fun setSamplingRate(samplingRate: kotlin.String): Builder = apply {
      this.samplingRate = samplingRate
    }

    public fun setSessionId(sessionId: kotlin.String): Builder = apply { this.sessionId = sessionId }

    public fun setThirdPartyAppName(thirdPartyAppName: kotlin.String): Builder = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Each call creates a new event, so the same builder can be logged more than once, and later
     * setter calls only affect later logs. A null field is skipped, which leaves the new event's
     * field at its default null, so the result matches a plain copy. For example, with only
     * sessionId "s1" and sampleCount 10 set, the logged event's toMap() gives {"sample_count" to
     * 10, "session_id" to "s1"}.
     */
    public fun log() {
      val event: WearablesSDKMotionEvent = WearablesSDKMotionEvent(analytics)
      this.datErrorDescription?.let { event.setDatErrorDescription(it) }
      this.datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      this.datErrorName?.let { event.setDatErrorName(it) }
      this.datErrorType?.let { event.setDatErrorType(it) }
      this.deviceIdentifier?.let { event.setDeviceIdentifier(it) }
      this.deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      this.droppedSampleCount?.let { event.setDroppedSampleCount(it) }
      this.durationSeconds?.let { event.setDurationSeconds(it) }
      this.eventType?.let { event.setEventType(it) }
      this.isDevMode?.let { event.setIsDevMode(it) }
      this.requestedSources?.let { event.setRequestedSources(it) }
      this.sampleCount?.let { event.setSampleCount(it) }
      this.samplingRate?.let { event.setSamplingRate(it) }
      this.sessionId?.let { event.setSessionId(it) }
      this.thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      // The event is handed off only after all fields are copied. Analytics therefore never sees a
      // partly filled event from this path.
      event.log()
    }
  }

  /**
   * The event's own fields start as null. A field that stays null is left out of toMap() but
   * appears as null in eventData.
   */
  internal var datErrorDescription: kotlin.String? = null

  internal var datErrorInternalError: kotlin.String? = null

  internal var datErrorName: kotlin.String? = null

  internal var datErrorType: kotlin.String? = null

  internal var deviceIdentifier: kotlin.String? = null

  internal var deviceSocBuildVersion: kotlin.String? = null

  internal var droppedSampleCount: kotlin.Int? = null

  internal var durationSeconds: kotlin.Int? = null

  internal var eventType: WearablesSDKMotionEventType? = null

  internal var isDevMode: kotlin.Boolean? = null

  internal var requestedSources: kotlin.String? = null

  internal var sampleCount: kotlin.Int? = null

  internal var samplingRate: kotlin.String? = null

  internal var sessionId: kotlin.String? = null

  internal var thirdPartyAppName: kotlin.String? = null

  /**
   * Unlike the Builder's setters, the event setters accept null, so passing null clears a value
   * that was set before.
   */
  public fun setDatErrorDescription(datErrorDescription: kotlin.String?): WearablesSDKMotionEvent =
      apply {
        this.datErrorDescription = datErrorDescription
      }

  public fun setDatErrorInternalError(
      datErrorInternalError: kotlin.String?
  ): WearablesSDKMotionEvent = apply { this.datErrorInternalError = datErrorInternalError }

  public fun setDatErrorName(datErrorName: kotlin.String?): WearablesSDKMotionEvent = apply {
    this.datErrorName = datErrorName
  }

  public fun setDatErrorType(datErrorType: kotlin.String?): WearablesSDKMotionEvent = apply {
    this.datErrorType = datErrorType
  }

  public fun setDeviceIdentifier(deviceIdentifier: kotlin.String?): WearablesSDKMotionEvent = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  public fun setDeviceSocBuildVersion(deviceSocBuildVersion: kotlin.String?): WearablesSDKMotionEvent =
      apply {
        this.deviceSocBuildVersion = deviceSocBuildVersion
      }

  public fun setDroppedSampleCount(droppedSampleCount: kotlin.Int?): WearablesSDKMotionEvent =
      apply {
        this.droppedSampleCount = droppedSampleCount
      }

  public fun setDurationSeconds(durationSeconds: kotlin.Int?): WearablesSDKMotionEvent = apply {
    this.durationSeconds = durationSeconds
  }

  public fun setEventType(eventType: WearablesSDKMotionEventType?): WearablesSDKMotionEvent = apply {
    this.eventType = eventType
  }

  public fun setIsDevMode(isDevMode: kotlin.Boolean?): WearablesSDKMotionEvent = apply {
    this.isDevMode = isDevMode
  }

  public fun setRequestedSources(requestedSources: kotlin.String?): WearablesSDKMotionEvent = apply {
    this.requestedSources = requestedSources
  }

  public fun setSampleCount(sampleCount: kotlin.Int?): WearablesSDKMotionEvent = apply {
    this.sampleCount = sampleCount
  }

  public fun setSamplingRate(samplingRate: kotlin.String?): WearablesSDKMotionEvent = apply {
    this.samplingRate = samplingRate
  }

  public fun setSessionId(sessionId: kotlin.String?): WearablesSDKMotionEvent = apply {
    this.sessionId = sessionId
  }

  public fun setThirdPartyAppName(thirdPartyAppName: kotlin.String?): WearablesSDKMotionEvent =
      apply {
        this.thirdPartyAppName = thirdPartyAppName
      }

  /**
   * The four values are copied from error in this order, and each one replaces whatever the
   * matching field held before. Because these setters accept null, any null in error clears a
   * value that an earlier single setter had placed there.
   */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKMotionEvent = apply {
    this.setDatErrorName(error.name)
        .setDatErrorType(error.type)
        .setDatErrorDescription(error.description)
        .setDatErrorInternalError(error.internalError)
  }

  /**
   * Each call builds a new map, so changing the returned map does not affect this event.
   * mutableMapOf keeps insertion order, so keys come out in the order of the lines below. An event
   * with no fields set gives an empty map.
   */
  override fun toMap(): Map<String, Any?> {
    val map: MutableMap<String, Any?> = mutableMapOf()
    this.datErrorDescription?.let { item -> map["dat_error_description"] = item }
    this.datErrorInternalError?.let { item -> map["dat_error_internal_error"] = item }
    this.datErrorName?.let { item -> map["dat_error_name"] = item }
    this.datErrorType?.let { item -> map["dat_error_type"] = item }
    this.deviceIdentifier?.let { item -> map["device_identifier"] = item }
    this.deviceSocBuildVersion?.let { item -> map["device_soc_build_version"] = item }
    // Numbers go in as Int and are not turned into strings. A value of zero is not null, so it
    // still produces an entry.
    this.droppedSampleCount?.let { item -> map["dropped_sample_count"] = item }
    this.durationSeconds?.let { item -> map["duration_seconds"] = item }
    // The eventType value goes into the map as the WearablesSDKMotionEventType object itself, with
    // no conversion.
    this.eventType?.let { item -> map["event_type"] = item }
    // A false value is still a value and is included. Only null leaves the key out.
    this.isDevMode?.let { item -> map["is_dev_mode"] = item }
    this.requestedSources?.let { item -> map["requested_sources"] = item }
    this.sampleCount?.let { item -> map["sample_count"] = item }
    this.samplingRate?.let { item -> map["sampling_rate"] = item }
    this.sessionId?.let { item -> map["session_id"] = item }
    this.thirdPartyAppName?.let { item -> map["third_party_app_name"] = item }
    return map
  }

  /**
   * A new data object is built on every read, so it is a snapshot of the fields at that moment.
   * Later setter calls do not change a snapshot already taken.
   */
  override val eventData: WearablesSDKMotionEventData get() {
    return WearablesSDKMotionEventData(
        datErrorDescription = datErrorDescription,
        datErrorInternalError = datErrorInternalError,
        datErrorName = datErrorName,
        datErrorType = datErrorType,
        deviceIdentifier = deviceIdentifier,
        deviceSocBuildVersion = deviceSocBuildVersion,
        droppedSampleCount = droppedSampleCount,
        durationSeconds = durationSeconds,
        eventType = eventType,
        isDevMode = isDevMode,
        requestedSources = requestedSources,
        sampleCount = sampleCount,
        samplingRate = samplingRate,
        sessionId = sessionId,
        thirdPartyAppName = thirdPartyAppName,
    )
  }

  /**
   * Nothing checks that any field is set, so an event with every field null is still passed to
   * analytics.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  public companion object {
    /**
     * This is the only way for code outside the module to get a Builder, since the Builder
     * constructor is internal.
     */
    public fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
