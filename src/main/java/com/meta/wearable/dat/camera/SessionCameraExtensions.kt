package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.internal.CameraFactory
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError
import java.io.IOException

/**
 * Adds camera capability to the device session.
 *
 * Camera provides combined access to both video/audio streaming and photo capture capabilities
 * through a single unified interface.
 *
 * @param streamConfiguration Configuration for stream behavior
 * @return DatResult with Camera instance or DeviceSessionError
 */
@Suppress("kotlin:S6293")
fun DeviceSession.addCamera(
    streamConfiguration: StreamConfiguration = StreamConfiguration()
): DatResult<Camera, DeviceSessionError> {
  // Camera bundles streaming and photo capture, so an existing Stream or Photo capability makes
  // this fail with CAPABILITY_ALREADY_ADDED.
  if (this.getCapability(Stream::class) != null) {
    return DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
  }
  if (this.getCapability(Photo::class) != null) {
    return DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
  }
  // Registers the factory before the add, so addCapabilityByType can build Camera from
  // streamConfiguration. This runs on every call.
  registerCapabilityFactory(Camera::class, CameraFactory())
  return addCapabilityByType(Camera::class, streamConfiguration)
}

/**
 * Removes camera capability from the device session.
 *
 * @return DatResult indicating success or failure
 */
@Throws(IOException::class)
fun DeviceSession.removeCamera(): DatResult<Unit, DeviceSessionError> {
  // IOException is declared for Java callers; Kotlin callers aren't forced to catch it.
  return removeCapabilityByType(Camera::class)
}
