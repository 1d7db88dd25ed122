/*
 * Stages motion data on MotionCapabilityHandler as its replay feed, taken either from a CSV
 * recording opened through the ContentResolver or from an in-memory sample list. If the file can't
 * be opened, read or parsed, the error is logged and the handler is never called, so its previous
 * feed stays.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import android.content.ContentResolver
import android.net.Uri
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.motion.MockMotionKit
import com.meta.wearable.dat.motion.types.MotionSample
import java.io.IOException

internal class MockMotionKitImpl(
    private val handler: MotionCapabilityHandler,
    private val contentResolver: ContentResolver,
) : MockMotionKit {

  override val isStreaming: Boolean
    get() = handler.isStreaming

  override fun setMotionFeed(fileUri: Uri) {
    try {
      val reader =
          contentResolver.openInputStream(fileUri)?.bufferedReader() ?: run {
            BLog.e(TAG, "setMotionFeed: could not open $fileUri")
            return
          }
      // use closes the reader even when parse throws.
      val samples = reader.use { MotionRecordingCsv.parse(it) }
      BLog.d(TAG, "setMotionFeed: staging ${samples.size} samples from $fileUri")
      // A file feed takes the handler's default of loop = false.
      handler.setMotionFeed(samples)
    } catch (e: IOException) {
      BLog.e(TAG, "setMotionFeed: failed to read $fileUri", e)
    } catch (e: MotionRecordingFormatException) {
      BLog.e(TAG, "setMotionFeed: malformed recording $fileUri", e)
    }
  }

  override fun setMotionFeed(samples: List<MotionSample>, loop: Boolean) {
    BLog.d(TAG, "setMotionFeed: staging ${samples.size} in-memory samples (loop=$loop)")
    handler.setMotionFeed(MotionRecordingCsv.toMotionSamples(samples), loop)
  }

  private companion object {
    private const val TAG = "MockMotionKitImpl"
  }
}
