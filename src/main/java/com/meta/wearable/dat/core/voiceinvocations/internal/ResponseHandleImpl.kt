package com.meta.wearable.dat.core.voiceinvocations.internal

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import com.meta.wearable.dat.core.voiceinvocations.types.actions.ResponseHandle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Internal implementation of ResponseHandle that wraps a callback to send the response.
 *
 * @param requestId The request ID for correlation with the original invocation
 * @param sendResponseCallback Callback to send the response back to the device
 */
internal class ResponseHandleImpl(
    private val requestId: String,
    private val actionType: String,
    private val deviceIdentifier: DeviceIdentifier,
    private val sendResponseCallback: (requestId: String, success: Boolean, message: String) -> Unit,
) : ResponseHandle {

  /**
   * Set by the first send attempt; every later sendSuccess or sendFailure call returns false
   * without invoking the callback.
   */
  private val responseSent = AtomicBoolean(false)

  override suspend fun sendSuccess(actionOutput: String) = sendResponseInternal(true, actionOutput)

  override suspend fun sendFailure(actionOutput: String) = sendResponseInternal(false, actionOutput)

  /**
   * Sends a response to the device.
   *
   * @param isSuccess Whether the action succeeded or failed
   * @param actionOutput The result/output to return to the assistant
   * @return `true` if the response was sent successfully.
   */
  private fun sendResponseInternal(isSuccess: Boolean, actionOutput: String): Boolean {
    // Only send response once
    if (!responseSent.compareAndSet(false, true)) {
      return false
    }

    return try {
      // The flag is already set here, so a callback that throws still uses up the single allowed
      // response, and later attempts return false.
      sendResponseCallback(requestId, isSuccess, actionOutput)
      if (isSuccess) {
        logVoiceInvocationResponseSuccess(
            deviceIdentifier = deviceIdentifier,
            actionType = actionType,
            interactionId = requestId,
        )
      } else {
        // A failure response is recorded as an ACTION_FAILED error event, not as a separate
        // failure event type.
        logVoiceInvocationError(
            deviceIdentifier = deviceIdentifier,
            datError = DatErrorAnalytics.fromDatError(VoiceInvocationError.ACTION_FAILED),
            actionType = actionType,
            interactionId = requestId,
        )
      }
      // Analytics are logged only after the callback returns normally, so a response whose
      // callback threw is never recorded as success or failure.
      true
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to send response for request $e")
      false
    }
  }

  companion object {
    private const val TAG = "ResponseHandleImpl"
  }
}
