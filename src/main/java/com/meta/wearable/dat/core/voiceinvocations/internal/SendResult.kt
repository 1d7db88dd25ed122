package com.meta.wearable.dat.core.voiceinvocations.internal

/** Result of sending data over the channel. */
internal sealed interface SendResult {
  data object Success : SendResult

  /**
   * cause is null when the failure has no underlying exception to attach.
   */
  data class Error(val message: String, val cause: Throwable? = null) : SendResult
}
