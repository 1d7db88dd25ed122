package com.meta.wearable.dat.core.voiceinvocations

import android.content.Intent

import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatException
import com.meta.wearable.dat.core.voiceinvocations.internal.VoiceInvocationsStreamImpl
import com.meta.wearable.dat.core.voiceinvocations.internal.isValidCaller
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError

import kotlinx.coroutines.CoroutineDispatcher

/** Returns true when [intent] comes from a valid voice invocations caller. */
public fun isVoiceInvocationsIntent(intent: Intent): Boolean = isValidCaller(intent)

/**
 * Creates and starts a [VoiceInvocationsStream] for [deviceSelector]. A stream is a resource you
 * should [VoiceInvocationsStream.close] after use. If starting fails, the failure is logged and the
 * stream is still returned.
 */
public fun Wearables.startVoiceInvocationsStream(
    deviceSelector: DeviceSelector,
    dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
): VoiceInvocationsStream {
  val newStream =
      VoiceInvocationsStreamImpl(getContext(), this.deviceManager, deviceSelector, dispatcher)

  // Only a failure matters here; a successful start's value is discarded.
  val e = newStream.start().exceptionOrNull()
  if (e != null) {
    // A failure that is not a DatException throws IllegalStateException to the caller.
    val de = (e as? DatException) ?: error("Failed DatResult must contain a DatException")
    // Assumes start only reports VoiceInvocationError; any other error type throws
    // ClassCastException.
    val err = de.error as VoiceInvocationError
    BLog.w("DAT:VOICEINVOCATIONS", "VoiceInvocationsStream auto-start failed: ${err.description}")
  }

  // Returned even after a failed start, so callers should watch state and errors.
  return newStream
}
