package com.meta.wearable.acdc.sdk.subscription

import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.UUID

/** Represents a connection attempt and provides a way to stop that connection attempt */
internal class LinkLease(
    val id: UUID,
    val targetState: Int,
    val attribution: Int,
    private val leaseStateCallback: (LeaseState) -> Unit,
    block: () -> Unit,
) : Subscription {
  private val delegate = ConcreteSubscription("LinkLease", block)

  override fun dispose(): Boolean {
    return delegate.dispose()
  }
}
