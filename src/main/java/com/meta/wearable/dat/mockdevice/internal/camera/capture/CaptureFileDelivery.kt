package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.net.Uri

import java.util.UUID

/**
 * Internal seam that delivers the mock device's configured photo bytes as an incoming Airship
 * file transfer.
 */
public interface CaptureFileDelivery {
  /**
   * @param deviceUuid the capture's scope (the mock device's UUID).
   * @param namespace the capture namespace.
   * @param captureUuid the mock-assigned capture UUID, used as the Airship file UUID.
   * @param photoUri the user-configured photo to deliver.
   */
  public fun deliverPhoto(
      deviceUuid: UUID,
      namespace: String,
      captureUuid: UUID,
      photoUri: Uri,
  )
}
