package com.meta.wearable.dat.dwa.core

import android.app.Activity
import android.view.ViewGroup

/** Declares static host requirements for a capability. */
interface HostRequirements {
  /** Ordered list of host IDs that need to be provided for this capability. */
  val declaredHosts: List<String>

  /** Called once all requested hosts are available for the active activity. */
  fun onHostProvided(activity: Activity, hosts: Map<String, ViewGroup>)

  /** Called when this capability no longer owns any hosts. */
  fun onHostCleared()
}
