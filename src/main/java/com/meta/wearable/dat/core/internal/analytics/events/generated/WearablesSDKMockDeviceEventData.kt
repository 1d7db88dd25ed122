/*
 * Plain data holder snapshotting the eight optional event fields, so equality and copying come
 * from the data class.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

data class WearablesSDKMockDeviceEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceType: Int? = null,
    var eventType: WearablesSDKMockDeviceEventType? = null,
    var thirdPartyAppName: String? = null,
)
