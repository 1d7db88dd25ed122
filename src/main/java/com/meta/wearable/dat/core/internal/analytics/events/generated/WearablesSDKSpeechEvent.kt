/*
 * Records one speech analytics event and hands it to an Analytics sink under a fixed event name. A
 * caller fills it either through the Builder, whose log() copies only the values that were set
 * into a fresh event and logs it, or through the event's own chainable setters. The filled event
 * shows its state two ways: as a typed eventData snapshot and as a snake_case map that leaves out
 * null fields. setDatError spreads one DatErrorAnalytics across the four error fields. Nothing is
 * sent until log() calls analytics.logEvent.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * The constructor is internal, so code outside the module starts from the companion builder(),
 * which binds the same Analytics instance that log() later uses.
 */
public class WearablesSDKSpeechEvent internal constructor(
    internal val analytics: Analytics
) : AnalyticsEvent<WearablesSDKSpeechEventData> {
    /**
     * The getter returns the same constant on every read; it is the name the sink receives through
     * the AnalyticsEvent contract.
     */
    override val eventName: String
        get() = "ar_wearables_sdk_speech_event"

    /**
     * Every field starts as null, meaning "not set". toMap drops null fields, while eventData
     * passes them through as nulls.
     */
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var durationMs: Int? = null
    internal var eventType: WearablesSDKSpeechEventType? = null
    internal var finalTranscriptionCount: Int? = null
    internal var isDevMode: Boolean? = null
    internal var locale: String? = null
    internal var partialTranscriptionCount: Int? = null
    internal var sessionId: String? = null
    internal var thirdPartyAppName: String? = null

    /**
     * Builder keeps its own copy of every event field. Its setters take only non-null values, so a
     * builder field can go from null to a value but never back to null.
     */
    public class Builder internal constructor(
        internal val analytics: Analytics
    ) {
        internal var datErrorDescription: String? = null
        internal var datErrorInternalError: String? = null
        internal var datErrorName: String? = null
        internal var datErrorType: String? = null
        internal var deviceIdentifier: String? = null
        internal var deviceSocBuildVersion: String? = null
        internal var durationMs: Int? = null
        internal var eventType: WearablesSDKSpeechEventType? = null
        internal var finalTranscriptionCount: Int? = null
        internal var isDevMode: Boolean? = null
        internal var locale: String? = null
        internal var partialTranscriptionCount: Int? = null
        internal var sessionId: String? = null
        internal var thirdPartyAppName: String? = null

        /**
         * Like every Builder setter, this one overwrites any earlier value, so the last call wins,
         * and returns the same builder so calls can be chained.
         */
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

        public fun setDeviceIdentifier(deviceIdentifier: String): Builder {
            this.deviceIdentifier = deviceIdentifier
            return this
        }

        public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder {
            this.deviceSocBuildVersion = deviceSocBuildVersion
            return this
        }

        public fun setDurationMs(durationMs: Int): Builder {
            this.durationMs = durationMs
            return this
        }

        public fun setEventType(eventType: WearablesSDKSpeechEventType): Builder {
            this.eventType = eventType
            return this
        }

        public fun setFinalTranscriptionCount(finalTranscriptionCount: Int): Builder {
            this.finalTranscriptionCount = finalTranscriptionCount
            return this
        }

        public fun setIsDevMode(isDevMode: Boolean): Builder {
            this.isDevMode = isDevMode
            return this
        }

        public fun setLocale(locale: String): Builder {
            this.locale = locale
            return this
        }

        public fun setPartialTranscriptionCount(partialTranscriptionCount: Int): Builder {
            this.partialTranscriptionCount = partialTranscriptionCount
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

        /**
         * Each call builds a new event from the builder's current values. Calling log() twice
         * sends two separate events with the same data, and builder changes made after a call do
         * not reach the event already logged. Null builder fields are skipped, which leaves the
         * event's matching field at its default null.
         */
        public fun log() {
            val event = WearablesSDKSpeechEvent(analytics)
            datErrorDescription?.let { event.setDatErrorDescription(it) }
            datErrorInternalError?.let { event.setDatErrorInternalError(it) }
            datErrorName?.let { event.setDatErrorName(it) }
            datErrorType?.let { event.setDatErrorType(it) }
            deviceIdentifier?.let { event.setDeviceIdentifier(it) }
            deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
            durationMs?.let { event.setDurationMs(it) }
            eventType?.let { event.setEventType(it) }
            finalTranscriptionCount?.let { event.setFinalTranscriptionCount(it) }
            isDevMode?.let { event.setIsDevMode(it) }
            locale?.let { event.setLocale(it) }
            partialTranscriptionCount?.let { event.setPartialTranscriptionCount(it) }
            sessionId?.let { event.setSessionId(it) }
            thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
            event.log()
        }
    }

    /**
     * The chain works because each setter returns this, so all four writes land on this instance.
     * The call replaces whatever name, type, description and internal error were set before, in
     * that order.
     */
    public fun setDatError(error: DatErrorAnalytics): WearablesSDKSpeechEvent = setDatErrorName(error.name).setDatErrorType(error.type).setDatErrorDescription(error.description).setDatErrorInternalError(error.internalError)

    /**
     * Unlike the Builder setters, the event setters accept null, so passing null clears a field
     * and removes its key from toMap.
     */
    public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKSpeechEvent {
        this.datErrorDescription = datErrorDescription
        return this
    }

    public fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKSpeechEvent {
        this.datErrorInternalError = datErrorInternalError
        return this
    }

    public fun setDatErrorName(datErrorName: String?): WearablesSDKSpeechEvent {
        this.datErrorName = datErrorName
        return this
    }

    public fun setDatErrorType(datErrorType: String?): WearablesSDKSpeechEvent {
        this.datErrorType = datErrorType
        return this
    }

    public fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKSpeechEvent {
        this.deviceIdentifier = deviceIdentifier
        return this
    }

    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKSpeechEvent {
        this.deviceSocBuildVersion = deviceSocBuildVersion
        return this
    }

    public fun setDurationMs(durationMs: Int?): WearablesSDKSpeechEvent {
        this.durationMs = durationMs
        return this
    }

    public fun setEventType(eventType: WearablesSDKSpeechEventType?): WearablesSDKSpeechEvent {
        this.eventType = eventType
        return this
    }

    public fun setFinalTranscriptionCount(finalTranscriptionCount: Int?): WearablesSDKSpeechEvent {
        this.finalTranscriptionCount = finalTranscriptionCount
        return this
    }

    public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKSpeechEvent {
        this.isDevMode = isDevMode
        return this
    }

    public fun setLocale(locale: String?): WearablesSDKSpeechEvent {
        this.locale = locale
        return this
    }

    public fun setPartialTranscriptionCount(partialTranscriptionCount: Int?): WearablesSDKSpeechEvent {
        this.partialTranscriptionCount = partialTranscriptionCount
        return this
    }

    public fun setSessionId(sessionId: String?): WearablesSDKSpeechEvent {
        this.sessionId = sessionId
        return this
    }

    public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKSpeechEvent {
        this.thirdPartyAppName = thirdPartyAppName
        return this
    }

    /**
     * Each read builds a new data object from the fields as they are at that moment. Later setter
     * calls show up in later reads but not in snapshots taken earlier.
     */
    override val eventData: WearablesSDKSpeechEventData
        get() = WearablesSDKSpeechEventData(
        datErrorDescription = datErrorDescription,
        datErrorInternalError = datErrorInternalError,
        datErrorName = datErrorName,
        datErrorType = datErrorType,
        deviceIdentifier = deviceIdentifier,
        deviceSocBuildVersion = deviceSocBuildVersion,
        durationMs = durationMs,
        eventType = eventType,
        finalTranscriptionCount = finalTranscriptionCount,
        isDevMode = isDevMode,
        locale = locale,
        partialTranscriptionCount = partialTranscriptionCount,
        sessionId = sessionId,
        thirdPartyAppName = thirdPartyAppName,
        )

    /**
     * Passes this instance itself to the sink rather than a copy.
     */
    public override fun log() {
        analytics.logEvent(this)
    }

    /**
     * Only null fields are skipped, so false and 0 are kept. For example, durationMs = 1200 and
     * isDevMode = false, with all else null, give {"duration_ms": 1200, "is_dev_mode": false}.
     * mutableMapOf keeps insertion order, so keys come out in the order the fields are declared,
     * with at most 14 entries.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        datErrorDescription?.let { map["dat_error_description"] = it }
        datErrorInternalError?.let { map["dat_error_internal_error"] = it }
        datErrorName?.let { map["dat_error_name"] = it }
        datErrorType?.let { map["dat_error_type"] = it }
        deviceIdentifier?.let { map["device_identifier"] = it }
        deviceSocBuildVersion?.let { map["device_soc_build_version"] = it }
        durationMs?.let { map["duration_ms"] = it }
        // The enum value is stored as the object itself, not as its name string, so the sink
        // receives a WearablesSDKSpeechEventType.
        eventType?.let { map["event_type"] = it }
        finalTranscriptionCount?.let { map["final_transcription_count"] = it }
        isDevMode?.let { map["is_dev_mode"] = it }
        locale?.let { map["locale"] = it }
        partialTranscriptionCount?.let { map["partial_transcription_count"] = it }
        sessionId?.let { map["session_id"] = it }
        thirdPartyAppName?.let { map["third_party_app_name"] = it }
        return map
    }

    /**
     * This is the public entry point: each call returns a new, empty Builder tied to the given
     * analytics sink.
     */
    public companion object {
        public fun builder(analytics: Analytics): Builder = Builder(analytics)
    }
}
