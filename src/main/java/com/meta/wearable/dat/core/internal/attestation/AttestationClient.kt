package com.meta.wearable.dat.core.internal.attestation

import com.meta.wearable.dat.core.types.DatResult

/** Client for communicating with the attestation service. */
public interface AttestationClient {
  /**
   * Requests an available challenge from the attestation service.
   *
   * @param request The [ChallengeRequest] containing the attestation session ID.
   * @return A [DatResult] containing [ChallengeData] on success, or a [AttestationError] on failure.
   */
  public suspend fun requestChallenge(
      request: ChallengeRequest,
  ): DatResult<ChallengeData, AttestationError>
}
