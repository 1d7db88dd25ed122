/*
 * Converts the protobuf hinge state to the SDK's HingeState; open and closed map one to one.
 */
package com.meta.wearable.dat.core.internal.health

import com.meta.coreux.session.proto.DeviceState
import com.meta.wearable.dat.core.types.HingeState

internal object HingeStateMapper {
  internal fun fromProto(proto: DeviceState.HingeState): HingeState =
      when (proto) {
        DeviceState.HingeState.HINGE_STATE_OPEN -> HingeState.OPEN
        DeviceState.HingeState.HINGE_STATE_CLOSED -> HingeState.CLOSED
        // Unset and unrecognized wire values both yield UNKNOWN.
        DeviceState.HingeState.HINGE_STATE_UNKNOWN,
        DeviceState.HingeState.UNRECOGNIZED -> HingeState.UNKNOWN
      }
}
