/*
 * Sets the image the mock glasses' camera service returns as captured, taken from the given URI.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object CapturedImageSetter : (MockGlasses, Uri) -> Unit {
  override fun invoke(glasses: MockGlasses, uri: Uri) = glasses.services.camera.setCapturedImage(uri)
}
