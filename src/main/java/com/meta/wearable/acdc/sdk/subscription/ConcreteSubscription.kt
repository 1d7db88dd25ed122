package com.meta.wearable.acdc.sdk.subscription

import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs [unsubscribe] once, on the first [dispose] or when the subscription is garbage collected
 * without having been disposed. [propertyName] names what the subscription was taken on.
 */
internal class ConcreteSubscription(
    private val propertyName: String,
    private val unsubscribe: () -> Unit,
) : Subscription {
  private val disposed = AtomicBoolean(false)

  /** Returns true for the call that ran [unsubscribe], false once it has run. */
  override fun dispose(): Boolean {
    if (!disposed.compareAndSet(false, true)) {
      return false
    }
    unsubscribe()
    return true
  }

  protected fun finalize() {
    dispose()
  }

  override fun toString(): String = "ConcreteSubscription($propertyName)"
}
