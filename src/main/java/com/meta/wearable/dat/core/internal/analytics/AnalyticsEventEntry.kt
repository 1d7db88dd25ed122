package com.meta.wearable.dat.core.internal.analytics

/**
 * An event stored in the [AnalyticsDatabase]. [eventData] is the event's JSON object as text.
 */
data class AnalyticsEventEntry(
    val id: Long,
    val eventName: String,
    val eventData: String,
)
