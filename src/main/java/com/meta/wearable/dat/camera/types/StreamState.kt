/*
 * Lifecycle states a camera stream can report, from starting through to closed.
 */
package com.meta.wearable.dat.camera.types

enum class StreamState {
  STARTING,
  STARTED,
  STREAMING,
  STOPPING,
  STOPPED,
  PAUSED,
  CLOSED,
}
