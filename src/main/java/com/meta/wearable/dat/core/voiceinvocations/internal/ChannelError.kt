package com.meta.wearable.dat.core.voiceinvocations.internal

/** Errors that can occur during channel operations. */
internal sealed interface ChannelError {
  /**
   * Each variant carries only a message string and no underlying exception.
   */
  data class ConnectionError(val message: String) : ChannelError

  data class ParseError(val message: String) : ChannelError

  data class InitError(val message: String) : ChannelError
}
