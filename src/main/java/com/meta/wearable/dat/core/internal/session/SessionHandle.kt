package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.session.DeviceSessionState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// Handle to a session, exposing its state and errors; stop() passes the handle to the stop callback.
class SessionHandle(
    val state: StateFlow<DeviceSessionState>,
    val errors: SharedFlow<SessionError>,
    private val stopCallback: (SessionHandle) -> Unit,
) {
  /**
   * The callback receives this handle, so it can tell which session to stop.
   */
  fun stop() = stopCallback(this)
}
