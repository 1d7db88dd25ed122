package com.meta.wearable.dat.mockdevice.internal.speech

/**
 * Abstraction over a speech recognition backend. The engine streams partials and a final
 * transcription via [AsrCallback].
 */
internal interface AsrEngine {
  /** Returns whether this engine is available on the current device. */
  fun isAvailable(): Boolean

  /** Starts listening and reports results to [callback]. */
  fun start(locale: String, callback: AsrCallback)

  /** Releases resources held by the engine. */
  fun destroy()
}
