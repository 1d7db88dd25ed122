/*
 * Holds one capture-session analytics event: photo capture requests and results, session start,
 * stop and duration, error details, and device and app context. The event kind is in eventType,
 * typed by WearablesSDKCaptureSessionEventType. Every property is nullable and defaults to null,
 * so an instance can be built empty and filled in property by property.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * The generated equals, hashCode and copy cover all 22 mutable properties, so changing a field
 * after putting an instance in a hash-based collection changes its hash.
 */
data class WearablesSDKCaptureSessionEventData(
    var correlationLatencyMs: Int? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var deviceType: String? = null,
    var durationSeconds: Int? = null,
    var dwaErrorCode: Int? = null,
    var errorType: String? = null,
    var eventType: WearablesSDKCaptureSessionEventType? = null,
    var hasMetadata: Boolean? = null,
    var imageSizeBytes: Int? = null,
    var isDevMode: Boolean? = null,
    var orphanedPhotoCount: Int? = null,
    var photoUuid: String? = null,
    var quality: String? = null,
    var requestId: String? = null,
    var resolution: String? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
