/*
 * Builds one device analytics event as a mutable set of optional fields, then hands that event to
 * an `Analytics` sink through `log`. Each field stays null until a setter fills it. `eventData`
 * and `toMap` both read the current field values at the time they are called, and `toMap` drops
 * every null field. The nested `Builder` gathers non-null values on its own, then creates a fresh
 * event, copies those values in, and logs it in one step. The companion `builder` function is the
 * entry point for that path.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * One instance can be filled through its chained setters and logged directly, or created and
 * logged by `Builder.log`.
 */
public class WearablesSDKDeviceAnalyticsEvent(
    internal val analytics: Analytics
) : AnalyticsEvent<WearablesSDKDeviceAnalyticsEventData> {
    /**
     * For every field in this class, null means "not set": `toMap` leaves the key out and
     * `Builder.log` never copies it.
     */
    internal var batteryLevel: Int? = null

    internal var chargingState: String? = null

    internal var datErrorDescription: String? = null

    internal var datErrorInternalError: String? = null

    internal var datErrorName: String? = null

    internal var datErrorType: String? = null

    internal var deviceIdentifier: String? = null

    internal var deviceSocBuildVersion: String? = null

    internal var donState: String? = null

    internal var error: String? = null

    /**
     * Unlike the other fields, this holds an enum value rather than a String.
     */
    internal var eventType: WearablesSDKDeviceAnalyticsEventType? = null

    internal var hingeState: String? = null

    /**
     * Nullable Boolean gives three states; false is a real value and still reaches the map, and
     * only null is dropped.
     */
    internal var isDevMode: Boolean? = null

    internal var linkLevel: String? = null

    internal var thermalLevel: String? = null

    internal var thirdPartyAppName: String? = null

    /**
     * Each read constructs a new data object from the field values at that moment, so a snapshot
     * taken earlier keeps its values after later setter calls.
     */
    override val eventData: WearablesSDKDeviceAnalyticsEventData get() {
        return WearablesSDKDeviceAnalyticsEventData(
            batteryLevel = batteryLevel,
            chargingState = chargingState,
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            deviceIdentifier = deviceIdentifier,
            deviceSocBuildVersion = deviceSocBuildVersion,
            donState = donState,
            error = error,
            eventType = eventType,
            hingeState = hingeState,
            isDevMode = isDevMode,
            linkLevel = linkLevel,
            thermalLevel = thermalLevel,
            thirdPartyAppName = thirdPartyAppName
        )
    }

    /**
     * A fixed string returned on every read; it is the name this event reports to `Analytics`, so
     * changing it changes what the event is logged under.
     */
    override val eventName: String get() {
        return "ar_wearables_sdk_device_analytics_event"
    }

    /**
     * Passes this object itself, not a copy, so what `Analytics` sees depends on the field values
     * whenever it reads them.
     */
    override fun log() {
        analytics.logEvent(this)
    }

    /**
     * Event setters take nullable arguments, so passing null clears a field and removes its key
     * from `toMap`; each setter returns `this` so calls can be chained.
     */
    public fun setBatteryLevel(batteryLevel: Int?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.batteryLevel = batteryLevel }

    public fun setChargingState(chargingState: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.chargingState = chargingState }

    /**
     * Overwrites all four dat_error fields together, so values left from an earlier error are
     * replaced rather than merged; the separate `error` field is left untouched.
     */
    public fun setDatError(error: DatErrorAnalytics): WearablesSDKDeviceAnalyticsEvent =
        this.apply {
            setDatErrorName(error.name)
            setDatErrorType(error.type)
            setDatErrorDescription(error.description)
            setDatErrorInternalError(error.internalError)
        }

    public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.datErrorDescription = datErrorDescription }

    public fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.datErrorInternalError = datErrorInternalError }

    public fun setDatErrorName(datErrorName: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.datErrorName = datErrorName }

    public fun setDatErrorType(datErrorType: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.datErrorType = datErrorType }

    public fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.deviceIdentifier = deviceIdentifier }

    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.deviceSocBuildVersion = deviceSocBuildVersion }

    public fun setDonState(donState: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.donState = donState }

    /**
     * Writes the plain `error` key only, which is independent of the four dat_error fields filled
     * by `setDatError`.
     */
    public fun setError(error: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.error = error }

    public fun setEventType(eventType: WearablesSDKDeviceAnalyticsEventType?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.eventType = eventType }

    public fun setHingeState(hingeState: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.hingeState = hingeState }

    public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.isDevMode = isDevMode }

    public fun setLinkLevel(linkLevel: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.linkLevel = linkLevel }

    public fun setThermalLevel(thermalLevel: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.thermalLevel = thermalLevel }

    public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKDeviceAnalyticsEvent =
        this.apply { this.thirdPartyAppName = thirdPartyAppName }

    /**
     * `LinkedHashMap` keeps insertion order, so keys come out in the order of the statements
     * below. For example, with only batteryLevel=80 and isDevMode=false set, the result is
     * {battery_level=80, is_dev_mode=false}. With nothing set, the map is empty.
     */
    override fun toMap(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()

        // Only fields that have been set are included
        batteryLevel?.let { map["battery_level"] = it }
        chargingState?.let { map["charging_state"] = it }
        datErrorDescription?.let { map["dat_error_description"] = it }
        datErrorInternalError?.let { map["dat_error_internal_error"] = it }
        datErrorName?.let { map["dat_error_name"] = it }
        datErrorType?.let { map["dat_error_type"] = it }
        deviceIdentifier?.let { map["device_identifier"] = it }
        deviceSocBuildVersion?.let { map["device_soc_build_version"] = it }
        donState?.let { map["don_state"] = it }
        error?.let { map["error"] = it }
        // The enum value goes into the map as the object itself, not as its name string.
        eventType?.let { map["event_type"] = it }
        hingeState?.let { map["hinge_state"] = it }
        // Only null is skipped, so false still produces an "is_dev_mode" entry.
        isDevMode?.let { map["is_dev_mode"] = it }
        linkLevel?.let { map["link_level"] = it }
        thermalLevel?.let { map["thermal_level"] = it }
        thirdPartyAppName?.let { map["third_party_app_name"] = it }

        return map
    }

    /**
     * A builder for creating instances of type [WearablesSDKDeviceAnalyticsEvent].
     */
    public class Builder(
        internal val analytics: Analytics
    ) {
        /**
         * The builder holds its own copy of every field, separate from any event; nothing reaches
         * an event until `log` runs.
         */
        internal var batteryLevel: Int? = null

        internal var chargingState: String? = null

        internal var datErrorDescription: String? = null

        internal var datErrorInternalError: String? = null

        internal var datErrorName: String? = null

        internal var datErrorType: String? = null

        internal var deviceIdentifier: String? = null

        internal var deviceSocBuildVersion: String? = null

        internal var donState: String? = null

        internal var error: String? = null

        internal var eventType: WearablesSDKDeviceAnalyticsEventType? = null

        internal var hingeState: String? = null

        internal var isDevMode: Boolean? = null

        internal var linkLevel: String? = null

        internal var thermalLevel: String? = null

        internal var thirdPartyAppName: String? = null

        /**
         * Every call creates a new event, so calling `log` twice on one builder logs two separate
         * events carrying the same values.
         */
        public fun log() {
            val event = WearablesSDKDeviceAnalyticsEvent(analytics)

            // The null checks skip fields that were never set, which leaves the new event's
            // default null in place. Because builder setters only accept non-null values, a field
            // cannot be cleared once it is set here.
            batteryLevel?.let { event.setBatteryLevel(it) }
            chargingState?.let { event.setChargingState(it) }
            datErrorDescription?.let { event.setDatErrorDescription(it) }
            datErrorInternalError?.let { event.setDatErrorInternalError(it) }
            datErrorName?.let { event.setDatErrorName(it) }
            datErrorType?.let { event.setDatErrorType(it) }
            deviceIdentifier?.let { event.setDeviceIdentifier(it) }
            deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
            donState?.let { event.setDonState(it) }
            error?.let { event.setError(it) }
            eventType?.let { event.setEventType(it) }
            hingeState?.let { event.setHingeState(it) }
            isDevMode?.let { event.setIsDevMode(it) }
            linkLevel?.let { event.setLinkLevel(it) }
            thermalLevel?.let { event.setThermalLevel(it) }
            thirdPartyAppName?.let { event.setThirdPartyAppName(it) }

            // Logging comes after all copies, so the event is complete when it is handed to
            // `Analytics`.
            event.log()
        }

        /**
         * Builder setters take non-null parameters, unlike the event's own setters, so they can
         * only add or replace a value, never unset one.
         */
        public fun setBatteryLevel(batteryLevel: Int): Builder = this.apply {
            this.batteryLevel = batteryLevel
        }

        public fun setChargingState(chargingState: String): Builder = this.apply {
            this.chargingState = chargingState
        }

        public fun setDatErrorDescription(datErrorDescription: String): Builder = this.apply {
            this.datErrorDescription = datErrorDescription
        }

        public fun setDatErrorInternalError(datErrorInternalError: String): Builder = this.apply {
            this.datErrorInternalError = datErrorInternalError
        }

        public fun setDatErrorName(datErrorName: String): Builder = this.apply {
            this.datErrorName = datErrorName
        }

        public fun setDatErrorType(datErrorType: String): Builder = this.apply {
            this.datErrorType = datErrorType
        }

        public fun setDeviceIdentifier(deviceIdentifier: String): Builder = this.apply {
            this.deviceIdentifier = deviceIdentifier
        }

        public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = this.apply {
            this.deviceSocBuildVersion = deviceSocBuildVersion
        }

        public fun setDonState(donState: String): Builder = this.apply {
            this.donState = donState
        }

        public fun setError(error: String): Builder = this.apply {
            this.error = error
        }

        /**
         * Same non-null rule as the other builder setters: the event type can be replaced but not
         * cleared through the builder.
         */
        public fun setEventType(eventType: WearablesSDKDeviceAnalyticsEventType): Builder = this.apply {
            this.eventType = eventType
        }

        public fun setHingeState(hingeState: String): Builder = this.apply {
            this.hingeState = hingeState
        }

        public fun setIsDevMode(isDevMode: Boolean): Builder = this.apply {
            this.isDevMode = isDevMode
        }

        public fun setLinkLevel(linkLevel: String): Builder = this.apply {
            this.linkLevel = linkLevel
        }

        public fun setThermalLevel(thermalLevel: String): Builder = this.apply {
            this.thermalLevel = thermalLevel
        }

        public fun setThirdPartyAppName(thirdPartyAppName: String): Builder = this.apply {
            this.thirdPartyAppName = thirdPartyAppName
        }
    }

    public companion object {
        /**
         * The given `Analytics` is stored in the builder and passed to every event that its `log`
         * creates.
         */
        public fun builder(analytics: Analytics): Builder = Builder(analytics)
    }
}
