package com.meta.wearable.dat.core.internal.analytics

/**
 * An analytics event: a name, its typed data, and the map of set fields that is sent.
 */
interface AnalyticsEvent<T> {
  val eventName: String

  val eventData: T

  /** Hands the event to [Analytics] for batching and upload. */
  fun log()

  /** The fields that are set, keyed by their wire names. */
  fun toMap(): Map<String, Any?>
}
