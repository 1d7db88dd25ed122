/*
 * Lists the ways attestation can fail, each with a human-readable description. The DatError
 * contract is delegated to a DatErrorImpl built from that same description.
 */
package com.meta.wearable.dat.core.internal.attestation

import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

enum class AttestationError(override val description: String) :
    DatError by DatErrorImpl(description) {
  TOKEN_NOT_CONFIGURED("App client token is not configured"),
  HTTP_REQUEST_FAILED("HTTP request to attestation service failed"),
  EMPTY_RESPONSE_BODY("Empty response body from attestation service"),
  CHALLENGE_NOT_FOUND("Challenge not found in attestation response"),
  NETWORK_ERROR("Network error occurred during attestation"),
  /**
   * Returned by AttestationManager when creating the key or reading its certificate chain throws.
   */
  ATTESTATION_CERTIFICATE_NOT_GENERATED("Failed to generate attestation certificate"),
  UNEXPECTED_ERROR("Unexpected error occurred during attestation"),
}
