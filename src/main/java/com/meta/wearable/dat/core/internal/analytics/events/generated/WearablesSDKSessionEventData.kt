/*
 * Holds one session analytics event as a mutable record; only deviceIdentifier and sessionState
 * must be supplied, and every other field defaults to null when the caller leaves it out.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

data class WearablesSDKSessionEventData(
    var deviceIdentifier: String,
    var sessionState: WearablesSDKSessionState,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceSocBuildVersion: String? = null,
    var dwaLaunchStatus: String? = null,
    var dwaVersionCode: Int? = null,
    var dwaVersionName: String? = null,
    var error: String? = null,
    var isDevMode: Boolean? = null,
    var previousSessionState: WearablesSDKSessionState? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
