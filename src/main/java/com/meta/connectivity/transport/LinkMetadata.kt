package com.meta.connectivity.transport

import com.meta.link.core.transport.type.TransportType
import java.util.UUID

/**
 * Sealed class representing the foundational metadata associated with a physical link.
 */
sealed class LinkMetadata {
    abstract val txId: UUID?
    abstract val rxId: UUID?
    abstract val transportType: TransportType
}
