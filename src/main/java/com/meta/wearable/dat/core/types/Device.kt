package com.meta.wearable.dat.core.types

/**
 * Represents a wearable or AI device.
 *
 * ## Identification
 * - [name]: Human-readable device name
 *
 * ## Status
 * - [linkState]: Connection link state
 * - [deviceType]: Device type
 * - [compatibility]: Compatibility with the SDK
 * - [batteryLevel]: Battery level
 * - [chargingState]: Charging state
 *
 * ## Sensors
 * - [donState]: Don/doff state (DonState.DOFFED, DonState.DONNED)
 * - [hingeState]: Hinge state (HingeState.CLOSED, HingeState.OPEN)
 *
 * ## Hardware
 * - [thermalLevel]: Thermal level
 * - [firmwareInfo]: Firmware version info
 */
data class Device
/**
 * Unset fields take defaults, so a Device built from only a name reads as disconnected yet
 * COMPATIBLE. batteryLevel then reads 0, which looks the same as a reported empty battery.
 * Data-class equality and copy cover every field, so any status change yields an unequal instance.
 */
constructor(
    /** Human-readable device name. */
    val name: String,
    /** Connection link state. */
    val linkState: LinkState = LinkState.DISCONNECTED,
    /** Wearable or AI device type. */
    val deviceType: DeviceType = DeviceType.UNKNOWN,
    /** Firmware version information. */
    val firmwareInfo: String? = null,
    /** Device compatibility. */
    val compatibility: DeviceCompatibility = DeviceCompatibility.COMPATIBLE,
    /** Thermal level. */
    val thermalLevel: ThermalLevel = ThermalLevel.UNKNOWN,
    /** Battery level. */
    val batteryLevel: Int = 0,
    /** Battery charging state. */
    val chargingState: ChargingState = ChargingState.UNKNOWN,
    /** Don/doff state. */
    val donState: DonState = DonState.UNKNOWN,
    /** Hinge state. */
    val hingeState: HingeState = HingeState.UNKNOWN,
) {
  /**
   * Reports whether this device supports display capabilities, as given by its [deviceType].
   *
   * @return **true** for display-capable wearables, otherwise **false**
   */
  fun isDisplayCapable(): Boolean = deviceType.isDisplayCapable()

}
