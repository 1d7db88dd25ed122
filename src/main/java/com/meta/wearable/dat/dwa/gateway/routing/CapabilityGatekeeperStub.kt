/*
 * Implements the capability check so that every capability is reported as enabled.
 */
package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.protos.Capability

public class CapabilityGatekeeperStub : CapabilityGatekeeper {
  override fun isCapabilityEnabled(capability: Capability): Boolean = true
}
