package com.meta.wearable.dat.core.internal.session

/** A ticket for one scheduled bootstrap re-attempt. */
internal fun interface BootstrapRetryPermit {
  /** True while no reset has happened since the re-attempt was scheduled. */
  fun isCurrent(): Boolean
}
