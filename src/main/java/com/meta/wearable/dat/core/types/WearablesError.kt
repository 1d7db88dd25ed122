package com.meta.wearable.dat.core.types

import com.meta.wearable.dat.core.R

/**
 * Reasons why initializing the DAT app failed.
 *
 * ## Initialization
 * - [NOT_INITIALIZED]: Not initialized. Check if the DAT app has been initialized.
 * - [ALREADY_INITIALIZED]: Already initialized. Check if multiple instances of the SDK have been initialized.
 */
enum class WearablesError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /**
   * Each entry delegates DatError to its own DatErrorImpl built from this string resource.
   */
  NOT_INITIALIZED(R.string.dat_error_wearables_not_initialized),
  ALREADY_INITIALIZED(R.string.dat_error_wearables_already_initialized),
}
