/*
 * Implements SessionAuthenticator on top of ConstellationAuthentication, and the calls must come
 * in order. registerServices comes first: it stores the tx/rx challenges and builds a
 * ConstellationAuthentication on the connection under a fresh random service UUID. authenticate
 * checks that both are set, loads the app private key from the store and derives a 64-byte public
 * key. It then runs the authentication and reports Closed, then Unknown or TrustFailed, to the
 * listener before calling authSuccess with that key or authFailure. reset detaches the service and
 * clears both fields, so authenticate fails again until the next registerServices.
 */
package com.meta.wearable.acdc.sdk.device.common

import android.os.Looper

import com.facebook.wearable.airshield.security.Hash
import com.facebook.wearable.datax.Connection
import com.meta.atc.auth.SessionAuthenticator
import com.meta.connectivity.state.ConnectionState
import com.meta.connectivity.state.ConnectionStateListener
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.auth.Challenges
import com.meta.wearable.acdc.sdk.auth.ConstellationAuthentication
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.store.ACDCStore

import java.util.UUID

/**
 * SessionAuthenticator that registers a ConstellationAuthentication service with the challenges
 * given to registerServices() and runs the authentication when authenticate() is called.
 */
class ACDCAuthenticationDelegate(
    private val tagPrefix: String,
    private val store: ACDCStore,
    private val registrar: ACDCSecureRegistrar,
) : SessionAuthenticator {
  /**
   * Both fields are set by registerServices and cleared by reset; while either is null,
   * authenticate calls authFailure and returns at once.
   */
  private var auth: ConstellationAuthentication? = null
  private var challenges: Challenges? = null

  internal val TAG: String = "$tagPrefix: ${this::class.java.simpleName}"

  override fun authenticate(
      authSuccess: (ByteArray) -> Unit,
      authFailure: (Throwable) -> Unit,
      connectionStateDelegate: ConnectionStateListener,
      isOffload: Boolean,
  ) {
    // Each missing-state branch calls authFailure without any listener update, because it returns
    // before Closed is reported.
    val auth =
        auth
            ?: run {
              ACDCLog.e(TAG, "authenticate() called but ConstellationAuthentication is not initialized")
              authFailure(IllegalStateException("ConstellationAuthentication not initialized. Call registerServices first."))
              return
            }

    val challenges =
        challenges
            ?: run {
              ACDCLog.e(TAG, "authenticate() called but challenges are not initialized")
              authFailure(IllegalStateException("Challenges not initialized. Call registerServices first."))
              return
            }

    ACDCLog.d(TAG, "Starting Constellation authentication")
    // Closed is reported before the key lookup, so a missing key moves the listener from Closed to
    // TrustFailed.
    connectionStateDelegate?.update(ConnectionState.Closed, isOffload)

    val appPrivateKey = store.getAppPrivateKey()
    if (appPrivateKey == null) {
      ACDCLog.e(TAG, "App private key not found in store")
      connectionStateDelegate?.update(ConnectionState.TrustFailed(IllegalStateException("App private key not found in store")), isOffload)
      authFailure(IllegalStateException("App private key not found in store"))
      return
    }
    // The key handed to authSuccess comes from the stored private key, not from the connection or
    // the challenges.
    val publicKeyBytes = appPrivateKey.recoverPublicKey().serialize()

    // The serialized public key is cut or zero-padded to exactly 64 bytes
    val pubKeyBytesForAuth = if (publicKeyBytes.size > 64) {
      // Example: a 65-byte serialized key keeps indices 0 to 63 and drops its last byte, while a
      // 33-byte key gets 31 zero bytes appended by copyOf.
      publicKeyBytes.sliceArray(0..63)
    } else {
      publicKeyBytes.copyOf(64)
    }

    auth.startAuthentication(challenges) { result ->
      result
          .onSuccess {
            ACDCLog.d(TAG, "Constellation authentication succeeded")
            connectionStateDelegate?.update(ConnectionState.Unknown, isOffload)
            authSuccess(pubKeyBytesForAuth)
          }
          .onFailure { reason ->
            ACDCLog.e(TAG, "Constellation authentication failed: $reason")
            // The same SecurityException, built from the reason's resultMessage, goes into
            // TrustFailed for the listener and into authFailure.
            val exception = SecurityException("Constellation authentication failed: ${reason.resultMessage}")
            connectionStateDelegate?.update(ConnectionState.TrustFailed(exception), isOffload)
            authFailure(exception)
          }
    }
  }

  /**
   * A repeated call overwrites challenges and auth; only reset detaches the previous service.
   */
  override fun registerServices(connection: Connection, txChallenge: Hash, rxChallenge: Hash, timeoutLooper: Looper) {
    challenges = Challenges(txChallenge, rxChallenge)

    // Every registration gets a new random id, so each ConstellationAuthentication is registered
    // under its own service UUID.
    val serviceId = UUID.randomUUID()

    ACDCLog.d(TAG, "Registering ConstellationAuth service on connection")
    auth = ConstellationAuthentication(serviceId, connection, store, registrar)
  }

  /** Detaches the ConstellationAuthentication service and clears the authentication state. */
  override fun reset() {
    ACDCLog.d(TAG, "Resetting authentication state")
    // When registerServices was never called, auth is null, detach is skipped, and reset only
    // clears the fields.
    auth?.detach()
    auth = null
    challenges = null
  }
}
