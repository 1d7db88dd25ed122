/*
 * Keeps an in-memory granted flag for each Android permission name, plus a table of scripted
 * answers for permission requests. set, grantAll and withdrawAll write the flags directly.
 * setRequestResult scripts what handlePermissionRequest returns. reset sets every flag back to
 * false, clears the scripted answers and marks the handler registered again. isPermissionGranted
 * exposes the flags as a plain function, the shape that PermissionBridgeClientImpl and
 * PermissionsService take.
 */
package com.meta.wearable.dat.mockdevice.internal.permissions

import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions

/**
 * Mock implementation of [MockPermissions].
 *
 * This class maintains the permission state and requested result.
 */
internal class MockPermissionsImpl : PermissionRequestHandler, MockPermissions {

  /**
   * Every Permission entry starts out present and denied, and any name missing from this map reads
   * as false through isPermissionGranted.
   */
  private val permissionStates: MutableMap<String, Boolean> =
      Permission.entries.associate { it.getAndroidPermissionName() to false }.toMutableMap()

  /** Retrieves the current permission state for a given Android permission string. */
  val isPermissionGranted: (String) -> Boolean = { permissionStates[it] ?: false }
  /**
   * A permission with no scripted result is answered Granted by handlePermissionRequest.
   */
  private val requestResults: MutableMap<Permission, PermissionStatus> = mutableMapOf()
  private var isRegistered: Boolean = true

  fun setRegistered(isRegistered: Boolean) {
    this.isRegistered = isRegistered
  }

  override fun set(permission: Permission, status: PermissionStatus) {
    // Any status other than Granted, Denied included, stores false.
    val isGranted = (status is PermissionStatus.Granted)
    permissionStates[permission.getAndroidPermissionName()] = isGranted
  }

  override fun setRequestResult(permission: Permission, result: PermissionStatus) {
    requestResults[permission] = result
  }

  fun grantAll() {
    Permission.entries.forEach { set(it, PermissionStatus.Granted) }
  }

  fun withdrawAll() {
    Permission.entries.forEach { set(it, PermissionStatus.Denied) }
  }

  fun reset() {
    Permission.entries.forEach { permissionStates[it.getAndroidPermissionName()] = false }
    isRegistered = true
    requestResults.clear()
  }

  override fun handlePermissionRequest(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError> {
    // While unregistered, every request fails with NO_DEVICE and leaves the flags untouched.
    if (!isRegistered) {
      return DatResult.failure(PermissionError.NO_DEVICE)
    }

    // A Granted result also sets the stored flag to true, so a later isPermissionGranted check
    // sees it; a scripted Denied is returned as is but does not clear a flag that is already
    // granted.
    val result = requestResults[permission] ?: PermissionStatus.Granted
    if (result is PermissionStatus.Granted) {
      permissionStates[permission.getAndroidPermissionName()] = true
    }
    return DatResult.success(result)
  }
}
