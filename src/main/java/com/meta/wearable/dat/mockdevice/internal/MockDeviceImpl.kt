/*
 * Simulates one wearable on top of a fake linked device by keeping its worn, power, battery,
 * charging and thermal state in a DeviceStateTracker. Each action first rewrites the tracked state
 * with a copy of the previous value. Power changes then call applyRadioSupply, which reads that
 * state back and switches the fake device's low, medium and high radios to match. Don, doff and
 * power actions each log one analytics event tagged with the device identifier and type, while the
 * battery, charging and thermal setters only update state.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker

/**
 * [MockDevice] implementation backed by one acdc-sdk [FakeLinkedDevice].
 *
 * For glasses configurations, [MockGlassesImpl] owns composite lifecycle semantics and uses this
 * class for lifecycle-agnostic device state and power actions.
 */
internal class MockDeviceImpl(
    private val fakeLinkedDevice: FakeLinkedDevice,
    private val deviceStateTracker: DeviceStateTracker,
) : MockDevice {
  /**
   * Built once at construction from the fake device's stable id; every event logged below sends
   * its string form.
   */
  override val deviceIdentifier: DeviceIdentifier =
      DeviceIdentifier(fakeLinkedDevice.metadata.deviceStableId)

  // Low and high radios follow power; the medium radio also needs the device to be unfolded.
  internal fun applyRadioSupply() {
    // Read once so all three radio calls see the same snapshot; for example, powered on but folded
    // gives low and high on and medium off.
    val deviceState = deviceStateTracker.state.value
    fakeLinkedDevice.simulateLow(deviceState.isPoweredOn)
    fakeLinkedDevice.simulateMedium(deviceState.isPoweredOn && deviceState.isUnfolded)
    fakeLinkedDevice.simulateHigh(deviceState.isPoweredOn)
  }

  /**
   * Only the worn flag changes here, so the radio supply is not reapplied.
   */
  override fun doff() {
    deviceStateTracker.update { it.copy(isDonned = false) }
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.DOFF)
        .log()
  }

  override fun don() {
    deviceStateTracker.update { it.copy(isDonned = true) }
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.DON)
        .log()
  }

  override fun powerOff() {
    // applyRadioSupply reads the tracker, so the power flag must be written first or the radios
    // would follow the old value.
    deviceStateTracker.update { it.copy(isPoweredOn = false) }
    applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.POWER_OFF)
        .log()
  }

  override fun powerOn() {
    deviceStateTracker.update { it.copy(isPoweredOn = true) }
    applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.POWER_ON)
        .log()
  }

  override fun setBatteryLevel(batteryLevel: Int) {
    // Out-of-range levels are clamped rather than rejected: 150 is stored as 100 and -5 as 0.
    deviceStateTracker.update { it.copy(batteryLevel = batteryLevel.coerceIn(0, 100)) }
  }

  override fun setChargingState(chargingState: ChargingState) {
    deviceStateTracker.update { it.copy(chargingState = chargingState) }
  }

  override fun setThermalLevel(thermalLevel: ThermalLevel) {
    deviceStateTracker.update { it.copy(thermalLevel = thermalLevel) }
  }
}
