/*
 * Maps the protobuf don state onto the SDK's DonState with an exhaustive when.
 */
package com.meta.wearable.dat.core.internal.health

import com.meta.coreux.session.proto.DeviceState
import com.meta.wearable.dat.core.types.DonState

internal object DonStateMapper {
  internal fun fromProto(proto: DeviceState.DonState): DonState =
      when (proto) {
        DeviceState.DonState.DON_STATE_DONNED -> DonState.DONNED
        DeviceState.DonState.DON_STATE_DOFFED -> DonState.DOFFED
        // The unknown constant and protobuf's UNRECOGNIZED both fall back to UNKNOWN.
        DeviceState.DonState.DON_STATE_UNKNOWN,
        DeviceState.DonState.UNRECOGNIZED -> DonState.UNKNOWN
      }
}
