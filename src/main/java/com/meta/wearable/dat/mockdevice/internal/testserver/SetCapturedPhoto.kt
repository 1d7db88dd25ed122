/*
 * Sets the photo the mock glasses' camera-capture service hands back on capture, taken from the
 * given URI.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object SetCapturedPhoto : (MockGlasses, Uri) -> Unit {
  override fun invoke(glasses: MockGlasses, uri: Uri) =
      glasses.services.cameraCapture.setCapturedPhoto(uri)
}
