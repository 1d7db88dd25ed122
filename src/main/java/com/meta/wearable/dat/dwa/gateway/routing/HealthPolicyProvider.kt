package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason

/**
 * Returns null if policy allows, or a CapabilityDeniedReason if denied.
 */
public fun interface HealthPolicyProvider {
  /**
   * Takes no arguments, so any decision depends on the provider's own state.
   */
  public fun checkHealthPolicy(): CapabilityDeniedReason?
}
