/*
 * Runs one attestation round. It reads any stored session id and asks the client for a challenge
 * with it. It then saves the session id the server returns and has the key store create a key
 * bound to that challenge and export its certificate chain. Both outcomes come back as a DatResult
 * rather than a thrown exception. A challenge failure passes the client's error and throwable
 * through unchanged, while any exception from the key store becomes
 * ATTESTATION_CERTIFICATE_NOT_GENERATED.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.DatResult

internal class AttestationManager(
    context: Context,
    private val datConfiguration: DatConfiguration = DatConfiguration.fromContext(context),
    private val keyStore: KeyStoreUtils = KeyStoreUtils(context),
    private val client: AttestationClient = AttestationClientImpl(datConfiguration),
    private val preferences: AttestationPreferences = AttestationPreferences(context),
) {

  internal suspend fun attestApplication(): DatResult<AttestationData, AttestationError> {
    // Null on the first run, so the first challenge request carries no session id.
    val attestationSessionId = preferences.getAttestationSessionId()

    val attestationResult: DatResult<AttestationData, AttestationError> =
        client.requestChallenge(ChallengeRequest(attestationSessionId)).fold(
            onSuccess = { challengeData ->
              val attestationSessionId = challengeData.attestationSessionId
              preferences.setAttestationSessionId(attestationSessionId)

              try {
                // The new session id is saved before this call, so it persists even when
                // certificate generation fails.
                val cert = keyStore.getAttestationCertificateChain(challengeData.challenge)
                DatResult.success(
                    AttestationData(
                        attestationSessionId = attestationSessionId,
                        certificateChain = cert,
                    )
                )
              } catch (e: Exception) {
                BLog.e(TAG, "Failed to generate the certificate chain", e)
                DatResult.failure(AttestationError.ATTESTATION_CERTIFICATE_NOT_GENERATED, e)
              }
            },
            onFailure = { error, throwable ->
              BLog.e(TAG, "Failed to fetch the challenge: $error", throwable)
              DatResult.failure(error, throwable)
            }
        )

    return attestationResult
  }

  private companion object {
    private const val TAG = "AttestationManager"
  }
}
