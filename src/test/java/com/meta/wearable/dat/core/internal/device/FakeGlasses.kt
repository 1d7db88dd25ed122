/*
 * Test helper that connects a device manager to one fake paired device and provides a polling
 * wait. FakeGlasses starts the manager on a fresh fake linked-app manager and pairs a device. It
 * registers the given services on the wearable side and raises the low radio. It then blocks until
 * the manager reports CONNECTED. GlassesService records each incoming buffer and passes it to a
 * handler, and awaitTrue polls a condition under a timeout.
 */
package com.meta.wearable.dat.core.internal.device

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.fake.FakeLinkedAppManagerImpl
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/** Test glasses: a fake device paired to [deviceManager] whose side of the link runs [services]. */
internal class FakeGlasses(val deviceManager: DeviceManager, vararg services: Service) {
  private val linkedAppManager = FakeLinkedAppManagerImpl(FakeACDCSecureRegistrar())
  val id: DeviceIdentifier

  init {
    // The manager is started before pairing, so the pairing happens while it is attached.
    deviceManager.start(linkedAppManager)
    val device = linkedAppManager.pairFakeDevice("glasses", 258, true)
    // Services are registered before the link is raised, so they are in place before the manager
    // reports the device connected.
    services.forEach { device.simulatedWearableConnection.register(it) }
    device.simulateLow(true)
    id = DeviceIdentifier(device.metadata.deviceStableId)
    awaitTrue { deviceManager.getDeviceMetadata(id)?.linkState == LinkState.CONNECTED }
  }
}

/** A glasses-side service that keeps the last channel and hands each message to [onMessage]. */
internal open class GlassesService(
    serviceId: Int,
    private val onMessage: GlassesService.(RemoteChannel, TypedBuffer) -> Unit = { _, _ -> },
) : Service(serviceId) {
  // A copy-on-write list lets a test thread read it while messages are being added.
  val received = java.util.concurrent.CopyOnWriteArrayList<TypedBuffer>()

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    received += buffer
    onMessage(channel, buffer)
  }
}

/**
 * Checks the condition every 10 ms; withTimeout throws after 5000 ms, which fails the calling
 * test.
 */
internal fun awaitTrue(condition: () -> Boolean) = runBlocking {
  withTimeout(5_000) {
    while (!condition()) delay(10)
  }
}
