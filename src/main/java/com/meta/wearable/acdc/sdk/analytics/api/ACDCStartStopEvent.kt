/*
 * Holds the timestamp, in milliseconds, of a start or stop analytics event.
 */
package com.meta.wearable.acdc.sdk.analytics.api

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * Equality is field-based; toString is omitted.
 */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
public data class ACDCStartStopEvent(public val timestampInMs: Long)
