/*
 * Creates one StreamCapabilityHandler up front, so every createHandler() call returns that same
 * instance and its stream state, which onDisconnect clears.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.stream

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

internal class StreamCapabilityModule(
  sessionStateObserver: SessionStateObserver,
  isPermissionGranted: (String) -> Boolean,
  sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability: Capability = Capability.CAPABILITY_STREAM
  private val handler =
      StreamCapabilityHandler(sessionStateObserver, isPermissionGranted, sendStreamEvent)

  /**
   * Returns the shared handler instead of constructing a new one each time.
   */
  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }
}
