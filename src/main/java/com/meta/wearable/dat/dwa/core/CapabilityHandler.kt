package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest

/**
 * Handles requests specific to a capability.
 *
 * Implementations take an opaque [capabilityPayload] and return a [DwaApiResponse]. How
 * request content maps to [DwaRequest] is defined by the capability contract.
 */
interface CapabilityHandler {
  /** The capability this handler implements. */
  val capability: Capability

  /** Minimum DWA API version supported by this handler. */
  val minVersion: Int

  /** Maximum DWA API version supported by this handler. */
  val maxVersion: Int

  /** Required Android runtime permissions for this handler. */
  val requiredPermissions: Set<String>
    get() = emptySet()

  /** Whether the capability is presently available on the device. */
  fun isAvailable(): Boolean

  fun handle(request: DwaRequest, capabilityPayload: ByteArray?): DwaApiResponse

  /** Activates the capability (e.g., on a specific display). */
  fun activate()

  /** Deactivates the capability, pausing but not destroying resources. */
  fun deactivate()

  /** Whether the handler is currently active. */
  fun isActive(): Boolean

  /** Resumes the capability from inactive state. */
  fun resume() {}

  /**
   * Temporarily pauses the capability without fully deactivating. Use when moving to a
   * background display without rebinding.
   */
  fun pause() {}
}
