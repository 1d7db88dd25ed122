/*
 * Holds one stream session event's audio and video format, error details, device build and
 * duration as a data class whose properties are all nullable and mutable.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Each property defaults to null, so callers can start empty and set only known fields; equals and
 * hashCode cover all twenty properties, so changing a property changes them.
 */
data class WearablesSDKStreamSessionEventData(
    var audioChannels: Int? = null,
    var audioCodec: String? = null,
    var audioSampleRate: Int? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var durationSeconds: Int? = null,
    var errorType: String? = null,
    var eventType: WearablesSDKStreamSessionEventType? = null,
    var frameDelivery: String? = null,
    var isDevMode: Boolean? = null,
    var linkLevel: String? = null,
    var resolution: String? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
    var usesDam: Boolean? = null,
    var videoCodec: String? = null,
)
