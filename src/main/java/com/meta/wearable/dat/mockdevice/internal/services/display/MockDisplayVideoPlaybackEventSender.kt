/*
 * Single-method callback that sends a video playback event of the given type and returns a Boolean
 * result.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display

import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType

internal fun interface MockDisplayVideoPlaybackEventSender {
  fun sendVideoPlaybackEvent(
      type: VideoPlaybackEventType,
  ): Boolean
}
