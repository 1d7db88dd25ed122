/*
 * Declares what a coordinator exposes: calls that register the event listener, custom audio, video
 * and photo formats and per-media on/off flags, plus calls that connect, start and stop streaming,
 * capture a photo and shut down. The interface enforces no order among these calls.
 */
package com.meta.wearable.dat.camera.internal.coordinator.intf

import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.listeners.EventListener

interface EventCoordinator {
  fun registerEventListener(listener: EventListener)

  fun registerCustomVideoFormat(videoFormat: VideoFormat)

  fun registerCustomAudioFormat(audioFormat: AudioFormat)

  fun registerCustomPhotoFormat(photoFormat: PhotoFormat)

  fun registerVideoStreamingEnabled(enabled: Boolean)

  fun registerAudioStreamingEnabled(enabled: Boolean)

  fun registerPhotoCaptureEnabled(enabled: Boolean)

  /**
   * Decoded and encoded video are separate flags, so either, both or neither may be requested.
   */
  fun registerToReceiveDecodedVideo(enabled: Boolean)

  fun registerToReceiveEncodedVideo(enabled: Boolean)

  fun registerToReceiveDecodedAudio(enabled: Boolean)

  fun connect()

  fun disconnect()

  fun startStreaming()

  fun stopStreaming()

  fun capturePhoto()

  fun terminate()
}
