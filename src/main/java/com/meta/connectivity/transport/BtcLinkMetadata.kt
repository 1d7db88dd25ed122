package com.meta.connectivity.transport

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.meta.link.core.transport.type.TransportType
import java.util.UUID

/**
 * Metadata associated with a classic bluetooth link connection.
 *
 * @property txId The transmit service UUID of classic bluetooth link
 * @property rxId The receive service UUID of classic bluetooth link
 * @property transportType The associated [TransportType].
 */
@DataClassGenerate
data class BtcLinkMetadata(
    override val txId: UUID? = null,
    override val rxId: UUID? = null
) : LinkMetadata() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it and use only txId and
     * rxId.
     */
    override val transportType: TransportType = TransportType.BtcRfcomm
}
