/*
 * Receives either a language support snapshot or an integer error code from a support check.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

internal interface RecognitionSupportClientCallback {
  fun onSupportResult(recognitionSupport: RecognitionSupportSnapshot)

  fun onError(error: Int)
}
