package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.content.Context
import android.net.Uri

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.airship.AirshipProviderRegistry

import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * [CaptureFileDelivery] that routes mock photo bytes through the registered Airship override to
 * the per-scope [FakeAirshipReceiver].
 *
 * It reads the configured photo bytes, stages them into the app cache as a single file, then has
 * the [AirshipDeliverySimulator] drive the delivery for the device's scope.
 *
 * If no [AirshipDeliverySimulator] is attached, delivery is dropped with a warning.
 */
public class AirshipCaptureFileDelivery(private val context: Context) : CaptureFileDelivery {

  override fun deliverPhoto(deviceUuid: UUID, namespace: String, captureUuid: UUID, photoUri: Uri) {
    // Delivery needs the registered override to also implement AirshipDeliverySimulator. If there
    // is no override, or it is of another kind, the photo is dropped.
    val simulator = AirshipProviderRegistry.getOverride() as? AirshipDeliverySimulator
    if (simulator == null) {
      BLog.w(
          TAG,
          "No fake Airship provider attached; dropping mock photo bytes " +
              "for capture $captureUuid (scope=$deviceUuid)",
      )
      return
    }

    val bytes = readPhotoBytes(photoUri)
    if (bytes == null) {
      BLog.e(TAG, "Could not read photo bytes for $photoUri")
      return
    }

    // Uses Locale.ROOT so the name does not change with the device locale. The same capture UUID
    // rewrites the same cache file.
    val fileName = "mock_capture_${captureUuid.toString().lowercase(Locale.ROOT)}.jpg"
    val file = File(context.cacheDir, fileName)
    try {
      file.writeBytes(bytes)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to stage mock photo file", e)
      return
    }

    // Runs only after the file is fully written. fileSize is the byte count just staged.
    simulator.simulateFileDelivery(
        scopeUuid = deviceUuid,
        fileUuid = captureUuid,
        namespace = namespace,
        fileName = fileName,
        fileSize = bytes.size.toLong(),
        filePath = file.absolutePath,
    )
  }

  private fun readPhotoBytes(photoUri: Uri): ByteArray? =
      try {
        // A null stream from openInputStream gives null, as a thrown exception does. The caller
        // then logs and stops.
        context.contentResolver.openInputStream(photoUri)?.use { input -> input.readBytes() }
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to read configured photo at $photoUri", e)
        null
      }

  private companion object {
    private const val TAG = "AirshipCaptureFileDelivery"
  }
}
