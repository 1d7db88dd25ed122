/*
 * Challenge request payload; the session id is null when none has been stored yet.
 */
package com.meta.wearable.dat.core.internal.attestation

data class ChallengeRequest(val attestationSessionId: String?)
