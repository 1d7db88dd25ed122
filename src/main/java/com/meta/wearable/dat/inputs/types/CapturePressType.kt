package com.meta.wearable.dat.inputs.types

/** How the capture button was pressed. */
enum class CapturePressType {
  SHORT_PRESS,
  DOUBLE_PRESS,
  HOLD,
}
