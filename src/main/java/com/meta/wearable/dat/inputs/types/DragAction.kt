package com.meta.wearable.dat.inputs.types

/** Phase of a drag input event. */
enum class DragAction {
  DOWN,
  MOVE,
  UP,
}
