/*
 * Runs one collector per tier, fed by the combined connection inputs and a retry counter. Each
 * emission either connects or takes the tier down. connect takes connectionMutex with tryLock and
 * keeps it held while the tier's LinkSetupResult is published. The mutex is released only by
 * disconnect, by a failed connect, or when a connect is cancelled or its lease has gone. In init,
 * the failure callback this job places in onConnectionFailure waits for the mutex to be free and
 * then bumps the counter, so the same inputs are acted on again. Every step is reported both to
 * linkStateLogger and to eventLogger.
 */
package com.meta.wearable.acdc.sdk.device.common

import com.facebook.wearable.airshield.securer.StreamSecurer
import com.meta.common.monad.railway.Result
import com.meta.connectivity.internal.iolinks.securepipeline.Pipeline
import com.meta.connectivity.state.ConnectionState
import com.meta.connectivity.state.ConnectionStateListener
import com.meta.connectivity.transport.Link
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCLinkConnectionEvent
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.api.internal.ILinkSecurerForStreamFactory
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.log.linkstate.AuxiliaryLinkState
import com.meta.wearable.acdc.sdk.log.linkstate.LinkStateLogger
import com.meta.wearable.acdc.sdk.socket.GenericSocket
import com.meta.wearable.acdc.sdk.socketfactory.tcp.TcpSocketFactory
import com.meta.wearable.acdc.sdk.state.AllowedToConnectEvent
import com.meta.wearable.acdc.sdk.state.TransportEvent
import com.meta.wearable.acdc.sdk.store.ACDCStore
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Sets up and takes down the link of one tier ([linkState]). While the inputs say connecting is
 * allowed and a lease of the tier is active, it connects a socket, builds its link (secured when a
 * securer factory is given) and publishes it in [linkSetupResultFlow]; which tier carries
 * [pipeline] is the switch job's choice. [connectionMutex] is held while the tier is set up. When
 * the lease goes, the tier is taken down. After a failure of the tier while it carried the
 * pipeline, the tier connects again if its lease is still active.
 */
