/*
 * Holds the mock capture settings: the photo to deliver and a one-shot failure flag. Both are
 * written through MockCameraCaptureKit and read through CaptureConfigurationProvider, and atomics
 * let writers and readers run on different threads.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.net.Uri

import com.meta.wearable.dat.mockdevice.api.camera.MockCameraCaptureKit

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

public class MockCameraCaptureKitImpl : MockCameraCaptureKit, CaptureConfigurationProvider {

  private val photoUri = AtomicReference<Uri?>(null)
  private val failNextCapture = AtomicBoolean(false)

  /**
   * Replaces any earlier photo. Nothing in this class resets it back to null.
   */
  override fun setCapturedPhoto(fileUri: Uri) {
    photoUri.set(fileUri)
  }

  override fun simulateCaptureFailure() {
    failNextCapture.set(true)
  }

  override val capturedPhotoUri: Uri?
    get() = photoUri.get()

  /**
   * getAndSet clears the flag in the same step that reads it, so a second simulateCaptureFailure
   * before a consume still yields only one true.
   */
  override fun consumeFailureFlag(): Boolean = failNextCapture.getAndSet(false)
}
