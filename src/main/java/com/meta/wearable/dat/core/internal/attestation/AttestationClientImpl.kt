/*
 * Requests an attestation challenge by POSTing the session ID as JSON to the configured endpoint,
 * with the client token as a bearer header, on the injected dispatcher. The reply is parsed into
 * ChallengeData. Each failure path (blank token, unsuccessful status, empty body, blank challenge,
 * I/O or other exception) returns its own AttestationError instead of throwing.
 */
package com.meta.wearable.dat.core.internal.attestation

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.DatResult
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Implementation of [AttestationClient] using OkHttp for network requests. */
public class AttestationClientImpl(
    private val configuration: DatConfiguration,
    private val coroutineDispatcher: CoroutineDispatcher = WearableDispatchers.io(),
) : AttestationClient {

  /**
   * Built once per instance and reused for every request.
   */
  private val httpClient: OkHttpClient = createDefaultHttpClient()

  override suspend fun requestChallenge(
      request: ChallengeRequest,
  ): DatResult<ChallengeData, AttestationError> =
      withContext(coroutineDispatcher) {
        try {
          // Checked before any network work, so a blank or whitespace-only token fails without
          // sending a request.
          if (configuration.thirdPartyWdcClientToken.isBlank()) {
            return@withContext DatResult.failure(AttestationError.TOKEN_NOT_CONFIGURED)
          }

          val mediaType = "application/json; charset=utf-8".toMediaType()
          val requestBody =
              JSONObject()
                  .apply {
                    put(ATTESTATION_SESSION_ID_KEY, request.attestationSessionId)
                  }
                  .toString()
                  .toRequestBody(mediaType)

          val httpRequest =
              Request.Builder()
                  .url(configuration.attestationEndpointUrl)
                  .post(requestBody)
                  .addHeader("Content-Type", "application/json")
                  .addHeader("Authorization", "Bearer ${configuration.thirdPartyWdcClientToken}")
                  .build()

          // execute() blocks, which is why this runs on the injected dispatcher; use closes the
          // response on every return path.
          httpClient.newCall(httpRequest).execute().use { response ->
            if (!response.isSuccessful) {
              return@withContext DatResult.failure(
                  error = AttestationError.HTTP_REQUEST_FAILED,
                  cause = IllegalStateException("HTTP status code: ${response.code}"),
              )
            }
            // A null body and a whitespace-only body both end up as EMPTY_RESPONSE_BODY.
            val responseBody = response.body?.use { it.string() }
            if (responseBody.isNullOrBlank()) {
              return@withContext DatResult.failure(
                  AttestationError.EMPTY_RESPONSE_BODY,
              )
            }

            // Malformed JSON throws here and is caught below as UNEXPECTED_ERROR.
            val jsonObject = JSONObject(responseBody)
            // optString gives an empty string for a missing key, so a missing challenge fails the
            // blank check, while a missing session ID passes through as empty.
            val challenge = jsonObject.optString(CHALLENGE_KEY)
            val sessionId = jsonObject.optString(ATTESTATION_SESSION_ID_KEY)

            if (challenge.isBlank()) {
              return@withContext DatResult.failure(AttestationError.CHALLENGE_NOT_FOUND)
            }

            return@withContext DatResult.success(
                ChallengeData(challenge = challenge, attestationSessionId = sessionId),
            )
          }
        } catch (e: IOException) {
          // Connection failures and timeouts land here; this catch must stay before the broader
          // Exception one.
          DatResult.failure(AttestationError.NETWORK_ERROR, e)
        } catch (e: Exception) {
          DatResult.failure(AttestationError.UNEXPECTED_ERROR, e)
        }
      }

  public companion object {
    private const val CHALLENGE_KEY = "challenge"
    private const val ATTESTATION_SESSION_ID_KEY = "attestation_session_id"

    /**
     * Connect may take up to 5 seconds and reads and writes up to 3 each, and OkHttp may retry
     * connection-level failures on its own.
     */
    internal fun createDefaultHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
  }
}
