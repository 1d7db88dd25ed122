/*
 * Presses the action button on the mock glasses' input service, as a function value taking only
 * the glasses.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object PressActionButton : (MockGlasses) -> Unit {
  override fun invoke(glasses: MockGlasses) = glasses.services.input.button(ButtonType.ACTION)
}
