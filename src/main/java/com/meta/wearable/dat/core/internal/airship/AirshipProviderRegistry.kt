package com.meta.wearable.dat.core.internal.airship

/**
 * Holds an optional override Airship provider, such as a fake attached for testing error flows and
 * edge cases.
 */
internal object AirshipProviderRegistry {
  // @Volatile ensures visibility of writes to other threads
  @Volatile private var overrideProvider: Any? = null

  /**
   * Replaces any provider attached earlier; the last call wins.
   */
  internal fun attachFake(provider: Any) {
    overrideProvider = provider
  }

  /**
   * After this, getOverride returns null until attachFake is called again.
   */
  internal fun detachFake() {
    overrideProvider = null
  }

  /**
   * Returns the registered override Airship provider, or null if not set. This method is
   * thread-safe and can be called from any thread.
   */
  internal fun getOverride(): Any? = overrideProvider
}
