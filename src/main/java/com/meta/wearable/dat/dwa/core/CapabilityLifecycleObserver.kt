package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability

/**
 * Observes lifecycle events for a capability, such as activation, deactivation,
 * and routing outcomes. Use this to log, monitor, or react to capability state
 * changes outside the normal request/response flow.
 */
interface CapabilityLifecycleObserver {
  /**
   * Called when a capability is activated on the device.
   *
   * @param capability the activated capability
   * @param appPackage the package name of the app that activated it
   */
  fun onActivated(capability: Capability, appPackage: String?)

  /**
   * Called when a capability is deactivated or requested to close.
   *
   * @param capability the deactivated capability
   * @param success true if the deactivation was clean; false if it was forced
   * @param errorType optional error type string when success is false
   */
  fun onDeactivated(capability: Capability, success: Boolean, errorType: String? = null)

  /**
   * Called when routing of a capability request completes or fails.
   *
   * @param capability the capability that was routed
   * @param success whether routing succeeded
   * @param details optional detail string (e.g., error message or routing target)
   */
  fun onRouted(capability: Capability, success: Boolean, details: String? = null)
}
