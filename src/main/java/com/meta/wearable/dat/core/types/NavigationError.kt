package com.meta.wearable.dat.core.types

import com.meta.wearable.dat.core.R

/**
 * Reasons why delegating a navigation request to an external app failed.
 *
 * ## Connection
 * - [NOT_REGISTERED]: Not registered
 * 
 * ## Application
 * - [META_AI_NOT_INSTALLED]: Meta AI not installed
 */
enum class NavigationError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /**
   * Navigation request failed because the Meta AI app is not installed.
   */
  META_AI_NOT_INSTALLED(R.string.dat_error_navigation_meta_ai_not_installed),
  /**
   * Navigation request failed because the app is not registered.
   */
  NOT_REGISTERED(R.string.dat_error_navigation_not_registered),
}
