package com.meta.wearable.dat.camera.photo.internal

import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaCorrelatorTest {

  @Test
  fun photoAndMetadataArePairedByAssetIdWhicheverArrivesFirst() {
    val correlator = MediaCorrelator()
    val completed = mutableListOf<PhotoCaptureData>()
    correlator.captureCallback = { completed += it }
    val image = byteArrayOf(1, 2, 3)
    val metadata = byteArrayOf(9)

    // Image first; the metadata names the same asset in another letter case.
    correlator.handleImage("ABC-1", image)
    correlator.handleMetadata(listOf("other", "abc-1"), metadata)
    // Metadata first.
    correlator.handleMetadata(listOf("def-2"), metadata)
    correlator.handleImage("def-2", image)

    assertEquals(2, completed.size)
    completed.forEach {
      assertArrayEquals(image, it.imageData)
      assertArrayEquals(metadata, it.metadata)
    }
    // Only the metadata for "other" is still waiting for its image.
    assertEquals(1, correlator.clear())
  }
}
