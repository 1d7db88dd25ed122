/*
 * A plain value holder returned by eventData, with one nullable property per event field, all
 * defaulting to null. Its properties stay mutable after construction.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

data class WearablesSDKMockServiceEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var error: String? = null,
    var eventType: WearablesSDKMockServiceEventType? = null,
    var serviceId: Int? = null,
    var success: Boolean? = null,
    var thirdPartyAppName: String? = null,
)
