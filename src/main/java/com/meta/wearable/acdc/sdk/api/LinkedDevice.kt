package com.meta.wearable.acdc.sdk.api

import com.facebook.wearable.datax.Connection

/** A device linked to the current app. */
interface LinkedDevice {
  /** The state of the device regarding ACDC. */
  val state: LinkState

  /**
   * Listens to changes in the state of [state].
   *
   * @param linkStateCallback invoked when the state of [state] changes.
   * @return a [Subscription] that removes the listener when disposed
   */
  fun monitorState(linkStateCallback: (LinkState, ACDCReason) -> Unit): Subscription

  /** The connection representing the device. */
  val connection: Connection

  /**
   * Creates a link lease on the linked device.
   *
   * @param targetState the target state of the lease
   * @param attribution the attribution of the lease
   * @param leaseStateCallback invoked when the state [LeaseState] of the lease changes.
   * @return a [Subscription] that removes the listener when disposed
   */
  fun createLinkLease(
      targetState: Int,
      attribution: Int,
      leaseStateCallback: (LeaseState) -> Unit,
  ): Subscription

  /** The metadata of the linked device. */
  val metadata: LinkedDeviceMetadata
}
