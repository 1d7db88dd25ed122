/*
 * Holds the SDK's build version as compile-time constants visible only inside this module.
 */
package com.meta.wearable.dat.core

internal object BuildInfo {
  /**
   * Sent as the sdkVersion query parameter in the companion-app deep links that Wearables builds.
   */
  const val VERSION: String = "1.0.1.1.0"
  const val ALPHA_VERSION: Int = 0
  const val BETA_VERSION: Int = 1
  const val EXPERIMENTATION_VERSION: Int = 1
  const val HOTFIX_VERSION: Int = 0
  const val RELEASE_VERSION: Int = 1
}
