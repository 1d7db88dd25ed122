package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.net.Uri

/** Read-only view of the mock capture configuration. */
public interface CaptureConfigurationProvider {
  /** The configured photo to deliver on capture, or null if none set. */
  public val capturedPhotoUri: Uri?

  /** Consume the fail-next flag; returns true if the next capture should fail. */
  public fun consumeFailureFlag(): Boolean
}
