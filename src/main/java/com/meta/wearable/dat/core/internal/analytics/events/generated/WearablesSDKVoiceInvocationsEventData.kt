/*
 * Holds one voice invocation analytics event as a mutable record: an event type plus device,
 * session, interaction, error and duration details.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Each field is a nullable var defaulting to null, so callers set only what applies.
 */
data class WearablesSDKVoiceInvocationsEventData(
    public var actionType: String? = null,
    public var datErrorDescription: String? = null,
    public var datErrorInternalError: String? = null,
    public var datErrorName: String? = null,
    public var datErrorType: String? = null,
    public var deviceIdentifier: String? = null,
    public var deviceSocBuildVersion: String? = null,
    public var durationSeconds: Int? = null,
    public var errorType: String? = null,
    public var eventType: WearablesSDKVoiceInvocationsEventType? = null,
    public var interactionId: String? = null,
    public var sessionId: String? = null,
    public var thirdPartyAppName: String? = null,
)
