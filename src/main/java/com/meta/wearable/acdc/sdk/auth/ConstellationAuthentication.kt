/*
 * Authenticates this app to a peer in one exchange on a channel it opens on the given connection.
 * startAuthentication first checks the store for a manifest, an app private key and a manifest
 * that loads. It then installs the channel handlers and sends one proof buffer. The answer, a
 * channel error, a channel close or a failed send all go through one guarded deliver step, so only
 * the first of them reaches the callback. The channel is kept under a lock so that detach, which
 * may run on another thread, can close it.
 */
package com.meta.wearable.acdc.sdk.auth

import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.ServiceId
import com.facebook.wearable.datax.TypedBuffer
import com.meta.common.monad.railway.Result
import com.meta.constellationauth.AuthStatus
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.store.ACDCStore
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Proves this app to the peer over the CONSTELLATIONAUTH channel of [connection]: it sends the
 * stored manifest, the app's public key and the transmit challenge, and the peer answers with a
 * status (0 when it accepts, else an [AuthStatus] code) and the receive challenge. Authentication
 * succeeds when the peer accepts and echoes the expected receive challenge. The result is
 * delivered once; nothing is delivered after [detach].
 */
internal class ConstellationAuthentication(
    private val sessionId: UUID,
    private val connection: Connection,
    private val store: ACDCStore,
    private val registrar: ACDCSecureRegistrar,
) {
  /**
   * Guards channel, which both deliver and detach read and clear.
   */
  private val lock = Any()
  private var channel: LocalChannel? = null
  /**
   * Set by detach and never reset, so a detached instance delivers no result.
   */
  private val detached = AtomicBoolean(false)

  fun startAuthentication(
      challenges: Challenges,
      callback: (Result<Unit, ACDCReason>) -> Unit,
  ) {
    // Each call has its own flag. The first result sets it before the channel is closed, so the
    // onClosed event caused by that close finds the flag set and is dropped.
    val delivered = AtomicBoolean(false)
    val deliver: (Result<Unit, ACDCReason>) -> Unit = { result ->
      if (!detached.get() && !delivered.getAndSet(true)) {
        synchronized(lock) { channel?.close() }
        callback(result)
      }
    }

    val manifest = store.getManifestFile()
    val appPrivateKey = store.getAppPrivateKey()
    // The manifest has to parse as well, not just be present, before anything is sent.
    if (manifest == null || appPrivateKey == null || store.loadManifest().getOrNull() == null) {
      deliver(Result.failure(reason(AuthStatus.NEED_MANIFEST, "No valid manifest is stored")))
      return
    }
    val publicKey = appPrivateKey.recoverPublicKey().serialize()
    val txChallenge = challenges.tx.bytes

    // The handlers are installed before the proof is sent, so an answer or error that follows the
    // send reaches deliver.
    val authChannel = connection.openChannel(ServiceId.CONSTELLATIONAUTH)
    synchronized(lock) { channel = authChannel }
    authChannel.onReceived = { buffer -> deliver(onAnswer(buffer, challenges)) }
    authChannel.onError = { error ->
      deliver(Result.failure(reason(AuthStatus.FAILURE, "Channel error: ${error.message}")))
    }
    authChannel.onClosed = {
      deliver(Result.failure(reason(AuthStatus.FAILURE, "Channel closed before an answer")))
    }

    // The request is big-endian and holds 16 session-id bytes, then three length-prefixed fields
    // (4 bytes per prefix). For example, a 100-byte manifest, a 40-byte key and a 16-byte
    // challenge give 16 + 12 + 156 = 184 bytes.
    val request =
        ByteBuffer.allocate(16 + 3 * 4 + manifest.size + publicKey.size + txChallenge.size)
            .putLong(sessionId.mostSignificantBits)
            .putLong(sessionId.leastSignificantBits)
            .putInt(manifest.size)
            .put(manifest)
            .putInt(publicKey.size)
            .put(publicKey)
            .putInt(txChallenge.size)
            .put(txChallenge)
    // Moves the position back to 0 and the limit to the bytes written. Without it, send would see
    // no remaining bytes.
    request.flip()
    ACDCLog.i(TAG, "[session=$sessionId] Sending proof of ${manifest.size} manifest bytes")
    try {
      authChannel.send(TypedBuffer(TYPE_PROOF, request))
    } catch (e: ProtocolException) {
      deliver(Result.failure(reason(AuthStatus.FAILURE, "Could not send proof: ${e.message}")))
    }
  }

  private fun onAnswer(buffer: TypedBuffer, challenges: Challenges): Result<Unit, ACDCReason> {
    val bytes = buffer.bytes
    // A valid answer needs at least the 4-byte status int.
    if (buffer.type != TYPE_ANSWER || bytes == null || bytes.remaining() < 4) {
      return Result.failure(reason(AuthStatus.FAILURE, "Unexpected answer of type ${buffer.type}"))
    }
    val status = bytes.int
    if (status != 0) {
      // A status code with no matching AuthStatus is reported as FAILURE.
      val authStatus = AuthStatus.entries.firstOrNull { it.code == status } ?: AuthStatus.FAILURE
      return Result.failure(reason(authStatus, "The peer refused the app"))
    }
    // Everything after the status is read as the receive challenge, so extra trailing bytes cause
    // a mismatch.
    val rxChallenge = ByteArray(bytes.remaining()).also { bytes.get(it) }
    return if (rxChallenge.contentEquals(challenges.rx.bytes)) {
      ACDCLog.i(TAG, "[session=$sessionId] The peer accepted the app")
      Result.success(Unit)
    } else {
      Result.failure(reason(AuthStatus.INVALID_PEER, "The peer answered another challenge"))
    }
  }

  /**
   * The result code is AUTH_REASON_BASE plus the status code, so a status whose code is 5 is
   * reported as 2005.
   */
  private fun reason(status: AuthStatus, message: String): ACDCReason =
      ACDCReason(
          AUTH_REASON_BASE + status.code,
          "Constellation authentication failed (${status.name}): $message",
          ACDCReasonType.REGRETTABLE_ERROR,
      )

  /** Closes the channel; a result that arrives later is dropped. */
  fun detach() {
    // This is set before the close, so any deliver triggered by that close is dropped.
    detached.set(true)
    synchronized(lock) {
      channel?.close()
      channel = null
    }
  }

  companion object {
    private const val TAG = "ConstellationAuthentication"
    private const val TYPE_PROOF = 1
    private const val TYPE_ANSWER = 2
    private const val AUTH_REASON_BASE = 2000
  }
}
