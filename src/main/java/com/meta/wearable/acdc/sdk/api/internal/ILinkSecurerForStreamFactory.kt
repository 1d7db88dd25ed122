package com.meta.wearable.acdc.sdk.api.internal

import com.facebook.wearable.airshield.securer.StreamSecurer
import com.meta.common.monad.railway.Result
import com.meta.atc.session.SecureStreamResult
import com.meta.connectivity.state.ConnectionStateListener
import com.meta.connectivity.transport.Link

/**
 * An interface for a class that can be used to secure a link for streaming.
 *
 * @param link The link to secure.
 * @param connectionStateListener A listener for connection state changes.
 * @param shouldStartSession Whether to start a session with the link.
 * @param streamSecurer The securer to apply to the stream.
 * @param startSessionAsUntrusted Whether to start a session with the link as untrusted.
 * @param sendVersion Whether to send the version number to the link.
 * @param waitForClientHello Whether to wait for the client hello message from the link.
 * @param onResult The callback invoked with the result of the attempt to secure the stream.
 */
internal interface ILinkSecurerForStreamFactory {
    /**
     * The outcome is delivered only through onResult, as a success holding SecureStreamResult or a
     * failure holding a Throwable. The call itself returns nothing, so returning does not by
     * itself mean that securing has finished.
     */
    fun getSecureStream(
      link: Link,
      connectionStateListener: ConnectionStateListener,
      shouldStartSession: Boolean,
      streamSecurer: StreamSecurer,
      startSessionAsUntrusted: Boolean,
      sendVersion: Boolean,
      waitForClientHello: Boolean,
      onResult: (Result<SecureStreamResult, Throwable>) -> Unit,
    )
}
