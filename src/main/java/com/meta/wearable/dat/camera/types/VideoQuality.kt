package com.meta.wearable.dat.camera.types

/** Resolution preset of the camera stream: LOW is 360x640, MEDIUM 504x896, HIGH 720x1280. */
enum class VideoQuality {
  LOW,
  MEDIUM,
  HIGH,
}
