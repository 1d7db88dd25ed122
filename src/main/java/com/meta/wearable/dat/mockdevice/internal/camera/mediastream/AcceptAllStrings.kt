package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

/** Predicate that accepts every string. */
internal object AcceptAllStrings : (String) -> Boolean {
  /**
   * Ignores its argument, so every input, the empty string included, yields true.
   */
  override fun invoke(it: String): Boolean = true
}
