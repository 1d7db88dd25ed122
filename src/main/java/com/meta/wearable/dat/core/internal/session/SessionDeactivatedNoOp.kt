/*
 * Stateless callback whose invocation does nothing and returns Unit.
 */
package com.meta.wearable.dat.core.internal.session

internal object SessionDeactivatedNoOp : () -> Unit {
  override fun invoke() = Unit
}
