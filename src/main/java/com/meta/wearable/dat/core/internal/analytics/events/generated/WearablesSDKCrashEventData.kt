/*
 * Holds one event's values as thirteen nullable properties that all default to null, so a caller
 * can set any subset, by name or later through the setters.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * As a data class, equals, hashCode and copy use all thirteen properties; since each is a var,
 * changing one after storing the object in a hash-based collection changes its hash.
 */
public data class WearablesSDKCrashEventData(
    var binaryUuid: String? = null,
    var breadcrumbs: String? = null,
    var crashGroupHash: String? = null,
    var crashGroupLabel: String? = null,
    var crashType: String? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var isDevMode: Boolean? = null,
    var publicApiFrames: String? = null,
    var thirdPartyAppName: String? = null,
    var topFrameOffsets: String? = null,
)
