/*
 * Holds the session id and encoded certificate chain from a successful attestation.
 */
package com.meta.wearable.dat.core.internal.attestation

internal data class AttestationData(
    val attestationSessionId: String,
    val certificateChain: String,
)
