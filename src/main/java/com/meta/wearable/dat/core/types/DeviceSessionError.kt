package com.meta.wearable.dat.core.types

import com.meta.wearable.dat.core.R

/**
 * Reasons why a device session failed.
 *
 * ## Connection
 *
 * - [DEVICE_DISCONNECTED]: Device disconnected
 * - [SESSION_ENDED_BY_DEVICE]: Session ended by device
 *
 * ## Lifecycle
 *
 * - [SESSION_ALREADY_EXISTS]: Session already exists
 * - [SESSION_ALREADY_STOPPED]: Session already stopped
 * - [SESSION_IDLE]: Session is idle
 * - [NO_ELIGIBLE_DEVICE]: No eligible device found
 * - [DWA_UNAVAILABLE]: DWA is unavailable on the device
 * - [DWA_OUT_OF_STU_RANGE]: Device is out of STU range for DWA
 *
 * ## Capability
 *
 * - [CAPABILITY_DENIED]: Capability denied
 * - [CAPABILITY_ALREADY_ADDED]: Capability already added
 * - [CAPABILITY_NOT_FOUND]: Capability not found
 * - [DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED]: DAT app on the glasses update required
 * - [INSUFFICIENT_SDK_VERSION]: SDK version is insufficient for the device
 *
 * ## Power
 *
 * - [PEAK_POWER_SHUTDOWN]: Session ended due to peak power safety shutdown.
 * - [BATTERY_CRITICAL]: Session ended due to low battery.
 *
 * ## Thermal
 *
 * - [THERMAL_CRITICAL]: session ended due to critical thermal state.
 * - [THERMAL_EMERGENCY]: session ended due to emergency thermal state.
 *
 * ## Other
 *
 * - [UNEXPECTED_ERROR]: Unexpected error
 */
enum class DeviceSessionError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {
  /**
   * Capability denied.
   */
  CAPABILITY_DENIED(R.string.dat_error_session_capability_denied),
  /**
   * No eligible device found.
   */
  NO_ELIGIBLE_DEVICE(R.string.dat_error_session_no_eligible_device),
  /**
   * Session already stopped.
   */
  SESSION_ALREADY_STOPPED(R.string.dat_error_session_already_stopped),
  /**
   * Session is idle.
   */
  SESSION_IDLE(R.string.dat_error_session_idle),
  /**
   * Capability already added.
   */
  CAPABILITY_ALREADY_ADDED(R.string.dat_error_session_capability_already_active),
  /**
   * Capability not found.
   */
  CAPABILITY_NOT_FOUND(R.string.dat_error_session_capability_not_found),
  /**
   * Device disconnected.
   */
  DEVICE_DISCONNECTED(R.string.dat_error_session_device_disconnected),
  /**
   * Session ended by device.
   */
  SESSION_ENDED_BY_DEVICE(R.string.dat_error_session_ended_by_device),
  /**
   * Session already exists.
   */
  SESSION_ALREADY_EXISTS(R.string.dat_error_session_already_exists),
  /**
   * Session ended due to critical thermal state.
   */
  THERMAL_CRITICAL(R.string.dat_error_session_thermal_critical),
  /**
   * Session ended due to emergency thermal state.
   */
  THERMAL_EMERGENCY(R.string.dat_error_session_thermal_emergency),
  /**
   * Session ended due to peak power safety shutdown.
   */
  PEAK_POWER_SHUTDOWN(R.string.dat_error_session_peak_power_shutdown),
  /**
   * Session ended due to low battery.
   */
  BATTERY_CRITICAL(R.string.dat_error_session_battery_critical),
  /**
   * DAT App on the glasses must be updated.
   */
  DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED(
      R.string.dat_error_session_dat_app_on_the_glasses_update_required),
  /**
   * DWA is unavailable on the device.
   */
  DWA_UNAVAILABLE(R.string.dat_error_session_dwa_unavailable),
  /**
   * The device's SDK version is insufficient for the feature that is being requested.
   */
  INSUFFICIENT_SDK_VERSION(R.string.dat_error_session_insufficient_sdk_version),
  /**
   * The device is out of STU range for DWA.
   */
  DWA_OUT_OF_STU_RANGE(R.string.dat_error_session_dwa_out_of_stu_range),
  /**
   * Unexpected error.
   */
  UNEXPECTED_ERROR(R.string.dat_error_session_unexpected_error),
}
