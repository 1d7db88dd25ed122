/*
 * The challenge string and session id the attestation server returned for one request.
 */
package com.meta.wearable.dat.core.internal.attestation

data class ChallengeData(val challenge: String, val attestationSessionId: String)
