/*
 * Declares a single-method check for whether a given capability is enabled.
 */
package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.protos.Capability

public fun interface CapabilityGatekeeper {
  public fun isCapabilityEnabled(capability: Capability): Boolean
}
