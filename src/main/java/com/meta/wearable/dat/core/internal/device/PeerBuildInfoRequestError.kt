/*
 * Lists the failure reasons for a peer build-info request. Each constant passes its description to
 * DatErrorImpl, which implements DatError for it.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Public-facing errors for PeerBuildInfoRequest. */
public enum class PeerBuildInfoRequestError(override val description: String) :
    DatError by DatErrorImpl(description) {
  FIRMWARE_REQUEST_FAILED("Failed to request firmware version from device"),
  CONNECTION_NOT_AVAILABLE("Device connection is not available"),
  TIMEOUT("Device request timed out"),
  INVALID_RESPONSE("Device returned an invalid response"),
  PROTOCOL_ERROR("Protocol error occurred during device communication"),
}
