/*
 * Lists stream-level failures as StreamingErrorID entries, each pairing a numeric code, an Error
 * category and a readable message, with the abstract class serving only as the enclosing scope.
 * Codes fall in bands: 11xx and 51xx end an active stream, 12xx and 52xx refuse to start one, and
 * 1301 is an SDK service error. The category, not the band, is what groups entries, so 1100 and
 * 5100 both report STREAM_STOP.
 */
package com.meta.wearable.dat.camera.internal.events

import com.meta.wearable.dat.camera.internal.events.Error.ErrorCategory

/**
 * Has no members and, unlike ErrorEvent, does not implement Event; its content is the nested enum.
 */
abstract class StreamingErrorEvent {
  /**
   * Entries are declared in ascending code order, but the codes skip values (5102 to 5104, 5108,
   * 5111, 5112), so code and ordinal cannot be converted by arithmetic. For example, 5105 sits at
   * ordinal 17, directly after 5101 at ordinal 16.
   */
  enum class StreamingErrorID(
      override val code: Int,
      override val category: ErrorCategory,
      override val msg: String
  ) : Error {
    // Stream Stop Errors
    STREAM_STOPPED_ERROR(1100, ErrorCategory.STREAM_STOP, "Stream stopped due to an error."),
    /**
     * Stop-side counterpart of STREAM_START_DEVICE_IN_USE (1205); the category tells whether a
     * running stream ended or a new one was refused.
     */
    STREAM_STOPPED_REASON_DEVICE_IN_USE(
        1101,
        ErrorCategory.STREAM_STOP,
        "The device is actively streaming to another app."
    ),
    /**
     * Low battery has several codes, 1102 and 5113 when stopping and 1201 and 5201 when starting,
     * so a handler matching on battery must list each one.
     */
    STREAM_STOPPED_REASON_BATTERY_LOW(
        1102,
        ErrorCategory.STREAM_STOP,
        "The battery level is too low to continue streaming."
    ),
    /**
     * Heat likewise appears as 1103 when stopping and as both 1202 and 5202 when starting.
     */
    STREAM_STOPPED_REASON_THERMAL_HOT(
        1103,
        ErrorCategory.STREAM_STOP,
        "The device is too hot to continue streaming."
    ),
    /**
     * Inactivity also has a second stop entry, 5105; the two are distinct constants, so an
     * equality check on one misses the other.
     */
    STREAM_STOPPED_REASON_INACTIVE(
        1104,
        ErrorCategory.STREAM_STOP,
        "Media Stream was connected but not actively streaming for too long."
    ),
    /**
     * Although the message describes the BTC connection closing, the category is STREAM_STOP, not
     * CONNECTIVITY_BTC, so handlers grouping by category see this as a stream stop.
     */
    STREAM_STOPPED_REASON_HINGE_CLOSED(
        1105,
        ErrorCategory.STREAM_STOP,
        "The hinges on the glasses were closed, which closes the BTC connection."
    ),
    STREAM_STOPPED_REASON_TAMPER_DETECTED(
        1106,
        ErrorCategory.STREAM_STOP,
        "The external camera indicator LED is blocked."
    ),
    /**
     * Sits next to 5114, whose message also blames poor connectivity; both are STREAM_STOP
     * entries.
     */
    STREAM_STOPPED_REASON_POOR_CONNECTION(
        1107,
        ErrorCategory.STREAM_STOP,
        "The BTC connection quality is too poor to sustain a Media Stream.",
    ),

    // Stream Start Errors
    STREAM_START_ERROR(
        1200,
        ErrorCategory.STREAM_START,
        "Stream was unable to start due to an error"
    ),
    STREAM_START_BATTERY_LOW(
        1201,
        ErrorCategory.STREAM_START,
        "The battery level is too low to start a stream."
    ),
    STREAM_START_THERMAL_HOT(
        1202,
        ErrorCategory.STREAM_START,
        "The device is too hot to start a stream."
    ),
    /**
     * Not wearing the device appears as 1203 and 5203 when starting and as 5107 when stopping.
     */
    STREAM_START_DEVICE_NOT_WORN(
        1203,
        ErrorCategory.STREAM_START,
        "The device must be worn to start a stream."
    ),
    /**
     * ErrorEvent's INVALID_FIRMWARE_VERSION (1403) describes a similar version failure but is
     * filed under CONNECTIVITY_BTC instead of STREAM_START.
     */
    STREAM_START_VERSION_INCOMPATIBILITY(
        1204,
        ErrorCategory.STREAM_START,
        "The device firmware version is incompatible with this DAT version."
    ),
    STREAM_START_DEVICE_IN_USE(
        1205,
        ErrorCategory.STREAM_START,
        "The device is already streaming"
    ),

    /**
     * Uses the SDK_SERVICE category and the 13xx band shared with ErrorEvent's
     * INVALID_STATE_FLOW_REQUEST (1300), though it is declared in this enum.
     */
    PHOTO_CAPTURE_NOT_ENABLED(
        1301,
        ErrorCategory.SDK_SERVICE,
        "A photo capture was requested, but photo capture was not enabled in the configuration."
    ),

    /**
     * According to its message, this is the catch-all for stop reasons that have no dedicated
     * entry.
     */
    STREAM_STOPPED_REASON_UNKNOWN(
        5100,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to an unknown or unhandled reason."
    ),
    STREAM_STOPPED_REASON_SYSTEM_PREEMPT(
        5101,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to higher priority action or service."
    ),
    STREAM_STOPPED_REASON_INACTIVITY(
        5105,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to inactivity such as the device camera not being activated for an extended period of time."
    ),
    STREAM_STOPPED_REASON_CAMERA_FAILURE(
        5106,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to a camera failure error."
    ),
    STREAM_STOPPED_REASON_DOFF(
        5107,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to device not being worn."
    ),
    STREAM_STOPPED_REASON_AUDIO_FAILURE(
        5109,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to an audio failure error."
    ),
    STREAM_STOPPED_REASON_MOBILE_STREAM_ERROR(
        5110,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to a streaming error that occurred on a client mobile device."
    ),
    STREAM_STOPPED_REASON_SYSTEM_SHUTDOWN_BATTERY(
        5113,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to low battery."
    ),
    STREAM_STOPPED_REASON_CRITICALLY_HIGH_LATENCY(
        5114,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to poor connectivity."
    ),
    /**
     * Both this and 5116 come from user presses of the capture button, a long press here and a
     * double press for 5116.
     */
    STREAM_STOPPED_REASON_USER_PAUSE(
        5115,
        ErrorCategory.STREAM_STOP,
        "Stream stopped due to user pausing streaming such as long pressing capture button."
    ),
    STREAM_STOPPED_REASON_USER_INITIATED(
        5116,
        ErrorCategory.STREAM_STOP,
        "User requested that the camera be turned off. For example, double pressing the capture button."
    ),

    STREAM_START_NOT_ENOUGH_BATTERY(
        5201,
        ErrorCategory.STREAM_START,
        "Failed to start Stream due to low battery."
    ),
    STREAM_START_THERMAL_THROTTLING(
        5202,
        ErrorCategory.STREAM_START,
        ""
    ),
    STREAM_START_DOFF(
        5203,
        ErrorCategory.STREAM_START,
        "Failed to start stream due to device not being worn."
    ),
    /**
     * Covers temperature and battery together, so it stays separate from the single-cause entries
     * 5201 and 5202.
     */
    STREAM_START_PEAK_POWER(
        5204,
        ErrorCategory.STREAM_START,
        "Failed to start stream due to combination of temperature and battery conditions."
    ),
    STREAM_START_PERMISSIONS_DENIED(
        5205,
        ErrorCategory.STREAM_START,
        "Failed to start stream due to missing permissions."
    ),
  }
}
