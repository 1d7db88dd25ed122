/*
 * Translates the protobuf thermal level into the SDK's ThermalLevel; each of the seven named
 * levels, NONE through SHUTDOWN, has a same-named counterpart.
 */
package com.meta.wearable.dat.core.internal.health

import com.meta.coreux.session.proto.DeviceState
import com.meta.wearable.dat.core.types.ThermalLevel

internal object ThermalLevelMapper {
  internal fun fromProto(proto: DeviceState.ThermalLevel): ThermalLevel =
      when (proto) {
        DeviceState.ThermalLevel.THERMAL_LEVEL_NONE -> ThermalLevel.NONE
        DeviceState.ThermalLevel.THERMAL_LEVEL_LIGHT -> ThermalLevel.LIGHT
        DeviceState.ThermalLevel.THERMAL_LEVEL_MODERATE -> ThermalLevel.MODERATE
        DeviceState.ThermalLevel.THERMAL_LEVEL_SEVERE -> ThermalLevel.SEVERE
        DeviceState.ThermalLevel.THERMAL_LEVEL_CRITICAL -> ThermalLevel.CRITICAL
        DeviceState.ThermalLevel.THERMAL_LEVEL_EMERGENCY -> ThermalLevel.EMERGENCY
        DeviceState.ThermalLevel.THERMAL_LEVEL_SHUTDOWN -> ThermalLevel.SHUTDOWN
        // UNRECOGNIZED covers wire numbers that this build's proto has no constant for; it shares
        // UNKNOWN with the explicit unknown value rather than being given a level.
        DeviceState.ThermalLevel.THERMAL_LEVEL_UNKNOWN,
        DeviceState.ThermalLevel.UNRECOGNIZED -> ThermalLevel.UNKNOWN
      }
}
