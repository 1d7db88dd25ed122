/*
 * The monitor and lease calls return this handle, and dispose removes their listener.
 */
package com.meta.wearable.acdc.sdk.api

interface Subscription {
  fun dispose(): Boolean
}