internal class LinkConnectionJob(
    private val tag: String,
    private val metadata: LinkedDeviceMetadata,
    private val linkState: LinkState,
    private val targetState: Int,
    transportEventFlow: MutableSharedFlow<TransportEvent>,
    private val activeLinkLeaseFlow: MutableStateFlow<Boolean>,
    coroutineScope: CoroutineScope,
    store: ACDCStore,
    private val streamSecurer: StreamSecurer,
    registrar: ACDCSecureRegistrar,
    private val connectionMutex: Mutex,
    mainLink: AtomicReference<LinkState>,
    pipeline: Pipeline,
    onConnectionFailure: AtomicReference<(ACDCReason) -> Unit>,
    private val linkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    private val connectionCallback: (LinkStateWithReason) -> LinkStateWithReason,
    private val socketFactory: TcpSocketFactory,
    private val l2CapSocketOverride: GenericSocket?,
    linkConnectionInputFlow:
        (Flow<TransportEvent>, Flow<Boolean>) -> Flow<Triple<AllowedToConnectEvent, Boolean, ACDCReason>>,
    private val linkStateLogger: LinkStateLogger,
    private val eventLogger: ACDCEventLogger,
    private val linkSecurerForStreamFactory: ILinkSecurerForStreamFactory?,
) {
  /**
   * Includes the tier, so logs from jobs of different tiers can be told apart.
   */
  private val TAG = "$tag: LinkConnectionJob-$linkState"
  // Bumped after a failure of this tier so that the inputs are evaluated again.
  private val retries = MutableStateFlow(0)

  init {
    // Replaces whatever callback the shared reference held, so the device reports failures to the
    // job constructed last with it.
    onConnectionFailure.set { reason ->
      ACDCLog.w(TAG, "Connection failure: $reason")
      linkStateLogger.logAuxiliaryLinkState(linkState, AuxiliaryLinkState.DISCONNECTED, reason)
      eventLogger.logDisconnected(event(reason))
      // The device releases the tier's mutex after this callback; retry once it is free.
      coroutineScope.launch {
        // Locking and then unlocking at once just waits for the current holder to release. The
        // bump comes after that release, so connect's tryLock can succeed.
        connectionMutex.lock()
        connectionMutex.unlock()
        retries.value++
      }
    }
  }

  /**
   * combine re-emits the latest inputs whenever retries changes, even if the inputs are unchanged.
   * collect handles one emission at a time, so later inputs wait while connect suspends.
   */
  private val job =
      coroutineScope.launch {
        combine(linkConnectionInputFlow(transportEventFlow, activeLinkLeaseFlow), retries) {
              inputs,
              _ ->
              inputs
            }
            .collect { (allowed, activeLease, reason) ->
              if (allowed == AllowedToConnectEvent.ALLOWED && activeLease) {
                connect(reason)
              } else {
                // When no link is set up, disconnect returns at once, so repeated unwanted
                // emissions do nothing.
                disconnect(
                    ACDCReason(
                        1014,
                        "The $linkState link is no longer wanted (allowed=$allowed, lease=$activeLease).",
                        ACDCReasonType.NORMAL,
                    ))
              }
            }
      }

  /**
   * reason is optional. Steps without an outcome get null resultCode and resultMessage.
   */
  private fun event(reason: ACDCReason? = null) =
      ACDCLinkConnectionEvent(
          leaseId = UUID(0, 0),
          timestamp = System.currentTimeMillis(),
          deviceUUID = metadata.deviceUUID,
          deviceType = metadata.deviceType,
          targetState = targetState,
          reason?.resultCode,
          reason?.resultMessage,
      )

  private suspend fun connect(reason: ACDCReason) {
    // tryLock does not wait. If the mutex is held, or this tier is already set up, the emission is
    // ignored, and nothing runs again until the next emission or retry bump.
    if (linkSetupResultFlow.value != null || !connectionMutex.tryLock()) {
      return
    }
    ACDCLog.i(TAG, "Connecting: $reason")
    linkStateLogger.logAuxiliaryLinkState(linkState, AuxiliaryLinkState.CONNECTING, reason)
    eventLogger.logConnecting(event(reason))
    // The value the callback returns is not used.
    connectionCallback(LinkStateWithReason(LinkState.CONNECTING, reason))

    eventLogger.logCreateSocketStart(event())
    // When an override socket is supplied, it is used instead of a new one from the factory.
    val socket = l2CapSocketOverride ?: socketFactory.createSocket()
    eventLogger.logCreateSocketSuccess(event())
    eventLogger.logSocketConnectionStart(event())
    // On cancellation, the socket is closed and the mutex released before rethrowing, so a
    // cancelled connect leaves neither held.
    val connected =
        try {
          socket.connect()
        } catch (e: CancellationException) {
          socket.close()
          unlockSafely(connectionMutex)
          throw e
        }
    // Turns the connect Result into its failure reason, or null on success.
    val failure = connected.fold(onSuccess = { null }, onFailure = { it })
    if (failure != null) {
      eventLogger.logSocketConnectionFailure(event(failure))
      fail(socket, failure)
      return
    }
    eventLogger.logSocketConnectionSuccess(event())

    val secured =
        try {
          secure(socket.buildLink(BUFFER_SIZE, BUFFER_SIZE))
        } catch (e: CancellationException) {
          socket.close()
          unlockSafely(connectionMutex)
          throw e
        }
    // The return inside onFailure leaves connect once fail has closed the socket and released the
    // mutex.
    val link =
        secured.fold(onSuccess = { it }, onFailure = {
          fail(socket, it)
          return
        })
    // The lease is read again after the suspending socket and securing steps. If it went
    // meanwhile, the socket is closed and the mutex freed without publishing anything.
    if (!activeLinkLeaseFlow.value) {
      // The lease went while connecting.
      socket.close()
      linkStateLogger.logAuxiliaryLinkState(linkState, AuxiliaryLinkState.DISCONNECTED, reason)
      unlockSafely(connectionMutex)
      return
    }
    // Publishing the link keeps connectionMutex locked; disconnect releases it later.
    linkSetupResultFlow.value = LinkSetupResult(socket, link)
    linkStateLogger.logAuxiliaryLinkState(linkState, AuxiliaryLinkState.READY, reason)
    eventLogger.logConnected(event())
    ACDCLog.i(TAG, "Link ready")
  }

  /** The link as is, or secured through the factory when one is given. */
  private suspend fun secure(link: Link): Result<Link, ACDCReason> {
    // With no factory, the built link is returned unchanged and no encryption events are logged.
    val factory = linkSecurerForStreamFactory ?: return Result.success(link)
    eventLogger.logEncryptionStart(event())
    // Turns the factory's callback into a suspension. await waits for the first complete, and any
    // later complete calls have no effect.
    val secured = CompletableDeferred<Result<Link, ACDCReason>>()
    factory.getSecureStream(
        link,
        object : ConnectionStateListener {
          override fun update(state: ConnectionState, isBluetooth: Boolean) {
            ACDCLog.d(TAG, "Secure stream state: $state")
          }
        },
        true,
        streamSecurer,
        false,
        true,
        false,
    ) { result ->
      secured.complete(
          result.fold(
              onSuccess = { Result.success(it.link) },
              onFailure = {
                Result.failure(
                    ACDCReason(
                        1030,
                        "The $linkState link could not be secured: ${it.message}",
                        ACDCReasonType.REGRETTABLE_ERROR,
                    ))
              },
          ))
    }
    return secured.await().also { result ->
      result
          .onSuccess { eventLogger.logEncryptionSuccess(event()) }
          .onFailure { eventLogger.logEncryptionFailure(event(it)) }
    }
  }

  /**
   * The mutex is released before connectionCallback, so the callback already sees the tier's mutex
   * as free.
   */
  private fun fail(socket: GenericSocket, reason: ACDCReason) {
    ACDCLog.w(TAG, "Connection failed: $reason")
    socket.close()
    linkStateLogger.logAuxiliaryLinkState(linkState, AuxiliaryLinkState.DISCONNECTED, reason)
    eventLogger.logNotConnecting(event(reason))
    unlockSafely(connectionMutex)
    connectionCallback(LinkStateWithReason(LinkState.DISCONNECTED, reason))
  }

  /** Takes the tier down; the switch job moves the pipeline off it. */
  private fun disconnect(reason: ACDCReason) {
    // Only a tier that has a published setup result is taken down.
    val setupResult = linkSetupResultFlow.value ?: return
    ACDCLog.i(TAG, "Disconnecting: $reason")
    // The result is cleared before the socket is closed, so readers of the flow stop seeing the
    // link first.
    linkSetupResultFlow.value = null
    setupResult.socket?.close()
    linkStateLogger.logAuxiliaryLinkState(linkState, AuxiliaryLinkState.DISCONNECTED, reason)
    eventLogger.logDisconnected(event(reason))
    // Releases the mutex that connect kept held since publishing.
    unlockSafely(connectionMutex)
  }

  fun dispose() {
    // Stops the collector. Cancellation inside connect is handled by its catch blocks, which close
    // the socket and free the mutex.
    job.cancel()
    linkSetupResultFlow.value?.socket?.close()
    linkSetupResultFlow.value = null
  }

  companion object {
    /**
     * 64 * 1024 = 65536 bytes, used for both buffer sizes passed to buildLink.
     */
    private const val BUFFER_SIZE = 64 * 1024
  }
}
