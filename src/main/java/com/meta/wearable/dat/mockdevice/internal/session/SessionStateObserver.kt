package com.meta.wearable.dat.mockdevice.internal.session

import kotlinx.coroutines.flow.StateFlow

/** Read-only view of the session state. */
internal interface SessionStateObserver {
  /**
   * A StateFlow always holds a value, so readers see the current state at once.
   */
  val sessionState: StateFlow<SessionState>
}
