package com.meta.wearable.dat.mockdevice.api.permissions

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

/** Controls the permission state the simulated glasses report. */
interface MockPermissions {
  /**
   * Sets the current status of [permission].
   *
   * @param permission The permission to set.
   * @param status The status the glasses report for it.
   */
  fun set(permission: Permission, status: PermissionStatus)

  /**
   * Sets the result of the next requests for [permission].
   *
   * @param permission The permission requested.
   * @param result The status a request returns.
   */
  fun setRequestResult(permission: Permission, result: PermissionStatus)
}
