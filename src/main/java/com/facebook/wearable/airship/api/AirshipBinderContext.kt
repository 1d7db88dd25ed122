/*
 * Exposes one read-only native handle value as a Long.
 */
package com.facebook.wearable.airship.api

interface AirshipBinderContext {
  val nativeHandle: Long
}
