package com.meta.wearable.dat.inputs.types

/** Direction of a navigation input event. */
enum class NavDirection {
  UP,
  DOWN,
  LEFT,
  RIGHT,
}
