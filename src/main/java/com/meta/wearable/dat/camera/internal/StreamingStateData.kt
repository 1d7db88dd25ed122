package com.meta.wearable.dat.camera.internal

import android.view.Surface
import com.facebook.wearable.datax.LocalChannel
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat

/**
 * Internal model containing all data for a streaming session.
 */
internal class StreamingStateData {
  /** Media stream channel for communication */
  var mediaStreamChannel: LocalChannel? = null

  /** Audio, video and photo format specifications */
  var audioFormat: AudioFormat? = null
  var videoFormat: VideoFormat? = null
  var photoFormat: PhotoFormat? = null

  /** Application name */
  private var applicationName: String = ""

  /** Forwarding toggles */
  var encodedAudioForwarding: Boolean = false
    /**
     * The private setter binds only this flag, so code outside this class can read
     * encodedAudioForwarding but not assign it.
     */
    private set
  /**
   * Unlike encodedAudioForwarding, these three flags can be assigned from outside the class.
   */
  var decodedAudioForwarding: Boolean = false
  var encodedVideoForwarding: Boolean = false
  var decodedVideoForwarding: Boolean = false

  /** Configuration toggles */
  var audioEnabled: Boolean = false
  var videoEnabled: Boolean = false
  var photoCaptureEnabled: Boolean = false

  /** Rendering surface */
  var surface: Surface? = null
    /**
     * Outside callers can read the surface, but only this class can assign it.
     */
    private set

  /** Codec instances */
  var videoDecoder: VideoDecoder? = null
  var audioDecoder: AudioDecoder? = null
}
