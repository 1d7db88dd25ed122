package com.meta.wearable.dat.core.voiceinvocations

import com.meta.wearable.dat.core.voiceinvocations.types.SessionState
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import com.meta.wearable.dat.core.voiceinvocations.types.actions.VoiceInvocation

import java.io.Closeable

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One session with a wearable. state always holds a current value; errors and invocations are
 * shared streams. Call close when done.
 */
interface VoiceInvocationsStream : Closeable {
  /** Current state of this session. */
  val state: StateFlow<SessionState>

  /** Errors reported by this session. */
  val errors: SharedFlow<VoiceInvocationError>

  /** Incoming voice invocation actions from the wearable device. */
  val invocations: SharedFlow<VoiceInvocation>

  override fun close()
}
