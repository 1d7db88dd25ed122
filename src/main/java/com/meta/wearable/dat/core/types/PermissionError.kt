package com.meta.wearable.dat.core.types

import com.meta.wearable.dat.core.R

/**
 * Reasons why requesting a permission failed.
 *
 * ## Connection
 * - [NO_DEVICE]: No device
 * - [NO_DEVICE_WITH_CONNECTION]: No device is connected
 * - [CONNECTION_ERROR]: Connection error
 *
 * ## Lifecycle
 * - [REQUEST_IN_PROGRESS]: Request already in progress
 * - [REQUEST_TIMEOUT]: Request timed out
 * - [INTERNAL_ERROR]: Internal error
 *
 * ## Application
 * - [META_AI_NOT_INSTALLED]: Meta AI not installed
 */
enum class PermissionError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /**
   * Permission request failed because there is no discovered device.
   */
  NO_DEVICE(R.string.dat_error_permission_no_device),
  /**
   * Permission request failed because there is no connected device.
   */
  NO_DEVICE_WITH_CONNECTION(R.string.dat_error_permission_no_device_with_connection),
  /**
   * Permission request failed because the Meta AI app is not installed.
   */
  META_AI_NOT_INSTALLED(R.string.dat_error_permission_meta_ai_not_installed),
  /**
   * Permission request failed because of a connection error.
   */
  CONNECTION_ERROR(R.string.dat_error_permission_connection_error),
  /**
   * Permission request failed because the request is already in progress.
   */
  REQUEST_IN_PROGRESS(R.string.dat_error_permission_request_in_progress),
  /**
   * Permission request failed because it timed out.
   */
  REQUEST_TIMEOUT(R.string.dat_error_permission_request_timeout),
  /**
   * Permission request failed because of an internal error.
   */
  INTERNAL_ERROR(R.string.dat_error_permission_internal_error),
}
