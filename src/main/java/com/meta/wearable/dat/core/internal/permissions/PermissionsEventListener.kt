package com.meta.wearable.dat.core.internal.permissions

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError

/**
 * Receives the outcome of a permissions query sent to the device.
 */
interface PermissionsEventListener {
  fun onPermissionsError(error: PermissionError, errorMessage: String? = null)

  /** [permissions] are the permissions the device reports as granted. */
  fun onPermissionsReceived(permissions: List<Permission>)
}
