/*
 * Checks that DwaCapabilityChannel splits a capability request too large for one frame into
 * fragments that arrive in order and rebuild the original payload. The GlassesService records each
 * buffer it receives, and FakeGlasses links it to a DeviceManager. The channel must be opened
 * before it sends. Teardown stops the device manager so its connection does not outlive the test.
 */
package com.meta.wearable.dat.core.internal.session

import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.FakeGlasses
import com.meta.wearable.dat.core.internal.device.GlassesService
import com.meta.wearable.dat.core.internal.device.awaitTrue
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DwaCapabilityChannelTest {
  private val dwa = GlassesService(6500)
  private val glasses = FakeGlasses(DeviceManager(), dwa)

  @After
  fun tearDown() {
    glasses.deviceManager.stop()
  }

  @Test
  fun largeRequestGoesAsFragmentsThatReassembleInOrder() {
    // The 40,000 bytes cycle through the values 0 to 250, so the content changes along the payload
    // instead of being all zeros.
    val payload = ByteString.copyFrom(ByteArray(40_000) { (it % 251).toByte() })
    val channel = DwaCapabilityChannel(glasses.deviceManager, glasses.id)
    channel.open()

    assertTrue(
        channel.sendCapabilityRequest(
            Capability.CAPABILITY_STREAM,
            DwaRequestBody.newBuilder().setCapabilityPayload(payload).build(),
        ))

    // For 40,000 bytes the channel sends three frames: two fragments and then the final request.
    awaitTrue { dwa.received.size == 3 }
    val frames = dwa.received.map { DwaRequest.parseFrom(it.bytes) }
    // Two header-less fragments come first; the last frame carries the header and the rest.
    assertEquals(listOf(true, true, false), frames.map { it.hasFragment() })
    assertEquals(Capability.CAPABILITY_STREAM, frames.last().header.capability)
    val chunks: List<ByteString> = frames.dropLast(1).map { it.fragment.capabilityPayloadChunk }
    // Fragment chunks are taken in arrival order, followed by the final frame's body payload, to
    // match the order the channel split them.
    val reassembled = chunks + listOf(frames.last().body.capabilityPayload)
    assertEquals(payload, ByteString.copyFrom(reassembled))
  }
}
