package com.meta.wearable.dat.mockdevice.api.camera

/** Which phone camera feeds the simulated glasses camera. */
enum class CameraFacing {
  FRONT,
  BACK,
}
