/*
 * Folds a protobuf DeviceState snapshot into an existing Device using the per-field enum mappers.
 */
package com.meta.wearable.dat.core.internal.health

import com.meta.coreux.session.proto.DeviceState
import com.meta.wearable.dat.core.types.Device

internal object DeviceStateMapper {
  /**
   * Returns a copy that keeps base's other fields; batteryLevel is copied without conversion.
   */
  internal fun merge(base: Device, proto: DeviceState): Device =
      base.copy(
          thermalLevel = ThermalLevelMapper.fromProto(proto.thermalLevel),
          batteryLevel = proto.batteryLevel,
          chargingState = ChargingStateMapper.fromProto(proto.chargingState),
          donState = DonStateMapper.fromProto(proto.donState),
          hingeState = HingeStateMapper.fromProto(proto.hingeState),
      )
}
