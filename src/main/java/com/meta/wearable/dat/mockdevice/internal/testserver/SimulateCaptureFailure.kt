/*
 * Makes the mock glasses' camera-capture service simulate a failed capture, taking only the
 * glasses.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object SimulateCaptureFailure : (MockGlasses) -> Unit {
  override fun invoke(glasses: MockGlasses) =
      glasses.services.cameraCapture.simulateCaptureFailure()
}
