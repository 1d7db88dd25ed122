/*
 * Points the mock glasses' motion service at a new motion feed, taken from the given URI.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object MotionFeedSetter : (MockGlasses, Uri) -> Unit {
  override fun invoke(glasses: MockGlasses, uri: Uri) = glasses.services.motion.setMotionFeed(uri)
}
