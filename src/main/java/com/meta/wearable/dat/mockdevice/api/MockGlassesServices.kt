package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.mockdevice.api.camera.MockCameraCaptureKit
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import com.meta.wearable.dat.mockdevice.api.motion.MockMotionKit
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechKit
import com.meta.wearable.dat.mockdevice.api.voiceinvocations.MockVoiceInvocationKit

/** All mock kits available for a glasses model, published as a single unit. */
interface MockGlassesServices {
  /** Mock kit for camera data feed commands. */
  val camera: MockCameraKit

  /** Mock kit simulating the glasses' captouch gestures (tap and hold). */
  val captouch: MockCaptouchKit

  /** Mock kit for driving a glasses-side display. */
  val display: MockDisplayKit

  /** Mock kit for capturing photos. */
  val cameraCapture: MockCameraCaptureKit

  /** Mock kit for injecting speech transcriptions. */
  val speech: MockSpeechKit

  /** Mock kit for simulating voice invocation interactions. */
  val voiceInvocation: MockVoiceInvocationKit

  /** Mock kit for injecting motion feeds. */
  val motion: MockMotionKit

  /** Mock kit for synthesizing generic input events. Distinct from [captouch]. */
  val input: MockInputKit
}
