package com.meta.wearable.dat.core.internal.analytics.events.generated

/** Data class for WearablesSDKCheckPermissionEvent. */
public data class WearablesSDKCheckPermissionEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceSocBuildVersion: String? = null,
    var error: String? = null,
    var hasPermission: Boolean? = null,
    var permission: String? = null,
    var success: Boolean? = null,
    var thirdPartyAppName: String? = null,
)
