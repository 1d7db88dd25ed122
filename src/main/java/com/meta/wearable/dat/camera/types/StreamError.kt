/*
 * Translates error signals from three sources into one small public set of StreamError values:
 * camera error events, stream error codes and DWA error codes. Each constant carries a string
 * resource id, and the DatError interface is met by delegating to a DatErrorImpl built from that
 * id. The three companion mappers are independent and keep no state. fromCameraError tries its
 * checks in a fixed order and falls back to STREAM_ERROR, while the two code-based mappers fall
 * back to CRITICAL_STREAM_ERROR.
 */
package com.meta.wearable.dat.camera.types

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.R
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.ErrorEvent
import com.meta.wearable.dat.camera.internal.events.StreamingErrorEvent
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorCode

/**
 * The constructor parameter feeds both the private property and the delegate, so each constant's
 * DatError behaviour is tied to its own resource id.
 */
enum class StreamError(private val resourceId: Int) : DatError by DatErrorImpl(resourceId = resourceId) {
  STREAM_ERROR(resourceId = R.string.dat_error_stream_error),
  CRITICAL_STREAM_ERROR(resourceId = R.string.dat_error_stream_critical_error),
  HINGE_CLOSED(resourceId = R.string.dat_error_stream_hinge_closed),
  PERMISSIONS_DENIED(resourceId = R.string.dat_error_stream_permissions_denied),
  THERMAL_HOT(resourceId = R.string.dat_error_stream_thermal_hot),
  BATTERY_LOW(resourceId = R.string.dat_error_stream_battery_low),
  PEAK_POWER_LIMIT(resourceId = R.string.dat_error_stream_peak_power_limit),
  TIMEOUT(resourceId = R.string.dat_error_stream_timeout);

  companion object {
    private const val TAG = "DAT:StreamError"

    /**
     * Returns the first match of four ordered checks: microphone-permission category, then
     * streaming error id, then general error id, then stream-start category. Anything left is
     * logged at error level and becomes STREAM_ERROR.
     */
    internal fun fromCameraError(errorId: Error): StreamError {
      BLog.d(TAG, "Mapping error: $errorId")

      // Checked first, so a microphone permission failure reports PERMISSIONS_DENIED whatever its
      // specific id would otherwise map to.
      if (errorId.category == Error.ErrorCategory.MICROPHONE_PERMISSION_DENIED) {
        return PERMISSIONS_DENIED
      }

      if (errorId is StreamingErrorEvent.StreamingErrorID) {
        when (errorId) {
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_HINGE_CLOSED -> return HINGE_CLOSED
          StreamingErrorEvent.StreamingErrorID.STREAM_START_PERMISSIONS_DENIED -> return PERMISSIONS_DENIED
          // User pause and user-initiated stops map to the milder STREAM_ERROR rather than to
          // CRITICAL_STREAM_ERROR like most other stop reasons.
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_USER_PAUSE,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_USER_INITIATED -> return STREAM_ERROR
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_THERMAL_HOT,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_THERMAL_HOT,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_THERMAL_THROTTLING -> return THERMAL_HOT
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_BATTERY_LOW,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_BATTERY_LOW,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_NOT_ENOUGH_BATTERY,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_SYSTEM_SHUTDOWN_BATTERY -> return BATTERY_LOW
          StreamingErrorEvent.StreamingErrorID.STREAM_START_PEAK_POWER -> return PEAK_POWER_LIMIT
          // Device-in-use, doff, connection, camera, audio, latency and version problems all end
          // the lookup here as CRITICAL_STREAM_ERROR.
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_ERROR,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_DEVICE_IN_USE,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_INACTIVE,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_TAMPER_DETECTED,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_POOR_CONNECTION,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_ERROR,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_DEVICE_NOT_WORN,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_VERSION_INCOMPATIBILITY,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_DEVICE_IN_USE,
          StreamingErrorEvent.StreamingErrorID.PHOTO_CAPTURE_NOT_ENABLED,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_UNKNOWN,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_SYSTEM_PREEMPT,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_INACTIVITY,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_CAMERA_FAILURE,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_DOFF,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_AUDIO_FAILURE,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_MOBILE_STREAM_ERROR,
          StreamingErrorEvent.StreamingErrorID.STREAM_STOPPED_REASON_CRITICALLY_HIGH_LATENCY,
          StreamingErrorEvent.StreamingErrorID.STREAM_START_DOFF -> return CRITICAL_STREAM_ERROR
        }
      }

      if (errorId is ErrorEvent.ErrorID) {
        when (errorId) {
          ErrorEvent.ErrorID.INVALID_APP_VERSION,
          ErrorEvent.ErrorID.INVALID_STATE_FLOW_REQUEST,
          ErrorEvent.ErrorID.BLUETOOTH_PERMISSION_ERROR,
          ErrorEvent.ErrorID.BLUETOOTH_CONNECTION_ERROR,
          ErrorEvent.ErrorID.INVALID_FIRMWARE_VERSION -> return STREAM_ERROR
        }
      }

      // Marks as critical any stream-start error that the earlier branches did not already return
      // for.
      if (errorId.category == Error.ErrorCategory.STREAM_START) {
        return CRITICAL_STREAM_ERROR
      }

      // Reaching this point means no rule matched, so the error is logged and reported as the
      // generic STREAM_ERROR.
      BLog.e(TAG, "Unknown error type: $errorId")
      return STREAM_ERROR
    }

    /**
     * The code value is never inspected, so every StreamErrorCode maps to CRITICAL_STREAM_ERROR.
     */
    internal fun fromStreamErrorCode(errorCode: StreamErrorCode): StreamError {
      return CRITICAL_STREAM_ERROR
    }

    /**
     * Only four codes get a specific value. Any other code, and a null code, takes the else
     * branch, so fromDwaErrorCode(null) returns CRITICAL_STREAM_ERROR.
     */
    internal fun fromDwaErrorCode(errorCode: ErrorCode?): StreamError {
      return when (errorCode) {
        ErrorCode.ERROR_CODE_PERMISSION_DENIED -> PERMISSIONS_DENIED
        ErrorCode.ERROR_CODE_THERMAL_TOO_HOT -> THERMAL_HOT
        ErrorCode.ERROR_CODE_BATTERY_TOO_LOW -> BATTERY_LOW
        ErrorCode.ERROR_CODE_PEAK_POWER_BLOCKED -> PEAK_POWER_LIMIT
        else -> CRITICAL_STREAM_ERROR
      }
    }
  }
}
