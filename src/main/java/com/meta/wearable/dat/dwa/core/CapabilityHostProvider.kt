package com.meta.wearable.dat.dwa.core

import android.app.Activity
import android.view.ViewGroup
import com.meta.wearable.dat.dwa.protos.Capability

/**
 * Manages the set of active host views for a capability.
 *
 * Implementations track which hosts have been provided and which are still
 * declared but not active, enabling the DWA core to handle host lifecycle
 * transitions correctly.
 */
interface CapabilityHostProvider {
  /**
   * Provides resolved host views for the given activity and host assignments.
   *
   * @param activity the activity context for the host assignments
   * @param hosts map of capability to host ID to resolved ViewGroup
   */
  fun provideHosts(activity: Activity, hosts: Map<Capability, Map<String, ViewGroup>>)

  /** Clears all currently provided host assignments. */
  fun clearHosts()

  /** Returns all host IDs declared by the current handler, grouped by capability. */
  fun allDeclaredHosts(): Map<Capability, List<String>>
}
