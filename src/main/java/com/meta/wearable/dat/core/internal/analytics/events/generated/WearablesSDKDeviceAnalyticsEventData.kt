/*
 * Mutable holder for one device analytics event. Every property is nullable and defaults to null,
 * so a caller can build it with only the fields that apply and fill in the rest later.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * As a data class with var properties, its equals and hashCode follow the current values, so
 * mutating an instance while it is a map key or set member breaks lookup.
 */
data class WearablesSDKDeviceAnalyticsEventData(
    public var batteryLevel: Int? = null,
    public var chargingState: String? = null,
    public var datErrorDescription: String? = null,
    public var datErrorInternalError: String? = null,
    public var datErrorName: String? = null,
    public var datErrorType: String? = null,
    public var deviceIdentifier: String? = null,
    public var deviceSocBuildVersion: String? = null,
    public var donState: String? = null,
    public var error: String? = null,
    public var eventType: WearablesSDKDeviceAnalyticsEventType? = null,
    public var hingeState: String? = null,
    public var isDevMode: Boolean? = null,
    public var linkLevel: String? = null,
    public var thermalLevel: String? = null,
    public var thirdPartyAppName: String? = null,
)
