/*
 * Models one device reached over wired TCP links. Three LinkConnectionJob instances (LOW, MEDIUM
 * and HIGH, targets 0, 1 and 2) share one Pipeline, one Connection and the mainLink reference, and
 * a WiredLinkSwitchJob watches all three tiers. Leases from createLinkLease set a per-tier active
 * flag. Each job combines that flag with its transport events and the shared address/port to
 * decide when to connect. Every state change passes through setLatestLinkState into a replaying
 * flow that monitorState subscribers collect. Pipeline close or failure resets the shared objects
 * and frees the tier that was carrying traffic, and dispose tears everything down once.
 */
package com.meta.wearable.acdc.sdk.wired.device

import android.content.Context
import com.facebook.wearable.airshield.securer.StreamSecurer
import com.facebook.wearable.airshield.security.PublicKey
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.util.IOScheduler
import com.meta.link.transport.io.ClosedRemotelyException
import com.meta.connectivity.internal.iolinks.securepipeline.Pipeline
import com.meta.link.core.transport.type.TransportType
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCLinkConnectionEvent
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.api.internal.ILinkSecurerForStreamFactory
import com.meta.wearable.acdc.sdk.api.internal.ISocketFactory
import com.meta.wearable.acdc.sdk.device.common.InternalLinkedDevice
import com.meta.wearable.acdc.sdk.device.common.LinkConnectionJob
import com.meta.wearable.acdc.sdk.device.common.LinkSetupResult
import com.meta.wearable.acdc.sdk.device.common.LinkStateWithReason
import com.meta.wearable.acdc.sdk.device.common.unlockSafely
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.log.lease.LeaseLogger
import com.meta.wearable.acdc.sdk.log.linkstate.LinkStateLogger
import com.meta.wearable.acdc.sdk.socketfactory.tcp.TcpSocketFactory
import com.meta.wearable.acdc.sdk.state.AllowedToConnectEvent
import com.meta.wearable.acdc.sdk.state.TransportEvent
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import com.meta.wearable.acdc.sdk.subscription.LinkLease
import java.io.IOException
import java.io.PrintWriter
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The addressPortFlow passed in is shared by all three TCP socket factories, so one address/port
 * update reaches every tier. streamSecurerFactory is invoked once per connection job, so each tier
 * gets its own StreamSecurer.
 */
