/*
 * Creates a configured video encoder with its input surface, or null on failure.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

internal interface MockDeviceVideoEncoder {
  fun createEncoder(width: Int, height: Int, fps: Int, bitrate: Int): VideoEncoderSession?
}
