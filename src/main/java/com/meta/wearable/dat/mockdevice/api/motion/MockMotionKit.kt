package com.meta.wearable.dat.mockdevice.api.motion

import android.net.Uri
import com.meta.wearable.dat.motion.types.MotionSample

/** Mock kit for injecting motion feeds into the glasses. */
interface MockMotionKit {
  /** Sets the motion feed from the file at [fileUri]. */
  fun setMotionFeed(fileUri: Uri)

  /** Sets the motion feed to [samples], repeating them when [loop] is true. */
  fun setMotionFeed(samples: List<MotionSample>, loop: Boolean = false)

  /** True while a feed is actively being streamed. */
  val isStreaming: Boolean
}
