/*
 * Unfolds the given mock glasses, as a function value taking only the glasses.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object UnfoldGlasses : (MockGlasses) -> Unit {
  override fun invoke(glasses: MockGlasses) = glasses.unfold()
}
