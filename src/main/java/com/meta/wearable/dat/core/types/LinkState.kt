package com.meta.wearable.dat.core.types

/**
 * Connection state of a device. Ordered from least to most available.
 */
public enum class LinkState {
  DISCONNECTED,
  CONNECTING,
  CONNECTED,
}

/** Maps the link layer's state to the device's [LinkState]. */
internal fun com.meta.wearable.acdc.sdk.api.LinkState.fromDeviceLinkState(): LinkState =
    when (this) {
      com.meta.wearable.acdc.sdk.api.LinkState.REMOVED,
      com.meta.wearable.acdc.sdk.api.LinkState.DISCONNECTED -> LinkState.DISCONNECTED
      com.meta.wearable.acdc.sdk.api.LinkState.CONNECTING,
      com.meta.wearable.acdc.sdk.api.LinkState.CONNECTING_UNSURE -> LinkState.CONNECTING
      com.meta.wearable.acdc.sdk.api.LinkState.LOW,
      com.meta.wearable.acdc.sdk.api.LinkState.MEDIUM,
      com.meta.wearable.acdc.sdk.api.LinkState.HIGH -> LinkState.CONNECTED
    }
