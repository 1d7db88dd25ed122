/*
 * Suspends while it collects the session's error flow, sending each error to SessionErrorCollector
 * until the flow ends or is cancelled.
 */
package com.fenlavio.capture.camera

import com.meta.wearable.dat.core.session.DeviceSession

internal class SessionErrorObserver(
    private val session: DeviceSession,
    private val viewModel: CameraViewModel,
) {
  suspend fun run() {
    session.errors.collect(SessionErrorCollector(viewModel))
  }
}
