/*
 * Forwards a select input from the given source to the mock input kit, as a reusable function
 * value.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit

internal object SelectInput : (MockInputKit, InputSource) -> Unit {
  override fun invoke(input: MockInputKit, source: InputSource) = input.select(source)
}
