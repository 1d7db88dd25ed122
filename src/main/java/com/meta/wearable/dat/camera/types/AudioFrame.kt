/*
 * Pairs an audio ByteBuffer with its presentation timestamp in microseconds.
 */
package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

data class AudioFrame(val buffer: ByteBuffer, val presentationTimeUs: Long)
