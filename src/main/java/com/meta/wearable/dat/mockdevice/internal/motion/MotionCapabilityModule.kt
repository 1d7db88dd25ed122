/*
 * Builds the IMU capability module around one MotionCapabilityHandler, which has its own new
 * ReplayMotionSource. Every createHandler call returns that same instance, and a disconnect resets
 * its streaming state.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

internal class MotionCapabilityModule(
    liveSource: MotionSource,
    sendMotionEvent: (ByteArray) -> Unit,
) : CapabilityModule {

  override val capability: Capability = Capability.CAPABILITY_IMU

  val handler: MotionCapabilityHandler =
      MotionCapabilityHandler(
          liveSource = liveSource,
          replaySource = ReplayMotionSource(),
          sendMotionEvent = sendMotionEvent,
      )

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }
}
