/*
 * Implements the capability factory that turns a device session and stream configuration into a
 * Camera, backed by a new CameraImpl each call.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

internal class CameraFactory : CapabilityFactory<StreamConfiguration, Camera> {
  override fun create(session: DeviceSession, config: StreamConfiguration): Camera =
      CameraImpl(session, config)
}
