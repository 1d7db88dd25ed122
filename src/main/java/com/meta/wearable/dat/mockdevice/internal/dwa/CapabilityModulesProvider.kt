package com.meta.wearable.dat.mockdevice.internal.dwa

import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.camera.stream.StreamCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

/**
 * Builds the list of [CapabilityModule] instances for the DWA layer.
 *
 * Register additional capability modules here as they are implemented.
 */
internal fun createCapabilityModules(
    sendCapabilityEvent: (Capability, ByteArray) -> Unit,
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    additionalModules: List<CapabilityModule>,
): List<CapabilityModule> =
    buildList {
      // The stream module is always first, and its events are tagged CAPABILITY_STREAM before they
      // are forwarded.
      add(StreamCapabilityModule(sessionStateObserver, isPermissionGranted) { bytes ->
        sendCapabilityEvent(Capability.CAPABILITY_STREAM, bytes)
      })
      // Caller modules follow in the given order, and duplicates are not filtered.
      addAll(additionalModules)
     }
