/*
 * Defines an internal enum with exactly two constants, ALLOWED and NOT_ALLOWED.
 */
package com.meta.wearable.acdc.sdk.state

internal enum class AllowedToConnectEvent {
  ALLOWED,
  NOT_ALLOWED,
}
