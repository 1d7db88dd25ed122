package com.meta.wearable.dat.camera.internal.codec

import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoDecoderTest {

  // One HEVC NAL unit after a 4-byte start code; the type sits in bits 1-6 of the header byte.
  private fun nal(type: Int) = ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1, 0x55, 0x66))

  @Test
  fun framesBeforeTheFirstKeyFrameAreSkippedAndLaterOnesDecoded() {
    val decoder = VideoDecoder(VideoFormat.defaultFormat)
    val decoded = LinkedBlockingQueue<Triple<Long, Int?, Int?>>()
    decoder.setOnDecodedVideoAvailable { _, w, h, pts -> decoded.add(Triple(pts, w, h)) }
    decoder.ensureCodecsCreated()
    decoder.configure()
    decoder.setActive(true)

    decoder.enqueue(nal(1), 1L) // a trailing picture with no key frame before it
    decoder.enqueue(nal(19), 2L) // IDR
    decoder.enqueue(nal(1), 3L)

    assertEquals(Triple(2L, 504, 896), decoded.poll(5, TimeUnit.SECONDS))
    assertEquals(3L, decoded.poll(5, TimeUnit.SECONDS)?.first)
    decoder.release()
  }
}
