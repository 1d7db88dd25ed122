package com.meta.wearable.dat.core.internal.analytics

/**
 * Keeps analytics events on the device until they are uploaded.
 */
interface AnalyticsDatabase {
  /** Stores one event; [eventData] is its JSON object as text. */
  fun insertEvent(eventName: String, eventData: String)

  /** Events not yet uploaded, oldest first. */
  fun getPendingEvents(): List<AnalyticsEventEntry>

  fun markEventsAsUploaded(events: List<AnalyticsEventEntry>)

  fun deleteUploadedEvents()

  fun close()
}
