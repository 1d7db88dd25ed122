/*
 * Drives one whole incoming file transfer from the simulated glasses side to a receiver delegate.
 * Before each test, a lease and the simulated high radio raise the fake device's link to HIGH. The
 * test registers a scope on the device connection and sets a delegate for the "photos" namespace.
 * It then sends OFFER, two CHUNKs and END on the receive coordinator's service, each body prefixed
 * by the file UUID. Blocking queues with timeouts collect what arrives on other threads; the test
 * checks the delivered file, the progress totals and the ACCEPT reply.
 */
package com.meta.wearable.airship.multiscope

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.multiscope.ReceiveCoordinator
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.toByteArray
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.FakeLinkedDeviceImpl
import com.meta.wearable.airship.analytics.noop.NoOpARCFileTransferLogger
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AirshipReceiveOverConnectionTest {
  /**
   * Automatic packet advancing is on, so nothing in this test steps packets by hand.
   */
  private val device = FakeLinkedDeviceImpl("glasses", 0, autoAdvanceDataXPackets = true)

  // Held for the whole test: a subscription that is garbage collected is disposed.
  private val subscriptions = mutableListOf<Subscription>()

  @Before
  fun bringLinkUp() {
    // The latch lets setUp block until the state monitor reports HIGH; an await that times out
    // after 5 seconds fails the test.
    val high = CountDownLatch(1)
    subscriptions += device.monitorState { state, _ -> if (state == LinkState.HIGH) high.countDown() }
    // Target 2 is paired here with simulateHigh, and the latch above waits for HIGH.
    subscriptions += device.createLinkLease(targetState = 2, attribution = 0) {}
    device.simulateHigh(true)
    assertTrue(high.await(5, TimeUnit.SECONDS))
  }

  /**
   * Every message starts with the file UUID bytes so it can be tied to one transfer; END carries
   * nothing after them.
   */
  private fun message(type: Int, fileUuid: UUID, body: ByteArray = ByteArray(0)) =
      TypedBuffer(type, fileUuid.toByteArray() + body)

  @Test
  fun fileSentToARegisteredScopeReachesTheDelegate() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val factory = AirshipReceiverFactoryImpl(context, NoOpARCFileTransferLogger())
    val scope = UUID.randomUUID()
    // The scope must be registered on the connection before getReceiverForScope can hand out its
    // receiver.
    factory.registerScope(scope, device.connection)
    val received = LinkedBlockingQueue<Pair<AirshipFileInfo, ByteArray>>()
    val progress = mutableListOf<Long>()
    factory
        .getReceiverForScope(scope)
        .setDelegate(
            object : AirshipDelegate {
              override fun shouldAccept(fileInfo: AirshipFileInfo) = true

              override fun acceptCompletedTransfer(fileInfo: AirshipFileInfo, filePath: String) {
                received.add(fileInfo to File(filePath).readBytes())
              }

              override fun onStarted(fileInfo: AirshipFileInfo) {}

              override fun onProgress(fileInfo: AirshipFileInfo, received: Long) {
                progress.add(received)
              }

              override fun onComplete(fileInfo: AirshipFileInfo) {}

              override fun onStop(fileInfo: AirshipFileInfo, error: AirshipError) {}
            },
            "photos",
        )
    val file = AirshipFileInfo(UUID.randomUUID(), "photos", "photo.jpg", 5)
    // The offer body is the size as a long, the namespace and base name in modified UTF-8, and a
    // boolean between them; the test expects the receiver to read them in this order.
    val offer =
        ByteArrayOutputStream().also {
          DataOutputStream(it).run {
            writeLong(file.size)
            writeUTF(file.namespace)
            writeBoolean(true)
            writeUTF(file.baseName!!)
          }
        }
    val replies = LinkedBlockingQueue<Int>()

    device.simulatedWearableConnection.openChannel(ReceiveCoordinator.SERVICE_ID).apply {
      // Every message type the receiver sends back is queued, but only the first is checked below.
      onReceived = { replies.add(it.type) }
      send(message(ReceiveCoordinator.OFFER, file.uuid, offer.toByteArray()))
      // Splitting "hello" into 3 and 2 bytes gives cumulative progress of 3, then 3 + 2 = 5.
      send(message(ReceiveCoordinator.CHUNK, file.uuid, "hel".toByteArray()))
      send(message(ReceiveCoordinator.CHUNK, file.uuid, "lo".toByteArray()))
      send(message(ReceiveCoordinator.END, file.uuid))
    }

    // If no completed transfer arrives within 5 seconds, poll returns null and the !! fails the
    // test.
    val (info, bytes) = received.poll(5, TimeUnit.SECONDS)!!
    assertEquals(file, info)
    assertArrayEquals("hello".toByteArray(), bytes)
    assertEquals(listOf(3L, 5L), progress)
    assertEquals(ReceiveCoordinator.ACCEPT, replies.poll(5, TimeUnit.SECONDS))
  }
}
