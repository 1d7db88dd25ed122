/*
 * Plain holder for a snapshot of the nine optional permissions-event fields, each defaulting to
 * null; the event's eventData getter fills one from its current fields.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

public data class WearablesSDKGetPermissionsEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceSocBuildVersion: String? = null,
    var error: String? = null,
    var permissions: Map<String, String>? = null,
    var success: Boolean? = null,
    var thirdPartyAppName: String? = null,
)
