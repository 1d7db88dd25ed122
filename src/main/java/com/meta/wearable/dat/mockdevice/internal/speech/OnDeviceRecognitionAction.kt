/*
 * Possible next steps for on-device recognition: listen, fetch a model, or report the language
 * unavailable.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

internal enum class OnDeviceRecognitionAction {
  START_LISTENING,
  DOWNLOAD_MODEL,
  REPORT_LANGUAGE_UNAVAILABLE,
}
