package com.meta.atc.auth

import android.os.Looper
import com.facebook.wearable.airshield.security.Hash
import com.facebook.wearable.datax.Connection
import com.meta.connectivity.state.ConnectionStateListener

/** Interface to authenticate remote peer of connection. */
interface SessionAuthenticator {
  /** Initiate authentication between each peer. */
  fun authenticate(
    onResult: (key: ByteArray) -> Unit,
    onFailure: (reason: Throwable) -> Unit,
    linkStateListener: ConnectionStateListener,
    shouldAuthenticate: Boolean,
  )

  /**
   * Prepare authentication receivers to begin receiving sessions.
   *
   * @param connection The [Connection] to register.
   * @param txChallenge The [Hash] to use as a transmit challenge.
   * @param rxChallenge The [Hash] to use as a receive challenge.
   * @param timeoutLooper The [Looper] to handle authentication timeout.
   */
  fun registerServices(
    connection: Connection,
    txChallenge: Hash,
    rxChallenge: Hash,
    timeoutLooper: Looper,
  )

  fun reset()
}
