package com.fenlavio.capture.stream

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoCaptureHandlerTest {
    private fun nal(type: Int, vararg payload: Int, longStartCode: Boolean = true): ByteArray =
        (if (longStartCode) byteArrayOf(0, 0, 0, 1) else byteArrayOf(0, 0, 1)) +
            byteArrayOf((type shl 1).toByte(), 1) + payload.map { it.toByte() }.toByteArray()

    @Test
    fun extractsParameterSetsInStreamOrder() {
        val vps = nal(32, 0x0c)
        val sps = nal(33, 0x0d, longStartCode = false)
        val pps = nal(34, 0x0e)
        val idr = nal(19, 0x55, 0x66)
        assertArrayEquals(vps + sps + pps, extractHevcCsd(vps + sps + pps + idr))
        assertNull(extractHevcCsd(nal(1, 0x22, 0x33)))
    }

    @Test
    fun findsKeyFramesOnlyForIrapUnits() {
        assertTrue(isHevcKeyFrame(nal(33, 7) + nal(19, 0x55, 0x66)))
        assertTrue(isHevcKeyFrame(nal(21, 0x55, 0x66)))
        assertFalse(isHevcKeyFrame(nal(1, 0x55, 0x66) + nal(22, 0x10, 0x11)))
    }
}
