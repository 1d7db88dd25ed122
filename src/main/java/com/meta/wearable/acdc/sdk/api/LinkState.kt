package com.meta.wearable.acdc.sdk.api

/** The state of the device regarding ACDC. */
enum class LinkState {
  /**
   * Delivered together with an ACDCReason to the LinkedDevice.monitorState callbacks.
   */
  REMOVED,
  DISCONNECTED,
  CONNECTING,
  CONNECTING_UNSURE,
  LOW,
  MEDIUM,
  HIGH,
}
