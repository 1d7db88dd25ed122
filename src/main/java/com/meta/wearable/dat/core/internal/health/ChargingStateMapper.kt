/*
 * Maps the protobuf charging-state enum onto the SDK's ChargingState through an exhaustive when.
 */
package com.meta.wearable.dat.core.internal.health

import com.meta.coreux.session.proto.DeviceState
import com.meta.wearable.dat.core.types.ChargingState

internal object ChargingStateMapper {
  internal fun fromProto(proto: DeviceState.ChargingState): ChargingState =
      when (proto) {
        DeviceState.ChargingState.CHARGING_STATE_CHARGING -> ChargingState.CHARGING
        DeviceState.ChargingState.CHARGING_STATE_NOT_CHARGING -> ChargingState.NOT_CHARGING
        // Unknown and unrecognized wire values, such as numbers newer than this build, both become
        // UNKNOWN.
        DeviceState.ChargingState.CHARGING_STATE_UNKNOWN,
        DeviceState.ChargingState.UNRECOGNIZED -> ChargingState.UNKNOWN
      }
}
