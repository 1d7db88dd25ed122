/*
 * A stateless callback that ignores its invocation and returns Unit.
 */
package com.meta.wearable.dat.core.internal.session

internal object DwaReadinessProbeNoOp : () -> Unit {
  override fun invoke() = Unit
}
