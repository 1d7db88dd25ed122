package com.meta.wearable.dat.core.types

import com.meta.wearable.dat.core.R

/**
 * Reasons why a registration or unregistration request failed.
 *
 * ## Application
 *
 * - [META_AI_NOT_INSTALLED]: Meta AI not installed
 * - [FAILED_TO_REGISTER]: Failed to register
 * - [FAILED_TO_UNREGISTER]: Failed to unregister
 * - [ALREADY_REGISTERED]: Already registered
 * - [ALREADY_UNREGISTERED]: Already unregistered
 *
 * ## Other
 *
 * - [UNKNOWN]: Unknown error
 */
enum class RegistrationError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /**
   * Registration request failed because registration has already been performed for this app.
   */
  ALREADY_REGISTERED(R.string.dat_error_registration_already_registered),
  /**
   * Unregistration request failed because the app has not been registered.
   */
  ALREADY_UNREGISTERED(R.string.dat_error_unregistration_already_unregistered),
  /**
   * Registration request failed for a generic reason.
   */
  FAILED_TO_REGISTER(R.string.dat_error_registration_failed_to_register),
  /**
   * Unregistration request failed for a generic reason.
   */
  FAILED_TO_UNREGISTER(R.string.dat_error_registration_failed_to_unregister),
  /**
   * Registration request failed because the Meta AI app is not installed.
   */
  META_AI_NOT_INSTALLED(R.string.dat_error_registration_meta_ai_not_installed),
  /**
   * Registration request failed for an unknown reason.
   */
  UNKNOWN(R.string.dat_error_registration_unknown),
}
