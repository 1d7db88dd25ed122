/*
 * Holds a snapshot of the register event's seven optional values, all defaulting to null; as a
 * data class, equality compares every field.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

data class WearablesSDKRegisterEventData(
        var appLinkingFlowId: String? = null,
        var datErrorDescription: String? = null,
        var datErrorInternalError: String? = null,
        var datErrorName: String? = null,
        var datErrorType: String? = null,
        var registrationStep: WearablesSDKRegisterEventType? = null,
        var thirdPartyAppName: String? = null,
)
