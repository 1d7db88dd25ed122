package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Generated data class for speech recognition events. All properties are nullable.
 */
data class WearablesSDKSpeechEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var durationMs: Int? = null,
    var eventType: WearablesSDKSpeechEventType? = null,
    var finalTranscriptionCount: Int? = null,
    var isDevMode: Boolean? = null,
    var locale: String? = null,
    var partialTranscriptionCount: Int? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
