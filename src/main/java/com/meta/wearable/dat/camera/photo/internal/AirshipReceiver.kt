package com.meta.wearable.dat.camera.photo.internal

import android.util.Log
import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.meta.wearable.dat.camera.photo.types.PhotoTransferProgress
import java.io.File

/**
 * Receives photo data via Airship file transfer.
 *
 * Airship is a file transfer mechanism used to send large files (like photos) from the glasses
 * to the app. This class:
 *
 * - Implements AirshipDelegate which is called by the Airship service
 * - Reads the transferred file from disk
 * - Converts it to a byte array and passes it to the callback
 * - Reports download progress to the optional progress callback
 * - Cleans up temporary files after reading
 */
internal class AirshipReceiver : AirshipDelegate {
  private companion object {
    private const val TAG = "DAT:CAPTURE:AirshipReceiver"
  }

  /**
   * These are written by stop() and read from delegate calls that may run on another thread. Each
   * use reads the field once, so a concurrent stop gives either the old callback or none.
   */
  @Volatile var imageCallback: ((String, ByteArray) -> Unit)? = null
  @Volatile var progressCallback: ((PhotoTransferProgress) -> Unit)? = null
  @Volatile var cleanupAction: (() -> Unit)? = null

  fun stop() {
    Log.i(TAG, "Stopping AirshipReceiver")
    imageCallback = null
    progressCallback = null
    // Cleanup runs after both callbacks are cleared, so no result is delivered during teardown. It
    // is then nulled so a repeated stop() does not run it twice.
    cleanupAction?.invoke()
    cleanupAction = null
  }

  /**
   * Called by Airship to decide whether to accept a file transfer. All transfers are accepted.
   */
  override fun shouldAccept(fileInfo: AirshipFileInfo): Boolean {
    Log.d(TAG, "shouldAccept: ${fileInfo.baseName}, size=${fileInfo.size}")
    return true
  }

  /** Called when the file transfer starts. Only logs the event. */
  override fun onStarted(fileInfo: AirshipFileInfo) {
    Log.d(TAG, "onStarted: ${fileInfo.baseName}")
  }

  /**
   * Called periodically as bytes are received. Reports progress to the callback.
   *
   * @param fileInfo The file being transferred
   * @param received Number of bytes received so far
   */
  override fun onProgress(fileInfo: AirshipFileInfo, received: Long) {
    // fileInfo.size is the total, so 512000 received of 2048000 means a quarter is done.
    progressCallback?.invoke(PhotoTransferProgress(received, fileInfo.size))
  }

  /**
   * Called when the transfer completes successfully. Logs completion but no action needed here -
   * actual file reading happens in `acceptCompletedTransfer`.
   */
  override fun onComplete(fileInfo: AirshipFileInfo) {
    Log.d(TAG, "onComplete: ${fileInfo.baseName}")
  }

  /**
   * Called when the transfer stops due to error.
   *
   * @param fileInfo The file that was being transferred
   * @param error The error that caused the transfer to stop
   */
  override fun onStop(fileInfo: AirshipFileInfo, error: AirshipError) {
    Log.e(TAG, "onStop: ${fileInfo.baseName}, error=$error")
  }

  /**
   * Called when a file transfer completes successfully. This receiver reads the file from disk and
   * passes it to the callback for processing, then deletes the temporary file to free storage.
   *
   * @param fileInfo Metadata about the completed transfer
   * @param filePath Path to the temporary file on disk
   */
  override fun acceptCompletedTransfer(fileInfo: AirshipFileInfo, filePath: String) {
    Log.i(TAG, "acceptCompletedTransfer: uuid=${fileInfo.uuid}, path=$filePath")

    try {
      val file = File(filePath)
      // A missing file returns without invoking the callback or deleting anything.
      if (!file.exists()) {
        Log.e(TAG, "File does not exist at path: $filePath")
        return
      }

      val imageBytes = file.readBytes()
      // The ID is lowercased so it matches the metadata key, which MediaCorrelator also
      // lowercases.
      val uuid = fileInfo.uuid.toString().lowercase()

      imageCallback?.invoke(uuid, imageBytes)

      // The file is deleted only after the callback returns, even when no callback is set. If
      // reading or the callback throws, the catch logs and the file stays on disk.
      file.delete()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to read transferred file", e)
    }
  }
}
