package com.meta.wearable.dat.camera.photo.types

/** The state of a photo capture session. */
public enum class PhotoState {
  /**
   * Two transitional states sit between STOPPED and STARTED, one for each direction.
   */
  STOPPED,
  STARTING,
  STARTED,
  STOPPING,
}
