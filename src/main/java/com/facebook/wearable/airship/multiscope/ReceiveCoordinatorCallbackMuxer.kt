/*
 * Routes the callbacks of one shared ReceiveCoordinator to per-scope, per-namespace delegates and
 * observers. The coordinator is built during construction around a single callbacks object. Each
 * callback looks up the scope UUID and the file's namespace in the delegate and observer maps,
 * reports to the analytics logger, and records an event in a nested diagnostics tree that dump
 * prints. setDelegate and addObserver return leases that undo their own registration. purgeScope
 * clears a scope's entries from all three maps before purging it from the coordinator; all the
 * maps are concurrent.
 */
package com.facebook.wearable.airship.multiscope

import com.facebook.debug.log.BLog
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.api.AirshipLease
import com.facebook.wearable.airship.api.AirshipObserver
import com.facebook.wearable.airship.api.CompositeAirshipLease
import com.facebook.wearable.airship.api.receiveErrorCodeFatal
import com.facebook.wearable.airship.multiscope.api.ReceiveCoordinatorCallbacks
import com.facebook.wearable.datax.Connection
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Muxes multiple scopes' ReceiveCoordinatorCallbacks into one shared set of those callbacks -
 * allows a scope to easily set its delegate without impacting another scope since the muxer and
 * functions below selectively invoke operations.
 */
