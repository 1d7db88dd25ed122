package com.meta.wearable.dat.core.types

/**
 * Whether a permission is granted on the wearable device.
 */
public sealed class PermissionStatus {
  public object Granted : PermissionStatus()

  public object Denied : PermissionStatus()
}
