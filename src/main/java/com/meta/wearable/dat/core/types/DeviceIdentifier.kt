package com.meta.wearable.dat.core.types

/**
 * Identifies a wearable device by its stable id. Two identifiers built from the same bytes are
 * equal, so an identifier can be used as a map key.
 */
public data class DeviceIdentifier(
    /** The stable id as a lowercase hex string. */
    public val identifier: String
) {
  public constructor(stableId: ByteArray) : this(stableId.joinToString("") { "%02x".format(it) })

  override fun toString(): String = identifier
}
