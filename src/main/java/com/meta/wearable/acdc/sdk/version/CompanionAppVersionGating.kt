package com.meta.wearable.acdc.sdk.version

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells which companion app is installed and its version. Linking needs the companion app, which
 * holds the manifest and grants the leases.
 */
internal class CompanionAppVersionGating(private val context: Context) {

  /** The version name of the first installed companion app, or null when none is installed. */
  fun getCompanionAppVersion(): String? =
      COMPANION_PACKAGES.firstNotNullOfOrNull { packageName ->
        try {
          context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
          null
        }
      }

  companion object {
    private val COMPANION_PACKAGES = listOf("com.facebook.stella", "com.facebook.stella_debug")
  }
}
