package com.meta.wearable.acdc.common

/**
 * Why the companion app could not grant or dispose a link lease. It reports its failures by
 * [code].
 */
enum class ACDCLinkError(val code: Int) {
  UNKNOWN_ERROR(0),
  FAILED_TO_BIND_TO_MWA_ACDC_SERVICE(1);

  companion object {
    /** A code this side does not know becomes [UNKNOWN_ERROR]. */
    @JvmStatic
    fun fromErrorCode(code: Int): ACDCLinkError =
        entries.firstOrNull { it.code == code } ?: UNKNOWN_ERROR
  }
}
