/*
 * Performs a single tap on the mock glasses' captouch service, taking only the glasses.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object TapCaptouch : (MockGlasses) -> Unit {
  override fun invoke(glasses: MockGlasses) {
    glasses.services.captouch.tap()
  }
}
