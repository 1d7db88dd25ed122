package com.meta.wearable.acdc.sdk

/**
 * Version of the ACDC SDK.
 */
public val ACDC_SDK_VERSION = "8.0.0.0.0"
