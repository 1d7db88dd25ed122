/*
 * Answers permission checks from a supplied predicate: Granted when it returns true for the
 * permission name, Denied otherwise, with appPackage ignored.
 */
package com.meta.wearable.dat.mockdevice.internal.permissions

import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome

/** Mock PermissionBridgeClient implementation that derives permission status from the mock store. */
internal class PermissionBridgeClientImpl(
    private val isPermissionGranted: (String) -> Boolean
) : PermissionBridgeClient {

  override fun checkPermission(appPackage: String, permission: String): PermissionCheckOutcome {
    return if (isPermissionGranted(permission)) {
      PermissionCheckOutcome.Granted
    } else {
      PermissionCheckOutcome.Denied
    }
  }
}
