/*
 * Suspends while it collects the session's state flow, sending each state to SessionStateCollector
 * until the flow ends or is cancelled.
 */
package com.fenlavio.capture.camera

import com.meta.wearable.dat.core.session.DeviceSession

internal class SessionStateObserver(
    private val session: DeviceSession,
    private val viewModel: CameraViewModel,
) {
  suspend fun run() {
    session.state.collect(SessionStateCollector(viewModel))
  }
}
