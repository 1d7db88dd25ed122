package com.meta.wearable.acdc.sdk.api

/** The class of reason code for the linked device connection state. */
enum class ACDCReasonType {
  /**
   * Carried in ACDCReason.type and ignored by ACDCReason equality.
   */
  NORMAL,
  REGRETTABLE_ERROR,
  UNSURE,
}
