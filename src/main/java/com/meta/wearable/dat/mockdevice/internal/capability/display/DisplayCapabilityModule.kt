/*
 * Exposes the display capability to the capability layer by wrapping one DisplayCapabilityHandler,
 * built once from the session observer and the outgoing event callback. createHandler returns that
 * same instance on every call, so handler state and renderedContent persist until onDisconnect
 * resets them. sendClick and sendVideoPlaybackEvent forward to the handler and pass back its
 * Boolean result.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.display

import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.flow.StateFlow

/** Bundles the display capability: [CapabilityModule] entry point and rendered state. */
internal class DisplayCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    sendDisplayEvent: (ByteArray) -> Unit,
) : CapabilityModule {
    override val capability = Capability.CAPABILITY_DISPLAY

    private val handler = DisplayCapabilityHandler(sessionStateObserver, sendDisplayEvent)

    val renderedContent: StateFlow<ByteArray?> = handler.renderedContent

    override fun createHandler(): CapabilityHandler = handler

    override fun onDisconnect() {
        handler.resetState()
    }

    fun sendClick(identifier: String): Boolean = handler.sendClick(identifier)

    fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean =
        handler.sendVideoPlaybackEvent(type)
}
