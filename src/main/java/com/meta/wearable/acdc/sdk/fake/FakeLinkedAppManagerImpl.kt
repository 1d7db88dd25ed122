package com.meta.wearable.acdc.sdk.fake

import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedAppManager
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.io.PrintWriter

/**
 * Linked app manager over simulated devices. Paired devices are reported to the device monitors as
 * paired (true), unpaired ones as gone (false). Its state follows start/stop and the registrar:
 * STOPPED until started, then RUNNING while the app is registered and UNREGISTERED otherwise.
 * Monitors are called on the calling thread, outside the lock.
 */
class FakeLinkedAppManagerImpl(private val registrar: FakeACDCSecureRegistrar) :
    FakeLinkedAppManager {
  private val lock = Any()
  private val devices = mutableListOf<FakeLinkedDeviceImpl>()
  private val deviceMonitors = mutableListOf<(LinkedDevice, Boolean) -> Unit>()
  private val stateMonitors = mutableListOf<(ACDCState) -> Unit>()
  private var state = ACDCState.STOPPED
  private var registrationMonitor: Subscription? = null

  override fun start() {
    synchronized(lock) {
      if (registrationMonitor != null) return
      registrationMonitor = registrar.monitorState { isRegistered ->
        setState(if (isRegistered) ACDCState.RUNNING else ACDCState.UNREGISTERED)
      }
    }
  }

  override fun stop() {
    val monitor =
        synchronized(lock) { registrationMonitor.also { registrationMonitor = null } } ?: return
    monitor.dispose()
    setState(ACDCState.STOPPED)
  }

  private fun setState(newState: ACDCState) {
    val monitors =
        synchronized(lock) {
          if (state == newState) return
          state = newState
          stateMonitors.toList()
        }
    ACDCLog.i(TAG, "State changed to $newState")
    monitors.forEach { it(newState) }
  }

  override fun pairFakeDevice(
      deviceName: String,
      deviceType: Int,
      autoAdvanceDataXPackets: Boolean,
  ): FakeLinkedDevice {
    val device = FakeLinkedDeviceImpl(deviceName, deviceType, autoAdvanceDataXPackets)
    val monitors =
        synchronized(lock) {
          devices.add(device)
          deviceMonitors.toList()
        }
    ACDCLog.i(TAG, "Paired fake device ${device.metadata.deviceName}")
    monitors.forEach { it(device, true) }
    return device
  }

  /** A device that is not paired here is ignored. */
  override fun unpairFakeDevice(device: FakeLinkedDevice) {
    val monitors =
        synchronized(lock) {
          if (!devices.remove(device)) return
          deviceMonitors.toList()
        }
    ACDCLog.i(TAG, "Unpairing fake device ${device.metadata.deviceName}")
    (device as FakeLinkedDeviceImpl).dispose()
    monitors.forEach { it(device, false) }
  }

  /** The callback is told every paired device at once, then every pairing and unpairing. */
  override fun monitorDevices(deviceCallback: (LinkedDevice, Boolean) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          deviceMonitors.add(deviceCallback)
          devices.toList()
        }
    current.forEach { deviceCallback(it, true) }
    return ConcreteSubscription("deviceMonitors") {
      synchronized(lock) { deviceMonitors.remove(deviceCallback) }
    }
  }

  /** The callback is told the current state at once, then every change. */
  override fun monitorState(stateCallback: (ACDCState) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          stateMonitors.add(stateCallback)
          state
        }
    stateCallback(current)
    return ConcreteSubscription("stateMonitors") {
      synchronized(lock) { stateMonitors.remove(stateCallback) }
    }
  }

  override fun dump(writer: PrintWriter) {
    synchronized(lock) {
      writer.println("Fake ACDC State: $state")
      devices.forEach { writer.println("\t${it.metadata.deviceName}: ${it.state}") }
    }
    writer.flush()
  }

  companion object {
    private const val TAG = "FakeLinkedAppManagerImpl"
  }
}
