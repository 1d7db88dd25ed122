package com.meta.wearable.dat.camera.internal.listeners

import java.nio.ByteBuffer

/**
 * Low level audio callback interface for receiving microphone/codec audio data.
 */
@Suppress("UnknownNullness")
interface MetaWearablesDATAudioEventListener : EventListener {

  /**
   * Called when an encoded audio frame is received, optionally with codec configuration data.
   *
   * @param codecConfiguration Whether the buffer holds codec configuration data
   * @param encodedAudioData Encoded audio frame
   * @param timestampUs Presentation timestamp in microseconds
   */
  fun encodedAudioFrameReceived(
      codecConfiguration: Boolean,
      encodedAudioData: ByteBuffer,
      timestampUs: Long,
  )

  /**
   * Called when a decoded audio frame is available.
   */
  fun decodedAudioFrameReceived(
      flags: Int,
      decodedAudioData: ByteBuffer,
      timestampUs: Long,
  )
}
