package com.meta.wearable.acdc.sdk.device

/**
 * The link switching of a Bluetooth-linked device, which holds the companion app's BTC and Wi-Fi
 * leases. The lease callbacks of this package log under its [TAG].
 */
internal class LinkSwitchJob(tagPrefix: String) {
  @JvmField internal val TAG: String = "$tagPrefix: LinkSwitchJob"
}
