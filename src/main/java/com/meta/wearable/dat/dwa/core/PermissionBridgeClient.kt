package com.meta.wearable.dat.dwa.core

internal interface PermissionBridgeClient {
  /**
   * Checks whether [permission] is granted to [appPackage].
   *
   * @param appPackage The Android package name running on the connected phone.
   * @param permission The Android permission string (e.g., "android.permission.CAMERA").
   * @return [PermissionCheckOutcome.Granted] or [PermissionCheckOutcome.Denied] when Smart Glasses
   * responds; [PermissionCheckOutcome.Error] otherwise.
   */
  fun checkPermission(appPackage: String, permission: String): PermissionCheckOutcome
}
