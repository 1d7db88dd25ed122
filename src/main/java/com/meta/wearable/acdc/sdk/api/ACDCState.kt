/*
 * Lists whether ACDC is stopped, unregistered or running, or which failure it hit.
 */
package com.meta.wearable.acdc.sdk.api

/** The state of ACDC. */
enum class ACDCState {
  STOPPED,
  UNREGISTERED,
  RUNNING,
  BLUETOOTH_PERMISSION_NOT_GRANTED,
  CORRUPT_MANIFEST,
  FAILED_TO_STORE_MANIFEST,
  INCOMPATIBLE_SDK_LEVEL,
}
