/*
 * Sets the given permission to the given status through the permissions of the router's mock
 * device kit, using set.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

internal class SetPermissionAction(private val router: MockDeviceTestRouter) :
    (Permission, PermissionStatus) -> Unit {
  override fun invoke(permission: Permission, status: PermissionStatus) {
    router.mockDeviceKit.permissions.set(permission, status)
  }
}