class ReceiveCoordinatorCallbackMuxer(
    path: String,
    private val logger: ARCFileTransferLogger,
) {
  companion object {
    private const val TAG = "connectivity::ReceiveCoordinatorCallbackMuxer"

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so this single shared instance
     * is only used under a lock on itself in trackTransferEvent.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

  }

  // ================================= ReceiveCoordinator and its callbacks -- Single Case

  // scopeUUID -> namespace -> delegate for a given scope and namespace
  private val delegatesMap = ConcurrentHashMap<UUID, ConcurrentHashMap<String, AirshipDelegate>>()

  // scopeUUID -> namespace -> tokenId -> observer for a given scope, namespace, and observer
  // tokenId
  private val observersMap =
      ConcurrentHashMap<UUID, ConcurrentHashMap<String, ConcurrentHashMap<UUID, AirshipObserver>>>()

  // Track the receive status of files for diagnostics -- key is the scope UUID
  private val deviceTransfers = ConcurrentHashMap<UUID, DeviceTransfers>()

  /** Returns the namespace -> delegate map of the scope, creating it if absent */
  private fun getOrCreateDelegateMap(scopeUUID: UUID): ConcurrentHashMap<String, AirshipDelegate> {
    // Kotlin's getOrPut on a ConcurrentMap inserts through putIfAbsent, so callers racing on the
    // same scope still end up sharing one inner map.
    return delegatesMap.getOrPut(scopeUUID) { ConcurrentHashMap() }
  }

  /**
   * Creates both the scope level and the namespace level on demand, so addObserver can insert
   * straight into the returned token map.
   */
  private fun getOrCreateObserverMap(
      scopeUUID: UUID,
      namespace: String
  ): ConcurrentHashMap<UUID, AirshipObserver> {
    val namespaceMap = observersMap.getOrPut(scopeUUID) { ConcurrentHashMap() }
    return namespaceMap.getOrPut(namespace) { ConcurrentHashMap() }
  }

  private fun getReceiverObservers(scopeUUID: UUID, namespace: String): Collection<AirshipObserver> {
    // Copies the values into a list, so dispatch runs over a snapshot and a lease disposed
    // mid-dispatch does not disturb it. An unknown scope or namespace yields an empty list, and
    // the callback then notifies no one.
    return observersMap[scopeUUID]?.get(namespace)?.values?.toList() ?: listOf()
  }

  /**
   * Appends a timestamped event under scope, then namespace, then file UUID, creating each level
   * on first use. The file name and size are captured only when the file's entry is first created.
   */
  private fun trackTransferEvent(
      scopeUuid: UUID,
      fileInfo: AirshipFileInfo,
      eventType: TransferEventType,
      bytesTransferred: Long = 0,
      error: AirshipError? = null
  ) {
    // The lock is needed because format mutates the shared formatter.
    val timestamp = synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date()) }

    val event =
        TransferEvent(
            timestamp = timestamp,
            eventType = eventType,
            size = fileInfo.size,
            bytesTransferred = bytesTransferred,
            error = error)

    // Add event to the nested structure
    deviceTransfers.getOrPut(scopeUuid) { DeviceTransfers(scopeUuid) }
        .namespaces
        .computeIfAbsent(fileInfo.namespace) { NamespaceTransfers(fileInfo.namespace) }
        .transfers
        .computeIfAbsent(fileInfo.uuid) { FileTransfer(fileInfo.uuid, fileInfo.baseName, fileInfo.size) }
        .events
        .add(event)
  }

  /**
   * Maintains a ReceiveCoordinatorCallbacks that is used by each scope delegate to perform file
   * receive updates.
   */
  private val receiveCoordinatorCallbacks =
      object : ReceiveCoordinatorCallbacks {
        // Analytics are bracketed around observer dispatch: startReceive is logged before
        // observers run and endSuccess after them.
        override fun onComplete(scopeUuid: UUID, fileInfo: AirshipFileInfo) {
          // Observers, the logger and the tracker get this copy rather than the instance passed in
          // by the coordinator.
          val fileInfoCopy = fileInfo.copy()
          logger.startReceive(fileInfoCopy)
          getReceiverObservers(scopeUuid, fileInfoCopy.namespace).forEach {
            it.onComplete(fileInfoCopy)
          }
          logger.endSuccess(fileInfoCopy.uuid)
          trackTransferEvent(scopeUuid, fileInfoCopy, TransferEventType.COMPLETED)
        }

        // Decides whether an offered file is accepted. This is the only callback that consults the
        // delegate's verdict, and it records no diagnostics event.
        override fun onOffer(scopeUuid: UUID, fileInfo: AirshipFileInfo): Boolean {
          val delegatesPerNamespace = delegatesMap[scopeUuid]
          val delegate = delegatesPerNamespace?.get(fileInfo.namespace)

          // call for analytics
          logger.fileOffered(fileInfo)

          // With no delegate for this scope and namespace, the file is accepted by default. For
          // example, a namespace that has only observers still receives files.
          if (delegate == null) {
            return true
          }

          val accepted: Boolean = delegate.shouldAccept(fileInfo)
          // A rejection closes the file's analytics record as cancelled.
          if (!accepted) {
            logger.endCancel(fileInfo.uuid)
          }
          return accepted
        }

        override fun onProgress(scopeUuid: UUID, fileInfo: AirshipFileInfo, bytesReceived: Long) {
          val fileInfoCopy = fileInfo.copy()
          logger.logNumBytes(fileInfoCopy.uuid, bytesReceived)
          getReceiverObservers(scopeUuid, fileInfoCopy.namespace).forEach {
            it.onProgress(fileInfoCopy, bytesReceived)
          }
          trackTransferEvent(
              scopeUuid = scopeUuid,
              fileInfo = fileInfoCopy,
              eventType = TransferEventType.PROGRESS,
              bytesTransferred = bytesReceived)
        }

        // The final path goes only to the delegate. Observers, the logger and the diagnostics tree
        // are not told.
        override fun onReceived(scopeUuid: UUID, fileInfo: AirshipFileInfo, path: String) {
          val fileInfoCopy = fileInfo.copy()
          delegatesMap[scopeUuid]?.get(fileInfo.namespace)?.acceptCompletedTransfer(
              fileInfoCopy,
              path)
        }

        override fun onStart(scopeUuid: UUID, fileInfo: AirshipFileInfo) {
          val fileInfoCopy = fileInfo.copy()
          logger.startTransfer(fileInfoCopy)
          getReceiverObservers(scopeUuid, fileInfoCopy.namespace).forEach {
            it.onStarted(fileInfoCopy)
          }
          trackTransferEvent(
              scopeUuid = scopeUuid, fileInfo = fileInfoCopy, eventType = TransferEventType.STARTED)
        }

        // Whether the failure is logged as fatal comes from the error's receiveErrorCodeFatal.
        override fun onStop(scopeUuid: UUID, fileInfo: AirshipFileInfo, error: AirshipError) {
          val fileInfoCopy = fileInfo.copy()
          logger.endFail(fileInfoCopy.uuid, error, error.receiveErrorCodeFatal())
          getReceiverObservers(scopeUuid, fileInfoCopy.namespace).forEach {
            it.onStop(fileInfoCopy, error)
          }
          trackTransferEvent(
              scopeUuid = scopeUuid,
              fileInfo = fileInfoCopy,
              eventType = TransferEventType.STOPPED,
              error = error)
        }
      }

  /**
   * Property initializers run in declaration order, so the callbacks object is already built here.
   * If initialize(path) returns false, construction throws, so no muxer exists without a prepared
   * root path.
   */
  private val receiveCoordinator =
      ReceiveCoordinator(receiveCoordinatorCallbacks).apply {
        if (!this.initialize(path)) {
          throw MultiScopeAirshipInitializationException(
              "Couldn't prepare root path for receiving in multi-scope mode")
        }
      }

  /** Updates the observer for an additive set{scopeUUID|namespace|observer} call */
  fun addObserver(
      scopeUUID: UUID,
      observer: AirshipObserver,
      namespace: String
  ): AirshipLease {
    // A fresh token per call means the same observer added twice gets two entries, and each lease
    // removes only its own.
    val tokenId = UUID.randomUUID()
    BLog.i(
        TAG,
        "addObserver: scopeUUID=$scopeUUID observer=$observer namespace=$namespace tokenId=$tokenId")
    getOrCreateObserverMap(scopeUUID, namespace)[tokenId] = observer
    return CompositeAirshipLease.create {
      // The lease looks up the maps again on disposal rather than holding the inner map. After
      // purgeScope the lookup finds nothing and disposal does nothing.
      observersMap[scopeUUID]?.get(namespace)?.remove(tokenId)
    }
  }

  // ===================================== Diag Dump ==================================

  // Data classes for transfer tracking
  @DataClassGenerate(equalsHashCode = Mode.OMIT, toString_uniqueJvmName = Mode.KEEP)
  data class DeviceTransfers(
      val deviceUuid: UUID,
      val namespaces: MutableMap<String, NamespaceTransfers> = ConcurrentHashMap()
  )

  @DataClassGenerate(equalsHashCode = Mode.OMIT, toString_uniqueJvmName = Mode.KEEP)
  data class NamespaceTransfers(
      val namespace: String,
      val transfers: MutableMap<UUID, FileTransfer> = ConcurrentHashMap()
  )

  @DataClassGenerate(equalsHashCode = Mode.OMIT, toString_uniqueJvmName = Mode.KEEP)
  data class FileTransfer(
      val fileUuid: UUID,
      val fileName: String?,
      val size: Long,
      val events: MutableList<TransferEvent> = CopyOnWriteArrayList()
  )

  @DataClassGenerate(equalsHashCode = Mode.OMIT, toString_uniqueJvmName = Mode.KEEP)
  data class TransferEvent(
      val timestamp: String,
      val eventType: TransferEventType,
      val size: Long,
      val bytesTransferred: Long = 0,
      val error: AirshipError? = null
  ) {
    /**
     * Integer percentage that truncates. For example, 250 of 1000 bytes gives 25, and 999 of 1000
     * gives 99. A size of zero or less gives 0 instead of dividing by zero.
     */
    val progressPercentage: Int
      get() =
          if (size > 0) {
            ((bytesTransferred * 100) / size).toInt()
          } else {
            0
          }
  }

  enum class TransferEventType {
    STARTED,
    PROGRESS,
    COMPLETED,
    STOPPED
  }

  /**
   * Prints the diagnostics tree by scope, namespace and file. A separator goes before each
   * namespace and each file, with one more after everything. The writer is flushed even when
   * nothing was recorded.
   */
  fun dump(writer: PrintWriter) {
    val separator = "-".repeat(60)

    // device uuid -> namespace -> file uuid -> list of events
    writer.println("File downloads:")
    if (deviceTransfers.isEmpty()) {
      writer.println("  No file transfers recorded")
    } else {
      // ConcurrentHashMap iteration is weakly consistent and CopyOnWriteArrayList iterates a
      // snapshot, so dumping can run while callbacks keep adding events.
      for ((deviceUuid, namespaceTransfers) in deviceTransfers) {
        for ((namespace, transfers) in namespaceTransfers.namespaces) {
          writer.println(separator)
          writer.println("  Device UUID | namespace:")
          writer.println("  $deviceUuid | $namespace:")
          if (transfers.transfers.isEmpty()) {
            writer.println("    No transfers in this namespace")
            continue
          }
          for ((fileUuid, fileTransfer) in transfers.transfers) {
            val fileName = fileTransfer.fileName ?: "unknown"
            writer.println(separator)
            writer.println("    File UUID - File Name:")
            writer.println("    $fileUuid - $fileName:")

            for (event in fileTransfer.events) {
              val eventDesc =
                  when (event.eventType) {
                    TransferEventType.STARTED -> "Transfer started"
                    TransferEventType.PROGRESS ->
                        "Transfer Progress Update"
                    TransferEventType.COMPLETED -> "Transfer Completed"
                    TransferEventType.STOPPED -> "Transfer Stopped"
                  }

              // Only progress events carry a meaningful bytesTransferred, so only they print a
              // percentage.
              if (event.eventType == TransferEventType.PROGRESS) {
                writer.println(
                    "      ${event.timestamp} - [size=${event.size}, progress=${event.progressPercentage}%] $eventDesc")
              } else {
                writer.println("      ${event.timestamp} - [size=${event.size}] $eventDesc")
              }
            }
          }
        }
      }
      writer.println(separator)
    }

    writer.flush()
  }

  // ===================================== Scope Management ===================================

  /** Remove the scope from the shared receiveCoordinator and all related data */
  fun purgeScope(scopeUuid: UUID): Boolean {
    // Clean up delegates, observers, and transfers for the scope being removed
    BLog.i(TAG, "purgeScope: scopeUuid=$scopeUuid")
    // Local registrations and history are dropped first. The result reported is the coordinator's
    // own purge result.
    delegatesMap.remove(scopeUuid)
    observersMap.remove(scopeUuid)
    deviceTransfers.remove(scopeUuid)
    return receiveCoordinator.purgeScope(scopeUuid)
  }

  /** Registers the scope and its connection with the shared ReceiveCoordinator */
  fun registerScope(scopeUuid: UUID, connection: Connection): Boolean {
    BLog.i(TAG, "registerScope: scopeUuid=$scopeUuid")
    // Only the coordinator learns of the scope. Delegates and observers are keyed separately by
    // scope UUID and can be set before or after registration.
    return receiveCoordinator.registerScope(scopeUuid, connection)
  }

  // ===================================== Delegate Management ===================================

  /** Sets the scope specific delegate for the namespace and registers it as an observer */
  fun setDelegate(
      scopeUUID: UUID,
      delegate: AirshipDelegate,
      namespace: String
  ): AirshipLease {
    BLog.i(
        TAG, "setDelegate: scopeUUID=$scopeUUID delegate=$delegate namespace=$namespace"
    )

    // If a delegate map already exists for the scope, it is reused.
    // The new delegate is added to the delegate map at the scope specific namespace
    val delegateMap = getOrCreateDelegateMap(scopeUUID)
    // This replaces any earlier delegate for the namespace. The earlier delegate's observer entry
    // stays until its own lease is disposed.
    delegateMap[namespace] = delegate

    delegate.let {
      // The delegate is also registered as an observer, so besides offers and final paths it gets
      // start, progress, completion and stop callbacks.
      val addLease = addObserver(scopeUUID, it, namespace)
      return CompositeAirshipLease.create {
        // The two-argument remove deletes the entry only if it still maps to this delegate.
        // Disposing an older lease after a replacement therefore leaves the newer delegate in
        // place.
        delegateMap.remove(namespace, delegate)
        addLease.dispose()
      }
    }
  }
}
