/*
 * Declares a single-method callback that answers a permission request with either a
 * PermissionStatus or a PermissionError, usable as a Kotlin lambda.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus

public fun interface PermissionRequestHandler {
  public fun handlePermissionRequest(
      permission: Permission
  ): DatResult<PermissionStatus, PermissionError>
}
