package com.meta.wearable.dat.mockdevice.internal.input

import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

/**
 * CapabilityModule on the mock servant (glasses) side that handles DWA Input streaming.
 *
 * The module is declarative: it claims the capability and exposes a handler.
 */
internal class MockInputCapabilityModule(
    sendInputEvent: (ByteArray) -> Unit,
    onActiveChanged: (Boolean) -> Unit = {},
) : CapabilityModule {
  override val capability: Capability = Capability.CAPABILITY_INPUT

  // One handler is built with the module and returned by every createHandler call. Protocol
  // requests and injected events therefore share the same streaming state.
  private val handler =
      MockInputCapabilityHandler(sendInputEvent = sendInputEvent, onActiveChanged = onActiveChanged)

  override fun createHandler(): CapabilityHandler = handler

  fun injectInputEvent(event: InputEvent): Boolean = handler.injectInputEvent(event)

  override fun onDisconnect() {
    // Disconnect clears active and streaming state, so later injections return false until a new
    // activate and start.
    handler.resetState()
  }
}
