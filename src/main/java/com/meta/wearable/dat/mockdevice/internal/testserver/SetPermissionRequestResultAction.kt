/*
 * Passes the permission and status to setRequestResult on the router's mock device kit
 * permissions, where SetPermissionAction calls set instead.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

internal class SetPermissionRequestResultAction(private val router: MockDeviceTestRouter) :
    (Permission, PermissionStatus) -> Unit {
  override fun invoke(permission: Permission, status: PermissionStatus) {
    router.mockDeviceKit.permissions.setRequestResult(permission, status)
  }
}
