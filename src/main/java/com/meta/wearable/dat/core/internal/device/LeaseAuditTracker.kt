/*
 * Keeps one process-wide record per device of the last lease event and the caller behind it.
 * trackedCreateLinkLease records an acquire, opens the real lease and wraps the returned
 * Subscription. The first dispose of that wrapper overwrites the record with a dispose entry.
 * latestCallerFor reads the record and evict removes it. Every access to the map goes through one
 * lock, and a later event for the same device replaces the earlier one.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records, per device, the most recent `createLinkLease` / lease `Subscription.dispose()` event
 * together with the caller responsible for it, so it can be looked up via [latestCallerFor].
 */
public object LeaseAuditTracker {

  private val lock = Any()
  /**
   * Keys come from each linked device's deviceStableId.
   */
  private val latest: MutableMap<DeviceIdentifier, Pair<EventKind, String>> = LinkedHashMap()

  public enum class EventKind {
    LEASE_ACQUIRE,
    LEASE_DISPOSE_EXPLICIT,
  }

  private val LinkedDevice.idKey: DeviceIdentifier
    get() = DeviceIdentifier(metadata.deviceStableId)

  private fun put(deviceId: DeviceIdentifier, kind: EventKind, caller: String) {
    synchronized(lock) { latest[deviceId] = kind to caller }
  }

  public fun evict(deviceId: DeviceIdentifier): Unit = synchronized(lock) { latest.remove(deviceId) }

  public fun latestCallerFor(linkedDevice: LinkedDevice): String? =
      latestCallerFor(linkedDevice.idKey)

  /**
   * Formats the stored entry as "KIND=caller", for example "LEASE_ACQUIRE=foo". Returns null if
   * the device was never tracked or was evicted.
   */
  public fun latestCallerFor(deviceId: DeviceIdentifier): String? =
      synchronized(lock) { latest[deviceId]?.let { (kind, caller) -> "$kind=$caller" } }

  public fun trackedCreateLinkLease(
      linkedDevice: LinkedDevice,
      targetState: Int,
      attribution: Int,
      caller: String,
      leaseStateCallback: (LeaseState) -> Unit,
  ): Subscription {
    val id = linkedDevice.idKey
    // The acquire is recorded before createLinkLease runs, so it stays recorded even if that call
    // throws.
    put(id, EventKind.LEASE_ACQUIRE, caller)
    val delegate = linkedDevice.createLinkLease(targetState, attribution, leaseStateCallback)
    return TrackedSubscription(delegate, id, caller, EventKind.LEASE_DISPOSE_EXPLICIT)
  }

  private class TrackedSubscription(
      private val delegate: Subscription,
      private val deviceId: DeviceIdentifier,
      private val caller: String,
      private val disposeKind: EventKind,
  ) : Subscription {
    private val disposed = AtomicBoolean(false)
    override fun dispose(): Boolean {
      // Only the first dispose records the event and forwards to the delegate; later calls return
      // false and do nothing else.
      if (!disposed.compareAndSet(false, true)) return false
      put(deviceId, disposeKind, caller)
      return delegate.dispose()
    }
  }
}
