/*
 * Presents a fake linked device as glasses with services, adding fold and unfold on top of the
 * single-device wrapper it delegates to. By default both share one DeviceStateTracker, so the fold
 * flag written here is what the delegate's applyRadioSupply reads when it decides the medium
 * radio. Donning implies unfolding and folding implies doffing, so each composite action calls the
 * matching delegate step and also logs its own event.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.MockGlassesServices
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker

/**
 * [MockGlasses] implementation that bundles one device identity with managed services.
 *
 * Power methods delegate to [MockDeviceImpl]. Composite actions (for example fold/unfold)
 * coordinate lifecycle transitions above the device wrapper.
 */
internal class MockGlassesImpl(
    private val fakeLinkedDevice: FakeLinkedDevice,
    override val services: MockGlassesServices,
    private val deviceStateTracker: DeviceStateTracker = DeviceStateTracker(),
    private val mockDeviceDelegate: MockDeviceImpl =
        MockDeviceImpl(fakeLinkedDevice, deviceStateTracker),
) : MockDevice by mockDeviceDelegate, MockGlasses {
  override fun doff() {
    mockDeviceDelegate.doff()
  }

  override fun don() {
    // Unfolding first means the medium radio is supplied before the device counts as worn, and
    // UNFOLD is logged before DON.
    unfold()
    mockDeviceDelegate.don()
  }

  override fun fold() {
    // Doffing first logs DOFF before FOLD; after folding, the reapplied supply turns the medium
    // radio off even when the device is powered on.
    mockDeviceDelegate.doff()
    deviceStateTracker.update { it.copy(isUnfolded = false) }
    mockDeviceDelegate.applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.FOLD)
        .log()
  }

  override fun powerOff() {
    mockDeviceDelegate.powerOff()
  }

  override fun powerOn() {
    mockDeviceDelegate.powerOn()
  }

  override fun setBatteryLevel(batteryLevel: Int) {
    mockDeviceDelegate.setBatteryLevel(batteryLevel)
  }

  override fun setChargingState(chargingState: ChargingState) {
    mockDeviceDelegate.setChargingState(chargingState)
  }

  override fun setThermalLevel(thermalLevel: ThermalLevel) {
    mockDeviceDelegate.setThermalLevel(thermalLevel)
  }

  override fun unfold() {
    // Unfolding does not don or power on the device; if it is powered off, every radio stays off
    // until powerOn.
    deviceStateTracker.update { it.copy(isUnfolded = true) }
    mockDeviceDelegate.applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.UNFOLD)
        .log()
  }
}
