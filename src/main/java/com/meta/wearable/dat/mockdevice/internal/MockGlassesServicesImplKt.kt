@file:JvmName("MockGlassesServicesImplKt")

package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.dat.mockdevice.internal.permissions.PermissionsService

/**
 * Resolve the permission visibility exposed by [PermissionsService]. Standard permissions are
 * always granted; any other permission defers to [isPermissionGranted].
 */
internal fun computeIsPermissionEffectivelyGranted(
    permission: String,
    isPermissionGranted: (String) -> Boolean,
): Boolean =
    when {
      // Standard permissions return true without consulting isPermissionGranted, even when it
      // would return false.
      PermissionsService.STANDARD_PERMISSIONS.contains(permission) -> true
      else -> isPermissionGranted(permission)
    }
