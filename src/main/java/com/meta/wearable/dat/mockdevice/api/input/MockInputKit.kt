package com.meta.wearable.dat.mockdevice.api.input

import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.InputSource

/** Mock kit for synthesizing generic input events on the glasses. */
interface MockInputKit {
  /** Sends a select event from [source]. */
  fun select(source: InputSource)

  /** Sends a back event from [source]. */
  fun back(source: InputSource)

  /** Sends a navigate-up event from [source]. */
  fun navUp(source: InputSource)

  /** Sends a navigate-down event from [source]. */
  fun navDown(source: InputSource)

  /** Sends a navigate-left event from [source]. */
  fun navLeft(source: InputSource)

  /** Sends a navigate-right event from [source]. */
  fun navRight(source: InputSource)

  /** Sends a drag event at ([x], [y]) moved by ([dx], [dy]). */
  fun drag(action: DragAction, x: Float, y: Float, dx: Float, dy: Float)

  /** Sends a capture button press. */
  fun capture(pressType: CapturePressType)

  /** Sends a button press. */
  fun button(type: ButtonType)
}