class WiredMetaWearable
internal constructor(
    private val context: Context,
    private val deviceBleAddress: String,
    override val devicePublicKey: PublicKey,
    override val metadata: LinkedDeviceMetadata,
    lowEventFlow: MutableSharedFlow<TransportEvent>,
    mediumEventFlow: MutableSharedFlow<TransportEvent>,
    private val coroutineScope: CoroutineScope,
    store: ACDCStore,
    private val registrar: ACDCSecureRegistrar,
    socketFactory: ISocketFactory,
    private val leaseLogger: LeaseLogger,
    private val linkStateLogger: LinkStateLogger,
    private val eventLogger: ACDCEventLogger,
    private val addressPortFlow: MutableStateFlow<Pair<InetAddress, Int>>,
    private val streamSecurerFactory: () -> StreamSecurer,
    private val linkSecurerForStreamFactory: ILinkSecurerForStreamFactory?,
) : InternalLinkedDevice {

  companion object;

  // The BLE address goes into the tag so log lines from different devices stay apart; the tag also
  // names the pipeline and is handed to every job and socket factory.
  @JvmField internal val TAG = "WiredMetaWearable-$deviceBleAddress"
  // Flips from false to true once, in dispose. createLinkLease, forceDropTransport and
  // monitorState check it and return a no-op subscription or false afterwards.
  @JvmField internal val disposed = AtomicBoolean(false)
  // Three separate monitors: linkStateLock guards latestLinkState and its emission,
  // stateMonitorsLock guards stateMonitors, and linkLeaseLock guards linkLeases, the active-lease
  // flags and disposal.
  private val linkStateLock = Any()
  private val stateMonitorsLock = Any()
  private val linkLeaseLock = Any()

  // Written only inside setLatestLinkState under linkStateLock; the state getter reads it without
  // the lock.
  private var latestLinkState =
      LinkStateWithReason(
          LinkState.DISCONNECTED,
          ACDCReason(
              1000,
              "The initial link state upon MetaWearable creation in ACDC.",
              ACDCReasonType.NORMAL,
          ),
      )
  // replay = 1 lets each new monitor receive the current state at once. With DROP_OLDEST a slow
  // collector can miss intermediate states but still sees the latest one. The seed emit makes the
  // initial DISCONNECTED state the replayed value.
  private val linkStateFlow =
      MutableSharedFlow<LinkStateWithReason>(
          replay = 1,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
          .apply { tryEmit(latestLinkState) }

  // Property initializers run in declaration order, so latestLinkState exists here; the log
  // history starts with the creation state.
  init {
    linkStateLogger.logMainLinkState(latestLinkState.state, latestLinkState.reason)
  }

  // Keeps each monitor coroutine so its subscription can cancel it and remove it again.
  private val stateMonitors = mutableListOf<Job>()
  // Keyed by a random UUID per lease. Whether a tier's active flag stays true depends on whether
  // any lease with that targetState remains here.
  private val linkLeases = mutableMapOf<UUID, LinkLease>()

  // The single pipeline carries traffic for whichever tier is main. The three connection jobs, the
  // switch job and the Connection below all use it.
  private val pipeline =
      Pipeline(
          name = "$TAG: Pipeline",
          ioScheduler = IOScheduler.duplex(),
      )

  // Records which tier currently carries the pipeline. handleConnectionFailure swaps it back to
  // DISCONNECTED, and setLatestLinkState reads it to drop downgrade states while a tier is
  // connected.
  private val mainLink = AtomicReference(LinkState.DISCONNECTED)

  // A non-null value holds the established link, including its socket. handleConnectionFailure
  // closes that socket and clears the value for the tier that failed.
  private val lowLinkSetupResultFlow = MutableStateFlow<LinkSetupResult?>(null)
  private val mediumLinkSetupResultFlow = MutableStateFlow<LinkSetupResult?>(null)
  private val highLinkSetupResultFlow = MutableStateFlow<LinkSetupResult?>(null)
  // True while at least one lease for the tier exists. createLinkLease sets it and the last
  // lease's release clears it. Each job reacts to changes through its combined input flow.
  private val activeLowLinkLeaseFlow = MutableStateFlow(false)
  private val activeMediumLinkLeaseFlow = MutableStateFlow(false)
  private val activeHighLinkLeaseFlow = MutableStateFlow(false)
  // Each mutex is shared by its tier's job and the switch job. handleConnectionFailure and dispose
  // release them with unlockSafely so a tier can connect again.
  private val lowConnectionMutex = Mutex()
  private val mediumConnectionMutex = Mutex()
  private val highConnectionMutex = Mutex()
  // The caller supplies only low and medium event flows, so HIGH gets a local one. combine emits
  // nothing until every source has a value, so the UNCERTAIN_CONNECTION seed lets HIGH's inputs
  // fire as soon as the lease and address flows have values.
  private val highEventFlow =
      MutableSharedFlow<TransportEvent>(
          replay = 1,
          extraBufferCapacity = 2,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
          .apply { tryEmit(TransportEvent.UNCERTAIN_CONNECTION) }
  // These start empty. handleConnectionFailure calls get().invoke on the failed tier's reference,
  // so a callback must be stored there before a failure on that tier is reported.
  private val onLowConnectionFailure = AtomicReference<(ACDCReason) -> Unit>()
  private val onMediumConnectionFailure = AtomicReference<(ACDCReason) -> Unit>()
  private val onHighConnectionFailure = AtomicReference<(ACDCReason) -> Unit>()

  // The LOW tier uses targetState 0 and a TCP socket labelled with the BleL2Cap transport type,
  // with no Bluetooth address and no L2CAP override. Its input flow re-emits whenever the event,
  // lease flag or address/port changes. For example, creating a first target-0 lease sets
  // activeLowLinkLeaseFlow to true, and the job receives (ALLOWED, true, reason).
  private val lowConnectionJob =
      LinkConnectionJob(
          tag = TAG,
          metadata = metadata,
          linkState = LinkState.LOW,
          targetState = 0,
          transportEventFlow = lowEventFlow,
          activeLinkLeaseFlow = activeLowLinkLeaseFlow,
          coroutineScope = coroutineScope,
          store = store,
          streamSecurer = streamSecurerFactory.invoke(),
          registrar = registrar,
          connectionMutex = lowConnectionMutex,
          mainLink = mainLink,
          pipeline = pipeline,
          onConnectionFailure = onLowConnectionFailure,
          linkSetupResultFlow = lowLinkSetupResultFlow,
          connectionCallback = this::onLinkStateChanged,
          socketFactory =
              TcpSocketFactory(
                  tag = TAG,
                  linkState = LinkState.LOW,
                  transportType = TransportType.BleL2Cap,
                  bluetoothDeviceAddress = null,
                  socketFactory = socketFactory,
                  addressPortFlow = addressPortFlow,
                  isWired = true,
              ),
          l2CapSocketOverride = null,
          linkConnectionInputFlow = { transportEvent, activeLinkLease ->
            combine(
                transportEvent,
                activeLinkLease,
                addressPortFlow,
            ) { transportEv, activeLink, addrPort ->
              ACDCLog.i(
                  TAG,
                  "LOW: Link Connection Inputs Changed " +
                      "[transportEvent=$transportEv, activeLinkLease=$activeLink, " +
                      "addressPort=$addrPort]",
              )
              // Permission is always ALLOWED here, so the lease flag alone decides whether this
              // tier wants a connection. The transport event and address only trigger
              // re-evaluation.
              Triple(
                  AllowedToConnectEvent.ALLOWED,
                  activeLink,
                  ACDCReason(
                      1010,
                      "The android OS indicated a connection.",
                      ACDCReasonType.NORMAL,
                  ),
              )
            }
          },
          linkStateLogger = linkStateLogger,
          eventLogger = eventLogger,
          linkSecurerForStreamFactory = linkSecurerForStreamFactory,
      )

  // The MEDIUM tier is built the same way as LOW, but with targetState 1, the BtcRfcomm transport
  // type and the medium event, lease, mutex, result and failure objects.
  private val mediumConnectionJob =
      LinkConnectionJob(
          tag = TAG,
          metadata = metadata,
          linkState = LinkState.MEDIUM,
          targetState = 1,
          transportEventFlow = mediumEventFlow,
          activeLinkLeaseFlow = activeMediumLinkLeaseFlow,
          coroutineScope = coroutineScope,
          store = store,
          streamSecurer = streamSecurerFactory.invoke(),
          registrar = registrar,
          connectionMutex = mediumConnectionMutex,
          mainLink = mainLink,
          pipeline = pipeline,
          onConnectionFailure = onMediumConnectionFailure,
          linkSetupResultFlow = mediumLinkSetupResultFlow,
          connectionCallback = this::onLinkStateChanged,
          socketFactory =
              TcpSocketFactory(
                  tag = TAG,
                  linkState = LinkState.MEDIUM,
                  transportType = TransportType.BtcRfcomm,
                  bluetoothDeviceAddress = null,
                  socketFactory = socketFactory,
                  addressPortFlow = addressPortFlow,
                  isWired = true,
              ),
          l2CapSocketOverride = null,
          linkConnectionInputFlow = { transportEvent, activeLinkLease ->
            combine(
                transportEvent,
                activeLinkLease,
                addressPortFlow,
            ) { transportEv, activeLink, addrPort ->
              ACDCLog.i(
                  TAG,
                  "MEDIUM: Link Connection Inputs Changed " +
                      "[transportEvent=$transportEv, activeLinkLease=$activeLink, " +
                      "addressPort=$addrPort]",
              )
              // As for LOW, only the medium lease flag varies in what is emitted.
              Triple(
                  AllowedToConnectEvent.ALLOWED,
                  activeLink,
                  ACDCReason(
                      1010,
                      "The android OS indicated a connection.",
                      ACDCReasonType.NORMAL,
                  ),
              )
            }
          },
          linkStateLogger = linkStateLogger,
          eventLogger = eventLogger,
          linkSecurerForStreamFactory = linkSecurerForStreamFactory,
      )

  // The HIGH tier uses targetState 2, the WifiTcpIp transport type and the locally created
  // highEventFlow.
  private val highConnectionJob =
      LinkConnectionJob(
          tag = TAG,
          metadata = metadata,
          linkState = LinkState.HIGH,
          targetState = 2,
          transportEventFlow = highEventFlow,
          activeLinkLeaseFlow = activeHighLinkLeaseFlow,
          coroutineScope = coroutineScope,
          store = store,
          streamSecurer = streamSecurerFactory.invoke(),
          registrar = registrar,
          connectionMutex = highConnectionMutex,
          mainLink = mainLink,
          pipeline = pipeline,
          onConnectionFailure = onHighConnectionFailure,
          linkSetupResultFlow = highLinkSetupResultFlow,
          connectionCallback = this::onLinkStateChanged,
          socketFactory =
              TcpSocketFactory(
                  tag = TAG,
                  linkState = LinkState.HIGH,
                  transportType = TransportType.WifiTcpIp,
                  bluetoothDeviceAddress = null,
                  socketFactory = socketFactory,
                  addressPortFlow = addressPortFlow,
                  isWired = true,
              ),
          l2CapSocketOverride = null,
          linkConnectionInputFlow = { transportEvent, activeLinkLease ->
            combine(
                transportEvent,
                activeLinkLease,
                addressPortFlow,
            ) { transportEv, activeLink, addrPort ->
              ACDCLog.i(
                  TAG,
                  "HIGH: Link Connection Inputs Changed " +
                      "[transportEvent=$transportEv, activeLinkLease=$activeLink, " +
                      "addressPort=$addrPort]",
              )
              // As for the other tiers, only the high lease flag varies in what is emitted.
              Triple(
                  AllowedToConnectEvent.ALLOWED,
                  activeLink,
                  ACDCReason(
                      1010,
                      "The android OS indicated a connection.",
                      ACDCReasonType.NORMAL,
                  ),
              )
            }
          },
          linkStateLogger = linkStateLogger,
          eventLogger = eventLogger,
          linkSecurerForStreamFactory = linkSecurerForStreamFactory,
      )

  // Outgoing data goes through pipeline::send. The also block wires the pipeline's callbacks: both
  // receive hooks feed the Connection, and close and failure both go to the IOException overload
  // of handleConnectionFailure.
  override val connection =
      Connection(pipeline::send).also {
        pipeline.setOnReceived(this::handleConnectionOnReceived)
        pipeline.setOnReceivedWithInterrupt(this::handleConnectionOnReceived)
        pipeline.setOnClosed(this::handleConnectionFailure)
        pipeline.setOnFailure(this::handleConnectionFailure)
      }

  // The switch job gets every tier's setup results, events, lease flags and mutexes, plus the
  // shared mainLink, pipeline and connection. It can report state changes and trigger the failure
  // handling.
  private val linkSwitchingJob =
      WiredLinkSwitchJob(
          tag = TAG,
          metadata = metadata,
          lowLinkSetupResultFlow = lowLinkSetupResultFlow,
          lowTransportEventFlow = lowEventFlow,
          activeLowLinkLeaseFlow = activeLowLinkLeaseFlow,
          lowConnectionMutex = lowConnectionMutex,
          mediumLinkSetupResultFlow = mediumLinkSetupResultFlow,
          mediumTransportEventFlow = mediumEventFlow,
          activeMediumLinkLeaseFlow = activeMediumLinkLeaseFlow,
          mediumConnectionMutex = mediumConnectionMutex,
          highLinkSetupResultFlow = highLinkSetupResultFlow,
          highTransportEventFlow = highEventFlow,
          activeHighLinkLeaseFlow = activeHighLinkLeaseFlow,
          highConnectionMutex = highConnectionMutex,
          mainLink = mainLink,
          pipeline = pipeline,
          connection = connection,
          coroutineScope = coroutineScope,
          linkStateChangeCallback = this::onLinkStateChanged,
          linkStateLogger = linkStateLogger,
          eventLogger = eventLogger,
          linkStateCallback = this::handleConnectionFailure,
      )

  // Tears down the current main link for the given reason. The steps run in order: reset the
  // shared pipeline and connection, stop the link manager, mark the device DISCONNECTED, then
  // clean up only the tier that was main.
  private fun handleConnectionFailure(reason: ACDCReason) {
    ACDCLog.e(TAG, "handleConnectionFailure: Connection failure for reason $reason, closing...")

    pipeline.reset()
    connection.reset()

    linkSwitchingJob.quitLinkManager()

    // getAndSet both reads and clears the main tier atomically, so a second concurrent failure
    // sees DISCONNECTED and skips per-tier cleanup. This must happen before setLatestLinkState,
    // which drops DISCONNECTED while mainLink still names a connected tier.
    val previousLinkState = mainLink.getAndSet(LinkState.DISCONNECTED)

    ACDCLog.i(
        TAG,
        "handleConnectionFailure: Setting mainLink from $previousLinkState to ${LinkState.DISCONNECTED}",
    )

    setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, reason))

    // Only the tier that was main is cleaned up: its failure callback runs, its socket is closed,
    // its result is cleared and its mutex is freed so the job can reconnect. If the previous value
    // was DISCONNECTED or any non-tier state, only the shared reset and state update happen.
    when (previousLinkState) {
      LinkState.LOW -> {
        onLowConnectionFailure.get().invoke(reason)
        lowLinkSetupResultFlow.value?.socket?.close()
        lowLinkSetupResultFlow.value = null
        unlockSafely(lowConnectionMutex)
      }

      LinkState.MEDIUM -> {
        onMediumConnectionFailure.get().invoke(reason)
        mediumLinkSetupResultFlow.value?.socket?.close()
        mediumLinkSetupResultFlow.value = null
        unlockSafely(mediumConnectionMutex)
      }

      LinkState.HIGH -> {
        onHighConnectionFailure.get().invoke(reason)
        highLinkSetupResultFlow.value?.socket?.close()
        highLinkSetupResultFlow.value = null
        unlockSafely(highConnectionMutex)
      }

      else -> {}
    }
  }

  // Turns a pipeline close or failure into a reason and hands it to the overload above. It reads
  // mainLink without clearing it, because the other overload performs the atomic swap.
  private fun handleConnectionFailure(exception: IOException) {
    val previousLinkState = mainLink.get()

    // A remote close that carries a transport type is only logged as a warning; the handling that
    // follows is the same as for any IOException.
    if (exception is ClosedRemotelyException) {
      exception.transportType?.let { transportType ->
        ACDCLog.w(
            TAG,
            "handleConnectionFailure: StreamSecureIOLinkClosedRemotely with transport type $transportType, current main link is $previousLinkState.",
        )
      }
    }

    // The reason code and its message depend on which tier was main, and all use the UNSURE type.
    // For example, an IOException while HIGH is main yields code 1024 with the network wording.
    val reason =
        when (previousLinkState) {
          LinkState.LOW ->
              ACDCReason(
                  1008,
                  "The socket was closed due to an IOException. This is normal, it " +
                      "means the bluetooth connection was severed. ${exception.message}",
                  ACDCReasonType.UNSURE,
              )

          LinkState.MEDIUM ->
              ACDCReason(
                  1004,
                  "The socket was closed due to an IOException. This is normal, it " +
                      "means the bluetooth connection was severed. ${exception.message}",
                  ACDCReasonType.UNSURE,
              )

          LinkState.HIGH ->
              ACDCReason(
                  1024,
                  "The socket was closed due to an IOException. This is normal, it " +
                      "means the network connection was severed. ${exception.message}",
                  ACDCReasonType.UNSURE,
              )

          else -> {
            // With no connected tier there is nothing to tear down. The null result skips the call
            // below, so the pipeline and state are left untouched.
            ACDCLog.e(
                TAG,
                "handleConnectionFailure: Main connection failed, but the main link is " +
                    "$previousLinkState, which doesn't make any sense...",
                exception,
            )
            null
          }
        }

    reason?.let { handleConnectionFailure(it) }
  }

  // Both pipeline receive hooks route here, so every incoming buffer takes the Connection's
  // interrupt-aware receive path.
  internal fun handleConnectionOnReceived(receiveContext: Pipeline.ReceiveContext) {
    connection.onReceivedWithInterrupt(receiveContext.buffer)
  }

  // Used as the state callback of every job and the switch job. It returns its argument unchanged
  // so callers can use the value directly.
  internal fun onLinkStateChanged(linkStateWithReason: LinkStateWithReason): LinkStateWithReason {
    setLatestLinkState(linkStateWithReason)
    return linkStateWithReason
  }

  // Filters incoming states before publishing them. REMOVED is terminal, so everything after it is
  // ignored. While mainLink is LOW, MEDIUM or HIGH, CONNECTING, CONNECTING_UNSURE and DISCONNECTED
  // are dropped; for example, LOW reporting CONNECTING while HIGH is main is ignored. A state
  // equal to the current one is not re-emitted even with a new reason.
  private fun setLatestLinkState(newLinkState: LinkStateWithReason) {
    synchronized(linkStateLock) {
      if (latestLinkState.state == LinkState.REMOVED) {
        ACDCLog.d(
            TAG,
            "Ignoring link state change to $newLinkState since device has been removed",
        )
      } else if (mainLink.get() in listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH) &&
          newLinkState.state in listOf(LinkState.CONNECTING, LinkState.CONNECTING_UNSURE, LinkState.DISCONNECTED)
      ) {
        ACDCLog.d(
            TAG,
            "Ignoring link state change since device is already connected to " +
                "${mainLink.get()}: $newLinkState",
        )
      } else if (latestLinkState.state != newLinkState.state) {
        // The logger is called only on an actual change, so its history matches what monitors
        // receive.
        latestLinkState = newLinkState
        val successfullyEmitted = linkStateFlow.tryEmit(latestLinkState)
        linkStateLogger.logMainLinkState(newLinkState.state, newLinkState.reason)

        if (successfullyEmitted) {
          ACDCLog.d(TAG, "Successfully set latest link state to: $latestLinkState")
        } else {
          ACDCLog.d(TAG, "Failed to set latest link state to: $latestLinkState")
        }
      }
    }
  }

  // The whole body runs under linkLeaseLock, so lease creation, release, forceDropTransport and
  // dispose never interleave. On a disposed device an empty subscription is returned and
  // leaseStateCallback is never called.
  override fun createLinkLease(
      targetState: Int,
      attribution: Int,
      leaseStateCallback: (LeaseState) -> Unit,
  ): Subscription {
    synchronized(linkLeaseLock) {
      if (disposed.get()) {
        ACDCLog.w(TAG, "Cannot create link lease, device is disposed")
        return ConcreteSubscription("linkLeases") {}
      }

      val leaseId = UUID.randomUUID()

      val linkLease =
          LinkLease(
              leaseId,
              targetState = targetState,
              attribution = attribution,
              leaseStateCallback = leaseStateCallback,
              block = {
                synchronized(linkLeaseLock) {
                  // The release block takes the same lock. JVM monitors are reentrant, so it can
                  // run from dispose or forceDropTransport, which already hold the lock.
                  eventLogger.logLinkLeaseReleased(
                      ACDCLinkConnectionEvent(
                          leaseId = leaseId,
                          timestamp = System.currentTimeMillis(),
                          deviceUUID = metadata.deviceUUID,
                          deviceType = metadata.deviceType,
                          targetState = targetState,
                          null,
                          null,
                      ),
                  )

                  ACDCLog.i(
                      TAG,
                      "Disposing of a $targetState link lease, since either " +
                          "`dispose()` was called, or it was garbage collected since there " +
                          "is no-longer a strong reference to the lease",
                  )
                  // remove returns null for a lease already released, so a repeated release logs
                  // the release event but skips the TERMINATED log and the flag update.
                  val removedLease = linkLeases.remove(leaseId)
                  if (removedLease != null) {
                    leaseLogger.logLease(
                        leaseId,
                        targetState,
                        attribution,
                        LeaseState.TERMINATED,
                    )
                    // The flag stays up while another lease of the same target remains. With two
                    // target-1 leases, releasing the first leaves activeMediumLinkLeaseFlow true;
                    // releasing the second sets it false, and the medium job sees that change.
                    val anotherLeaseOfSameType =
                        linkLeases.values.firstOrNull { it.targetState == removedLease.targetState }
                    if (anotherLeaseOfSameType == null) {
                      // A targetState outside 0 to 2 maps to null, so releasing such a lease
                      // changes no flag.
                      val activeFlow =
                          when (removedLease.targetState) {
                            0 -> activeLowLinkLeaseFlow
                            1 -> activeMediumLinkLeaseFlow
                            2 -> activeHighLinkLeaseFlow
                            else -> null
                          }
                      if (activeFlow?.value == true) {
                        ACDCLog.i(
                            TAG,
                            "No more ${removedLease.targetState} link leases, " +
                                "disconnecting ${removedLease.targetState}",
                        )
                        activeFlow.value = false
                      }
                    }
                  }
                }
              },
          )

      eventLogger.logLinkLeaseCreated(
          ACDCLinkConnectionEvent(
              leaseId = leaseId,
              timestamp = System.currentTimeMillis(),
              deviceUUID = metadata.deviceUUID,
              deviceType = metadata.deviceType,
              targetState = targetState,
              null,
              null,
          ),
      )

      // The lease is stored before any flag changes, so the release block and the no-other-lease
      // check can find it.
      linkLeases[leaseId] = linkLease

      leaseLogger.logLease(
          leaseId = leaseId,
          targetState = targetState,
          attribution = attribution,
          leaseState = LeaseState.ACTIVE,
      )

      // For a targetState outside 0 to 2, the lease is stored and logged but returned early. No
      // flag is set and the callback is not told ACTIVE.
      val flow =
          when (targetState) {
            0 -> activeLowLinkLeaseFlow
            1 -> activeMediumLinkLeaseFlow
            2 -> activeHighLinkLeaseFlow
            else -> return linkLease
          }

      ACDCLog.d(TAG, "Creating $targetState link lease")

      // Only the first lease of a tier changes the flag; later leases leave it true.
      if (!flow.value) {
        ACDCLog.i(TAG, "First $targetState link lease created, connecting to Local Host TCP")
        flow.value = true
      }

      // The callback runs synchronously while linkLeaseLock is still held.
      leaseStateCallback(LeaseState.ACTIVE)

      return linkLease
    }
  }

  // compareAndSet lets only the first call tear down; later calls return false. REMOVED is set
  // first so that states reported while the jobs stop are ignored. REMOVED is not among the
  // suppressed states, so it is applied even while a tier is main.
  override fun dispose(reason: ACDCReason): Boolean {
    synchronized(linkLeaseLock) {
      val successfulDispose = disposed.compareAndSet(false, true)
      if (successfulDispose) {
        setLatestLinkState(LinkStateWithReason(LinkState.REMOVED, reason))

        linkSwitchingJob.dispose()

        lowConnectionJob.dispose()
        mediumConnectionJob.dispose()
        highConnectionJob.dispose()

        // The mutexes are freed after the jobs are disposed, whichever tier held them.
        unlockSafely(lowConnectionMutex)
        unlockSafely(mediumConnectionMutex)
        unlockSafely(highConnectionMutex)

        // The leases are disposed from a copy because each release block removes its own entry
        // from linkLeases during the loop.
        linkLeases.values.toList().forEach { it.dispose() }
        linkLeases.clear()
      }
      return successfulDispose
    }
  }

  // Writes device type, name and BLE address, then the link-state history and the lease history
  // separated by dashed dividers, and flushes at the end.
  override fun dump(writer: PrintWriter) {
    writer.println(
        "\tDevice Type: ${DeviceTypeRegistry.deviceTypeToString(metadata.deviceType)}",
    )
    writer.println("\tDevice Name: ${metadata.deviceName}")
    writer.println("\tBLE Address: $deviceBleAddress")

    val divider = "\n" + "-".repeat(142) + "\n"
    writer.println(divider)
    linkStateLogger.dump(writer)
    writer.println(divider)
    leaseLogger.dump(writer)

    writer.flush()
  }

  // transportType is compared against lease targetState (0, 1 or 2). The method returns true only
  // if at least one lease matched and was disposed.
  override fun forceDropTransport(
      transportType: Int,
  ): Boolean {
    synchronized(linkLeaseLock) {
      if (disposed.get()) {
        ACDCLog.w(TAG, "forceDropTransport: device is disposed, ignoring")
        return false
      }

      // filter builds a separate list, so each lease.dispose() can remove its own map entry
      // safely. The last one released clears the tier's active flag.
      val leasesToDispose =
          linkLeases.values.filter { it.targetState == transportType }
      if (leasesToDispose.isEmpty()) {
        ACDCLog.i(TAG, "forceDropTransport: no leases found for targetState=$transportType")
        return false
      }

      ACDCLog.i(
          TAG,
          "forceDropTransport: disposing ${leasesToDispose.size} leases for targetState=$transportType",
      )
      for (lease in leasesToDispose) {
        lease.dispose()
      }
      return true
    }
  }

  // Read without linkStateLock, so a reader can briefly see the previous state while an update is
  // in progress.
  override val state: LinkState
    get() {
      return latestLinkState.state
    }

  // The disposed check happens before the lock is taken. Each monitor is a coroutine in
  // coroutineScope, and because of the flow's replay it gets the current state first. The callback
  // runs on that scope's dispatcher.
  override fun monitorState(
      linkStateCallback: (LinkState, ACDCReason) -> Unit,
  ): Subscription {
    if (disposed.get()) {
      ACDCLog.w(TAG, "Cannot monitor state, device is disposed")
      return ConcreteSubscription("stateMonitors") {}
    }

    synchronized(stateMonitorsLock) {
      val monitor =
          coroutineScope.launch {
            linkStateFlow.collect { info -> linkStateCallback(info.state, info.reason) }
          }
      stateMonitors.add(monitor)

      // Disposing the subscription cancels the collector and removes it from the list under the
      // same lock used to add it.
      return ConcreteSubscription("stateMonitors") {
        synchronized(stateMonitorsLock) {
          ACDCLog.i(
              TAG,
              "Disposing of a device state monitor, since either `dispose()` was " +
                  "called, or it was garbage collected since there is no-longer a strong " +
                  "reference to the monitor",
          )
          monitor.cancel()
          stateMonitors.remove(monitor)
        }
      }
    }
  }

  // Shows only the BLE address and metadata, not the link state.
  override fun toString(): String {
    return "WiredMetaWearable(bleAddress=$deviceBleAddress, metadata=$metadata)"
  }
}
