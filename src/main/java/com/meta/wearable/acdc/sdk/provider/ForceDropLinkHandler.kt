package com.meta.wearable.acdc.sdk.provider

/** Registered via [ForceDropLinkHandlerRegistry]. */
fun interface ForceDropLinkHandler {
  /** Force-drops the connection for [transportType]; returns whether one was dropped. */
  fun forceDropTransport(transportType: Int): Boolean
}
