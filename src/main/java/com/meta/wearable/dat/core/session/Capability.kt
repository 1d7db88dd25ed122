package com.meta.wearable.dat.core.session

import com.facebook.debug.log.BLog
import java.io.Closeable
import kotlin.reflect.KClass

/**
 * Base class for all capabilities with programmatic lifecycle management.
 *
 * Subclasses implement lifecycle methods:
 * - [onClose] - cleanup logic (required)
 * - [onSessionReconnected] - lower-layer recovery (optional)
 */
public abstract class Capability internal constructor(internal val parentSession: DeviceSession) :
    Closeable {
  /**
   * Volatile so a termination on one thread is seen by isTerminated and stop or close on other
   * threads.
   */
  @Volatile private var terminated = false

  /**
   * Also the key passed to the parent session when removing this capability.
   */
  protected abstract val capabilityType: KClass<*>

  protected val isTerminated: Boolean
    get() = terminated

  /** Terminates the capability. */
  public open fun stop() {
    terminate()
  }

  override fun close() {
    terminate()
  }

  /**
   * Core termination logic that handles deregistration and cleanup.
   *
   * A failure in [onClose] is logged and does not prevent the capability from being removed from
   * its parent session.
   */
  internal fun terminate() {
    // Guard against double termination
    synchronized(this) {
      if (terminated) return

      // Set before onClose runs, so a stop or close called from inside onClose returns early.
      terminated = true
    }

    BLog.d(TAG, "Terminating capability: $capabilityType")

    // Call custom cleanup
    try {
      // Only Exception is caught; after one is logged, the capability is still removed from the
      // session.
      onClose()
    } catch (e: Exception) {
      BLog.e(TAG, "Error during capability cleanup: ${e.message}")
    }

    // Remove capability
    parentSession.removeCapability(capabilityType)
  }

  /** Called after the parent session has reconnected. */
  internal open fun onSessionReconnected() {
    // Default no-op
  }

  /** Cleans up subclass-specific resources. */
  protected abstract fun onClose()

  private companion object {
    const val TAG = "DAT:CORE:Capability"
  }
}
