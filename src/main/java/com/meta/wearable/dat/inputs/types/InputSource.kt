package com.meta.wearable.dat.inputs.types

/** Where an input event comes from on the glasses side. */
enum class InputSource {
  UNKNOWN,
  CAPTOUCH,
  NEURAL_BAND,
  NEURAL_BAND_DRAG,
  ACTION_BUTTON,
  CAPTURE_BUTTON,
}
