/*
 * Records one registration-related analytics event whose optional values live in nullable fields.
 * log() hands the whole object to Analytics.logEvent. The nested Builder gathers non-null values
 * through chained setters. Its own log() copies each value that was set onto a fresh event and
 * logs that event. The event's own setters accept null, so a later call can clear a field.
 * setDatError fills the four error fields from one DatErrorAnalytics.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Every field starts as null and stays null until a setter runs. One instance can be logged more
 * than once, and each log sends whatever values it holds at that moment.
 */
class WearablesSDKRegisterEvent(internal val analytics: Analytics): AnalyticsEvent<WearablesSDKRegisterEventData> {

    internal var appLinkingFlowId: String? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var registrationStep: WearablesSDKRegisterEventType? = null
    internal var thirdPartyAppName: String? = null

    /**
     * Builder setters take only non-null values, so a Builder field is null only if its setter was
     * never called. The Builder keeps its own fields, apart from any event.
     */
    class Builder(internal val analytics: Analytics) {

        internal var appLinkingFlowId: String? = null
        internal var datErrorDescription: String? = null
        internal var datErrorInternalError: String? = null
        internal var datErrorName: String? = null
        internal var datErrorType: String? = null
        internal var registrationStep: WearablesSDKRegisterEventType? = null
        internal var thirdPartyAppName: String? = null

        fun setAppLinkingFlowId(appLinkingFlowId: String): Builder {
            this.appLinkingFlowId = appLinkingFlowId
            return this
        }

        fun setDatErrorDescription(datErrorDescription: String): Builder {
            this.datErrorDescription = datErrorDescription
            return this
        }

        fun setDatErrorInternalError(datErrorInternalError: String): Builder {
            this.datErrorInternalError = datErrorInternalError
            return this
        }

        fun setDatErrorName(datErrorName: String): Builder {
            this.datErrorName = datErrorName
            return this
        }

        fun setDatErrorType(datErrorType: String): Builder {
            this.datErrorType = datErrorType
            return this
        }

        fun setRegistrationStep(registrationStep: WearablesSDKRegisterEventType): Builder {
            this.registrationStep = registrationStep
            return this
        }

        fun setThirdPartyAppName(thirdPartyAppName: String): Builder {
            this.thirdPartyAppName = thirdPartyAppName
            return this
        }

        /**
         * Each call makes a new event, so calling log twice sends two events with the same values.
         * Fields still null are skipped by the let calls and keep the event's null default.
         */
        fun log() {
            val event = WearablesSDKRegisterEvent(analytics)
            appLinkingFlowId?.let { event.setAppLinkingFlowId(it) }
            datErrorDescription?.let { event.setDatErrorDescription(it) }
            datErrorInternalError?.let { event.setDatErrorInternalError(it) }
            datErrorName?.let { event.setDatErrorName(it) }
            datErrorType?.let { event.setDatErrorType(it) }
            registrationStep?.let { event.setRegistrationStep(it) }
            thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
            event.log()
        }
    }

    /**
     * Passes this same object, so setter calls made after log change what any later log of this
     * instance sends.
     */
    override fun log() {
        analytics.logEvent(this)
    }

    override val eventName: String get() = "ar_wearables_sdk_register_event"

    /**
     * A new data object is built on every read, so changing the var fields of the returned copy
     * does not alter this event.
     */
    override val eventData: WearablesSDKRegisterEventData get() =
            WearablesSDKRegisterEventData(
                appLinkingFlowId,
                datErrorDescription,
                datErrorInternalError,
                datErrorName,
                datErrorType,
                registrationStep,
                thirdPartyAppName
            )

    fun setAppLinkingFlowId(appLinkingFlowId: String?): WearablesSDKRegisterEvent {
        this.appLinkingFlowId = appLinkingFlowId
        return this
    }

    fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKRegisterEvent {
        this.datErrorDescription = datErrorDescription
        return this
    }

    fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKRegisterEvent {
        this.datErrorInternalError = datErrorInternalError
        return this
    }

    fun setDatErrorName(datErrorName: String?): WearablesSDKRegisterEvent {
        this.datErrorName = datErrorName
        return this
    }

    fun setDatErrorType(datErrorType: String?): WearablesSDKRegisterEvent {
        this.datErrorType = datErrorType
        return this
    }

    /**
     * Sets name, then type, then description, then internalError. If any of those values on error
     * is null, the matching field here becomes null rather than keeping an older value.
     */
    fun setDatError(error: DatErrorAnalytics): WearablesSDKRegisterEvent {
        return setDatErrorName(error.name)
            .setDatErrorType(error.type)
            .setDatErrorDescription(error.description)
            .setDatErrorInternalError(error.internalError)
    }

    fun setRegistrationStep(registrationStep: WearablesSDKRegisterEventType?): WearablesSDKRegisterEvent {
        this.registrationStep = registrationStep
        return this
    }

    fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKRegisterEvent {
        this.thirdPartyAppName = thirdPartyAppName
        return this
    }

    /**
     * Only non-null fields get a key, so an event with nothing set yields an empty map. For
     * example, with only thirdPartyAppName set, the map has the single key third_party_app_name.
     * registrationStep is stored as its WearablesSDKRegisterEventType value, not turned into a
     * string.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        appLinkingFlowId?.let { map["app_linking_flow_id"] = it }
        datErrorDescription?.let { map["dat_error_description"] = it }
        datErrorInternalError?.let { map["dat_error_internal_error"] = it }
        datErrorName?.let { map["dat_error_name"] = it }
        datErrorType?.let { map["dat_error_type"] = it }
        registrationStep?.let { map["registration_step"] = it }
        thirdPartyAppName?.let { map["third_party_app_name"] = it }
        return map
    }

    companion object {

        /**
         * Returns a fresh Builder on each call, the same as calling the Builder constructor
         * directly.
         */
        fun builder(analytics: Analytics): Builder = Builder(analytics)

    }
}
