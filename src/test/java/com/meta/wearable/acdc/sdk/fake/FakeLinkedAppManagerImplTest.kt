/*
 * Exercises the fake linked-app manager and its fake secure registrar from the app side. The first
 * test pairs a fake device and raises its simulated radios. It then takes link leases and sends a
 * message through the app-side connection to a service registered on the simulated wearable side.
 * The second test watches manager state while the registrar is told which outcome to report, and
 * checks that each registration callback has run by the time the call returns. Each test instance
 * builds its own registrar and manager, and the manager wraps that registrar.
 */
package com.meta.wearable.acdc.sdk.fake

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FakeLinkedAppManagerImplTest {
  private val registrar = FakeACDCSecureRegistrar()
  private val manager = FakeLinkedAppManagerImpl(registrar)

  @Test
  fun pairedDeviceReachesMonitorsAndCarriesMessagesWhileALowLeaseHolds() {
    val reported = mutableListOf<Pair<LinkedDevice, Boolean>>()
    val monitor = manager.monitorDevices { device, paired -> reported += device to paired }
    // Automatic packet advancing is off, so the message sent below only reaches the wearable-side
    // service after advanceOutboundDataXPackets is called.
    val device = manager.pairFakeDevice("Glasses", 0x0102, autoAdvanceDataXPackets = false)
    assertEquals(listOf<Pair<LinkedDevice, Boolean>>(device to true), reported)

    device.simulateLow(true)
    // A lease with target 0 while only the low radio is simulated; the assertion expects the link
    // to settle at LOW.
    val lease = device.createLinkLease(0, 1) {}
    assertEquals(LinkState.LOW, device.state)

    val received = mutableListOf<String>()
    device.simulatedWearableConnection.register(
        object : Service(ServiceId.TEST_SERVICE_A) {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            val bytes = checkNotNull(buffer.bytes)
            received += String(ByteArray(bytes.remaining()).also { bytes.get(it) })
          }
        })
    device.connection.openChannel(ServiceId.TEST_SERVICE_A).send(TypedBuffer(1, "hello".toByteArray()))
    device.advanceOutboundDataXPackets()
    assertEquals(listOf("hello"), received)

    // A medium lease lifts the link to MEDIUM, and the radios reapplied keep it there.
    device.simulateMedium(true)
    val mediumLease = device.createLinkLease(1, 1) {}
    device.simulateLow(true)
    assertEquals(LinkState.MEDIUM, device.state)
    mediumLease.dispose()

    // With the medium lease already disposed, dropping this last lease is expected to leave
    // DISCONNECTED, even though simulateLow(true) was never undone.
    lease.dispose()
    assertEquals(LinkState.DISCONNECTED, device.state)
    // Unpairing must report the device with false to the monitor and move its state to REMOVED.
    manager.unpairFakeDevice(device)
    assertEquals(device to false, reported.last())
    assertEquals(LinkState.REMOVED, device.state)
    monitor.dispose()
  }

  @Test
  fun registrationAnswersAsSimulatedBeforeReturningAndDrivesTheManagerState() {
    val states = mutableListOf<ACDCState>()
    val monitor = manager.monitorState { states += it }
    manager.start()
    var result: Result<Unit, ACDCRegistrationError>? = null

    registrar.simulateRegistrationOutcome(false)
    // checkNotNull on the next line throws unless the callback has already set result, so the
    // callback must run before registerLinkableApp returns.
    registrar.registerLinkableApp { result = it }
    assertFalse(checkNotNull(result).isSuccess)

    registrar.simulateRegistrationOutcome(true)
    registrar.registerLinkableApp { result = it }
    assertTrue(checkNotNull(result).isSuccess)

    manager.stop()
    // The expected order is STOPPED first, UNREGISTERED after the failed outcome, RUNNING after
    // the successful one, and STOPPED after stop().
    assertEquals(
        listOf(ACDCState.STOPPED, ACDCState.UNREGISTERED, ACDCState.RUNNING, ACDCState.STOPPED),
        states,
    )
    monitor.dispose()
  }
}
