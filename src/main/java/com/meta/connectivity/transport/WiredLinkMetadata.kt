/*
 * A value record for a wired link holding only txId and rxId, both null by default, with
 * transportType fixed to WiredTCP.
 */
package com.meta.connectivity.transport

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.meta.link.core.transport.type.TransportType
import java.util.UUID

@DataClassGenerate
public data class WiredLinkMetadata(
    override val txId: UUID? = null,
    override val rxId: UUID? = null,
) : LinkMetadata() {
  public override val transportType: TransportType = TransportType.WiredTCP
}
