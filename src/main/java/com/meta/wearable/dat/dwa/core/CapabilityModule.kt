package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability

/**
 * Entry point for a capability module.
 *
 * Each module provides a specific capability handler.
 */
interface CapabilityModule {
  /** Capability provided by this module. */
  val capability: Capability

  /** Host requirements needed by this capability, or null if none are required. */
  fun hostRequirements(): HostRequirements? = null

  /** Creates a new handler instance for this module. */
  fun createHandler(): CapabilityHandler

  /** Called when the connection is lost. */
  fun onDisconnect() {}

  /** Cleanup when service stops. */
  fun destroy() {}
}
