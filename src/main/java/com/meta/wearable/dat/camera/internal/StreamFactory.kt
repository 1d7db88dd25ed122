/*
 * Implements the stream capability factory, creating a new StreamImpl for each given device
 * session and stream configuration.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

internal class StreamFactory : CapabilityFactory<StreamConfiguration, Stream> {
  override fun create(session: DeviceSession, config: StreamConfiguration): Stream =
      StreamImpl(session, config)
}
