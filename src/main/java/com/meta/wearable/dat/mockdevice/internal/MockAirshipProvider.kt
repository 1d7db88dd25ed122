package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.dat.core.internal.airship.AirshipProviderRegistry
import com.meta.wearable.dat.mockdevice.internal.camera.capture.FakeAirshipReceiverProvider

/**
 * Attaches the mock Airship receiver provider to [AirshipProviderRegistry]. A [LinkageError] is
 * ignored.
 */
internal fun attachMockAirshipProvider() {
  // A LinkageError, such as a missing or incompatible registry class at runtime, is swallowed so
  // that mock setup goes on without the Airship provider.
  try {
    AirshipProviderRegistry.attachFake(FakeAirshipReceiverProvider())
  } catch (_: LinkageError) {
    // Registry could not be linked; nothing to attach.
  }
}

/** Detaches the mock Airship receiver provider. A [LinkageError] is ignored. */
internal fun detachMockAirshipProvider() {
  // Teardown follows attach, so it also tolerates the same LinkageError.
  try {
    AirshipProviderRegistry.detachFake()
  } catch (_: LinkageError) {
    // Registry could not be linked; nothing to detach.
  }
}
