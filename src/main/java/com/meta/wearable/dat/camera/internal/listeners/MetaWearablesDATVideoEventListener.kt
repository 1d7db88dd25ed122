package com.meta.wearable.dat.camera.internal.listeners

import java.nio.ByteBuffer

/**
 * Low level video callback interface for receiving streaming frames from the glasses.
 */
@Suppress("UnknownNullness")
interface MetaWearablesDATVideoEventListener : EventListener {

  /**
   * Called when an encoded video frame is received, optionally with codec configuration data.
   *
   * @param codecConfiguration Whether the buffer holds codec configuration data
   * @param encodedVideoData Encoded video frame
   * @param timestampUs Presentation timestamp in microseconds
   */
  fun encodedVideoFrameReceived(
      codecConfiguration: Boolean,
      encodedVideoData: ByteBuffer,
      timestampUs: Long,
  )

  /**
   * Called when a decoded video frame is available.
   */
  fun decodedVideoFrameReceived(
      decodedVideoData: ByteBuffer,
      width: Int,
      height: Int,
      timestampUs: Long,
  )
}
