package com.meta.wearable.dat.camera.types

/** Represents the current state of the camera stream. */
enum class CameraState {
  /**
   * Declared in lifecycle order. Reordering changes ordinal and compareTo results.
   */
  STARTING,
  STARTED,
  STOPPING,
  STOPPED,
}
