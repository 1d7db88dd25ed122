package com.meta.wearable.acdc.sdk.device.common

import com.facebook.wearable.airshield.security.PublicKey
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import java.io.PrintWriter

/** A linked device as the linked app manager keeps it. */
interface InternalLinkedDevice : LinkedDevice {
  /** The public key that identifies the device. */
  val devicePublicKey: PublicKey

  /** Moves the device to REMOVED with [reason] and drops its leases; true for the first call. */
  fun dispose(reason: ACDCReason): Boolean

  fun dump(writer: PrintWriter)

  /** Drops every lease of [transportType] (a lease target state); true when one was dropped. */
  fun forceDropTransport(transportType: Int): Boolean
}
