package com.meta.wearable.acdc.common

/**
 * Why a registration or unregistration with the companion app failed. The companion app reports
 * its failures by [code]; the binding failures are found on this side.
 */
enum class ACDCRegistrationError(val code: Int) {
  UNKNOWN_ERROR(0),
  FAILED_TO_BIND_TO_MWA_ACDC_SERVICE(1),
  SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE(2),
  DEAD_OBJECT_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE(3),
  GENERIC_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE(4),
  MANIFEST_PFD_INVALID(5),
  MANIFEST_VERIFICATION_FAILED(6);

  companion object {
    /** A code this side does not know becomes [UNKNOWN_ERROR]. */
    @JvmStatic
    fun fromErrorCode(code: Int): ACDCRegistrationError =
        entries.firstOrNull { it.code == code } ?: UNKNOWN_ERROR
  }
}
