/*
 * Tests typed RPC between the phone side and the glasses side of a fake linked device. The glasses
 * register Service handlers and the phone calls queryRpc or rpc with a TextRpc spec. Before each
 * test, the link is raised to HIGH, because frames move only once the link is up. The tests cover
 * a query with several replies, a chunked request and reply, and the errors for a service that is
 * missing or closes the channel.
 */
package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.FakeLinkedDeviceImpl
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RpcOverConnectionTest {
  // The fake device wires the phone's connection and the glasses' back to back, delivering each
  // frame on its own thread once the link is up.
  private val device = FakeLinkedDeviceImpl("glasses", 0, autoAdvanceDataXPackets = true)
  private val phone: Connection = device.connection
  private val glasses: Connection = device.simulatedWearableConnection

  // Held for the whole test: a subscription that is garbage collected is disposed.
  private val subscriptions = mutableListOf<Subscription>()

  /**
   * The state monitor is subscribed before simulateHigh so the HIGH transition cannot be missed. A
   * link lease is held alongside it in subscriptions.
   */
  @Before
  fun bringLinkUp() {
    val high = CountDownLatch(1)
    subscriptions += device.monitorState { state, _ -> if (state == LinkState.HIGH) high.countDown() }
    subscriptions += device.createLinkLease(targetState = 2, attribution = 0) {}
    device.simulateHigh(true)
    // If HIGH does not arrive within 5 seconds, every test fails here.
    assertTrue(high.await(5, TimeUnit.SECONDS))
  }

  /**
   * Sends a String as its UTF-8 bytes under type 1 and reads a reply's remaining bytes back as a
   * String under type 2. The buffer type ids stay null unless a test sets them; the chunked test
   * sets 10 and 20.
   */
  private class TextRpc(
      override val serviceId: Int,
      override val request: String,
      override val requestBufferTypeId: Int? = null,
      override val responseBufferTypeId: Int? = null,
  ) : RpcSpec<String, String> {
    override val requestTypeId = 1
    override val responseTypeId = 2
    override val serialize: (String) -> ByteBuffer = { ByteBuffer.wrap(it.toByteArray()) }
    override val deserialize: (ByteBuffer) -> String = {
      String(ByteArray(it.remaining()).also { bytes -> it.get(bytes) })
    }
  }

  @Test
  fun queryRpcGetsTheRegisteredServicesReplies() {
    glasses.register(
        object : Service(ServiceId.TEST_SERVICE_A) {
          // Replies twice under type 2, then sends Error.Ok; the expected list holds only the two
          // texts, in the order they were sent.
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            // A TextRpc is built here only for its deserialize.
            val text = TextRpc(0, "").deserialize(buffer.bytes!!)
            channel.send(TypedBuffer(2, "$text!".toByteArray()))
            channel.send(TypedBuffer(2, "$text?".toByteArray()))
            channel.send(Error.Ok)
          }
        })

    val replies = runBlocking(Dispatchers.IO) { phone.queryRpc(TextRpc(ServiceId.TEST_SERVICE_A, "ping")).toList() }

    assertEquals(listOf("ping!", "ping?"), replies)
  }

  @Test
  fun chunkedRequestAndResponseArriveWhole() {
    // Buffers of type 10 go through the chunk reassembly. The request, reassembled under message
    // type 1, reaches the handler below, which doubles it and sends it back under buffer type 20
    // and type 2 in 1000-byte chunks.
    val handler = ChunkedServiceHandler(setOf(10))
    handler.handle(1) {
      object : ChunkedServiceHandler.MessageHandler {
        override fun handle(channel: RemoteChannel, data: ByteBuffer) {
          // duplicate() lets the first put copy the bytes without moving data's position, so the
          // second put appends the same bytes again; flip readies them for reading.
          val reply = ByteBuffer.allocate(data.remaining() * 2).put(data.duplicate()).put(data).flip()
          channel.sendChunked(20, 2, reply, chunkSize = 1000)
        }
      }
    }
    glasses.register(
        object : Service(ServiceId.TEST_SERVICE_A) {
          override fun onConnected(channel: RemoteChannel) = handler.onConnected(channel)

          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) =
              handler.onReceived(channel, buffer)
        })
    // 3000 one-byte digits, 0 to 9 repeated, so the 6000-byte reply spans six 1000-byte chunks.
    val request = (0 until 3000).joinToString("") { (it % 10).toString() }

    val reply = runBlocking {
      phone.rpc(TextRpc(ServiceId.TEST_SERVICE_A, request, requestBufferTypeId = 10, responseBufferTypeId = 20), Dispatchers.IO)
    }

    assertEquals(request + request, reply)
  }

  @Test
  fun missingOrVanishingServiceFailsTheQuery() {
    glasses.register(
        object : Service(ServiceId.TEST_SERVICE_B) {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) = channel.close()
        })

    // Service A is not registered in this test, so querying it fails with ServiceNotFound. Service
    // B exists but closes the channel on any request, which gives ServiceLost.
    val notFound =
        assertThrows(ProtocolException::class.java) {
          runBlocking(Dispatchers.IO) { phone.queryRpc(TextRpc(ServiceId.TEST_SERVICE_A, "ping")).first() }
        }
    val lost =
        assertThrows(ProtocolException::class.java) {
          runBlocking(Dispatchers.IO) { phone.queryRpc(TextRpc(ServiceId.TEST_SERVICE_B, "ping")).first() }
        }

    assertEquals(Error.ServiceNotFound, notFound.error)
    assertEquals(Error.ServiceLost, lost.error)
  }
}
