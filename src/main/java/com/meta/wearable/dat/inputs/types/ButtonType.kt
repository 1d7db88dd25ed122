package com.meta.wearable.dat.inputs.types

/** A hardware button on the glasses. */
enum class ButtonType {
  ACTION,
}
