package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.ThermalLevel

/**
 * Base interface representing a mock wearable device for development and testing. All devices have
 * power state, battery simulation, and thermal state management.
 */
interface MockDevice {
  /**
   * The device identifier for this mock device.
   *
   * @return [DeviceIdentifier] of this mock device
   */
  val deviceIdentifier: DeviceIdentifier

  /** Powers on the device. */
  fun powerOn()

  /** Powers off the device. */
  fun powerOff()

  /**
   * Simulates putting on the device (donning).
   *
   * Equivalent to putting on the glasses.
   */
  fun don()

  /**
   * Simulates taking off the device (doffing).
   *
   * Equivalent to taking off the glasses.
   */
  fun doff()

  /**
   * Sets the simulated battery percentage.
   *
   * @param batteryLevel Battery percentage value
   */
  fun setBatteryLevel(batteryLevel: Int)

  /**
   * Sets the simulated thermal state of the device.
   *
   * @param thermalLevel Thermal level representing the device's temperature state
   */
  fun setThermalLevel(thermalLevel: ThermalLevel)

  /**
   * Sets the charging state of the device.
   *
   * @param chargingState The [ChargingState] to simulate
   */
  fun setChargingState(chargingState: ChargingState)
}
