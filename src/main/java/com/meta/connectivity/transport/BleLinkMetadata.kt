package com.meta.connectivity.transport

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.meta.link.core.transport.type.TransportType
import java.util.UUID

/**
 * Metadata associated with a L2CAP link connection.
 *
 * @property txId The transmit identifier of the L2CAP link.
 * @property rxId The receive identifier of the L2CAP link.
 * @property transportType The associated [TransportType].
 */
@DataClassGenerate
data class BleLinkMetadata(
    override val txId: UUID? = null,
    override val rxId: UUID? = null
) : LinkMetadata() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString use only txId and rxId.
     */
    override val transportType: TransportType = TransportType.BleL2Cap
}
