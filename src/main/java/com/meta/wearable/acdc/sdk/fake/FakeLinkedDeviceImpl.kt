/*
 * Simulates a linked wearable for tests. Active leases and the simulated availability of each
 * level decide the link state, and two Connection endpoints pass DataX packets between a phone
 * side and a simulated wearable side through one shared queue. A send on either endpoint is
 * accepted only while the link is LOW, MEDIUM or HIGH; each packet is copied into a direct buffer
 * and queued with its source. Packets are delivered either automatically on an IO scheduler when
 * autoAdvanceDataXPackets is set, or when a caller invokes one of the advance methods. Lease
 * changes and simulateHigh/Medium/Low calls all run resolveConnection, which changes the state and
 * notifies monitors under a single lock.
 */
package com.meta.wearable.acdc.sdk.fake

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.util.IOScheduler
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.device.common.LinkStateWithReason
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import com.meta.wearable.acdc.sdk.subscription.LinkLease
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * When autoAdvanceDataXPackets is true, accepted sends schedule their own delivery and
 * simulateHigh/Medium/Low run later on the scheduler; when false, packets wait for an advance call
 * and simulate calls take effect before returning.
 */
internal class FakeLinkedDeviceImpl(
    deviceName: String,
    deviceType: Int,
    private val autoAdvanceDataXPackets: Boolean,
) : FakeLinkedDevice {

    companion object {
        private const val TAG = "FakeLinkedDeviceImpl"
    }

    /**
     * Each instance gets a fresh random UUID and a 16-byte stable id.
     */
    override val metadata =
        LinkedDeviceMetadata(
            deviceName = deviceName,
            deviceType = deviceType,
            deviceUUID = UUID.randomUUID(),
            deviceStableId = Random.nextBytes(16),
        )

    /**
     * Set only by dispose; createLinkLease and monitorState check it and return subscriptions that
     * do nothing.
     */
    private val disposed = AtomicBoolean(false)
    /**
     * Guards the link state, monitors, leases and connect flags. Kotlin synchronized uses
     * reentrant JVM monitors, so resolveConnection can call setLatestLinkState, and a callback can
     * unsubscribe, while the lock is already held.
     */
    private val lock: Any = Any()

    /**
     * Starts DISCONNECTED, so neither endpoint accepts a packet until a lease and matching
     * simulated availability bring the link up.
     */
    private var latestLinkState =
        LinkStateWithReason(
            state = LinkState.DISCONNECTED,
            reason =
                ACDCReason(
                    resultCode = 1000,
                    resultMessage = "The initial link state upon MetaWearable creation in ACDC.",
                    type = ACDCReasonType.NORMAL,
                ),
        )
    private val stateMonitors = mutableListOf<(LinkState, ACDCReason) -> Unit>()
    private val linkLeases = mutableMapOf<UUID, LinkLease>()
    /**
     * Simulated availability of each level. A level is entered only when it is both available here
     * and requested by some lease.
     */
    private var connectHigh = false
    private var connectMedium = false
    private var connectLow = false

    /**
     * One thread-safe queue holds packets for both directions, so enqueueing from a send does not
     * take the lock; isFromPhone selects the endpoint that receives each packet.
     */
    private val messageQueue = LinkedBlockingQueue<QueuedMessage>()
    private val ioScheduler = IOScheduler.duplex()
    /**
     * The compareAndSet on this flag keeps at most one scheduled drain pending or running at a
     * time.
     */
    private val processingActive = AtomicBoolean(false)

    /**
     * Equality and hashing are kept and toString is omitted by the annotation; timestamp is
     * captured from System.nanoTime when the message is built.
     */
    @DataClassGenerate(equalsHashCode = Mode.KEEP, toString = Mode.OMIT)
    data class QueuedMessage(
        val buffer: ByteBuffer,
        val isFromPhone: Boolean,
        val timestamp: Long = System.nanoTime(),
    )

    /** Combine header and data buffers into a single direct ByteBuffer */
    private fun combineBuffers(header: ByteBuffer, data: ByteBuffer): ByteBuffer {
        // remaining counts only the bytes between position and limit. For example, a header with 4
        // bytes left and data with 10 gives 14. put advances both source buffers, and flip sets
        // the limit to 14 and the position to 0, so the receiver reads from the start of a copy
        // that no longer depends on the caller's buffers.
        val combinedSize = header.remaining() + data.remaining()
        val combined = ByteBuffer.allocateDirect(combinedSize)
        combined.put(header).put(data).flip()
        return combined
    }

    private fun enqueueMessage(header: ByteBuffer, data: ByteBuffer, isFromPhone: Boolean) {
        val combined = combineBuffers(header, data)
        messageQueue.offer(QueuedMessage(combined, isFromPhone))
    }

    /**
     * Delivers only phone-originated packets to the simulated wearable endpoint. The whole queue
     * is drained first; wearable packets are offered back to the tail in their original relative
     * order.
     */
    private fun processMessagesFromPhone() {
        val phoneMessages = mutableListOf<QueuedMessage>()
        val wearableMessages = mutableListOf<QueuedMessage>()

        // Drain queue and separate by source
        while (messageQueue.isNotEmpty()) {
            // poll can return null if another thread emptied the queue after the isNotEmpty check;
            // continue re-tests the loop.
            val message = messageQueue.poll() ?: continue
            if (message.isFromPhone) {
                phoneMessages.add(message)
            } else {
                wearableMessages.add(message)
            }
        }

        // Put wearable messages back (we're not processing them yet)
        wearableMessages.forEach { messageQueue.offer(it) }

        // Packets are delivered in queued order, and an exception from one is logged without
        // stopping the rest.
        phoneMessages.forEach {
            try {
                // Deliver message through DataX
                simulatedWearableConnection.onReceivedWithInterrupt(it.buffer)
            } catch (e: Exception) {
                ACDCLog.e(TAG, "Error processing phone message", e)
            }
        }
    }

    /**
     * Mirror of processMessagesFromPhone: delivers only wearable-originated packets to the
     * phone-side connection and re-queues phone packets.
     */
    private fun processMessagesFromWearable() {
        val phoneMessages = mutableListOf<QueuedMessage>()
        val wearableMessages = mutableListOf<QueuedMessage>()

        // Drain queue and separate by source
        while (messageQueue.isNotEmpty()) {
            val message = messageQueue.poll() ?: continue
            if (message.isFromPhone) {
                phoneMessages.add(message)
            } else {
                wearableMessages.add(message)
            }
        }

        // Put phone messages back (we're not processing them yet)
        phoneMessages.forEach { messageQueue.offer(it) }

        wearableMessages.forEach {
            try {
                // Deliver message through DataX
                connection.onReceivedWithInterrupt(it.buffer)
            } catch (e: Exception) {
                ACDCLog.e(TAG, "Error processing wearable message", e)
            }
        }
    }

    /**
     * Delivers packets in FIFO order regardless of source. The link is checked before every
     * packet, so if it drops mid-drain the remaining packets stay queued.
     */
    private fun processQueuedMessages() {
        while (messageQueue.isNotEmpty()) {
            if (isLinkConnected()) {
                // Another thread may have taken the last packet between the check and the poll.
                val message = messageQueue.poll() ?: break
                try {
                    // Deliver message through DataX
                    val targetConnection =
                        if (message.isFromPhone) {
                            simulatedWearableConnection
                        } else {
                            connection
                        }
                    targetConnection.onReceivedWithInterrupt(message.buffer)
                } catch (e: Exception) {
                    ACDCLog.e(TAG, "Error processing message", e)
                }
            } else {
                // Undelivered packets wait until the link is up again and another drain or advance
                // call runs.
                break
            }
        }
    }

    // Moves the link to the best level that is both requested by a lease and simulated as available
    private fun resolveConnection() {
        // Lease targetState values 2, 1 and 0 are matched against connectHigh, connectMedium and
        // connectLow respectively; a lease with any other target never brings the link up.
        synchronized(lock) {
            val previousLinkState = latestLinkState.state
            val highLeaseRequested = linkLeases.any { it.value.targetState == 2 }
            val mediumLeaseRequested = linkLeases.any { it.value.targetState == 1 }
            val lowLeaseRequested = linkLeases.any { it.value.targetState == 0 }
            val connectingReason =
                ACDCReason(
                    resultCode = 1010,
                    resultMessage = "Simulated connecting",
                    type = ACDCReasonType.NORMAL,
                )
            val connectedReason =
                ACDCReason(
                    resultCode = 1016,
                    resultMessage = "Simulated connected",
                    type = ACDCReasonType.NORMAL,
                )
            val disconnectedReason =
                ACDCReason(
                    resultCode = 1014,
                    resultMessage = "Socket was simulated to close",
                    type = ACDCReasonType.NORMAL,
                )
            // REMOVED, CONNECTING and CONNECTING_UNSURE are never left from here. A connected link
            // moves up to a higher level that is requested and available, and stays at its own level
            // while that level's lease and availability still hold.
            when (previousLinkState) {
                LinkState.REMOVED,
                LinkState.CONNECTING,
                LinkState.CONNECTING_UNSURE,
                -> Unit

                // Levels are tried from HIGH down to LOW, and the link passes through CONNECTING
                // so monitors see two changes in one call. For example, a lease with targetState
                // 1, connectMedium true and connectHigh false gives CONNECTING, then MEDIUM.
                LinkState.DISCONNECTED ->
                    when {
                        highLeaseRequested && connectHigh ->
                            setLatestLinkState(LinkStateWithReason(LinkState.CONNECTING, connectingReason))
                                .also { setLatestLinkState(LinkStateWithReason(LinkState.HIGH, connectedReason)) }

                        mediumLeaseRequested && connectMedium ->
                            setLatestLinkState(LinkStateWithReason(LinkState.CONNECTING, connectingReason))
                                .also { setLatestLinkState(LinkStateWithReason(LinkState.MEDIUM, connectedReason)) }

                        lowLeaseRequested && connectLow ->
                            setLatestLinkState(LinkStateWithReason(LinkState.CONNECTING, connectingReason))
                                .also { setLatestLinkState(LinkStateWithReason(LinkState.LOW, connectedReason)) }

                        else -> Unit
                    }

                // If HIGH no longer holds, the link steps down to MEDIUM or LOW when one of those
                // holds, and disconnects only when none does. For example, from HIGH with only a
                // targetState 0 lease and connectLow true, simulateHigh(false) leads here and
                // moves to LOW.
                LinkState.HIGH ->
                    when {
                        highLeaseRequested && connectHigh -> Unit

                        mediumLeaseRequested && connectMedium -> setLatestLinkState(LinkStateWithReason(LinkState.MEDIUM, connectedReason))

                        lowLeaseRequested && connectLow -> setLatestLinkState(LinkStateWithReason(LinkState.LOW, connectedReason))

                        !highLeaseRequested || !connectHigh ->
                            setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, disconnectedReason))

                        else -> Unit
                    }

                // HIGH is checked first, so a MEDIUM link is upgraded whenever HIGH becomes
                // requested and available, even while MEDIUM still holds. If MEDIUM fails, LOW is
                // tried before disconnecting.
                LinkState.MEDIUM ->
                    when {
                        highLeaseRequested && connectHigh -> setLatestLinkState(LinkStateWithReason(LinkState.HIGH, connectedReason))

                        mediumLeaseRequested && connectMedium -> Unit

                        lowLeaseRequested && connectLow -> setLatestLinkState(LinkStateWithReason(LinkState.LOW, connectedReason))

                        !mediumLeaseRequested || !connectMedium ->
                            setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, disconnectedReason))

                        else -> Unit
                    }

                // Upgrades are checked before LOW's own condition, so releasing the only LOW lease
                // while a MEDIUM lease and connectMedium hold moves to MEDIUM rather than
                // disconnecting.
                LinkState.LOW ->
                    when {
                        highLeaseRequested && connectHigh -> setLatestLinkState(LinkStateWithReason(LinkState.HIGH, connectedReason))

                        mediumLeaseRequested && connectMedium ->
                            setLatestLinkState(LinkStateWithReason(LinkState.MEDIUM, connectedReason))

                        !lowLeaseRequested || !connectLow ->
                            setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, disconnectedReason))

                        else -> Unit
                    }
            }
        }
    }

    /** Queued messages are delivered only while the link is up at some level. */
    private fun isLinkConnected(): Boolean =
        listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)

    /**
     * processQueuedMessages runs here without the lock. The finally block clears the flag even if
     * the drain throws, so later sends can still schedule processing.
     */
    private fun scheduleMessageProcessing() {
        if (processingActive.compareAndSet(false, true)) {
            ioScheduler.scheduleRead {
                try {
                    // Process queued messages
                    processQueuedMessages()
                } finally {
                    processingActive.set(false)
                }
                // A send may have queued a message after the drain ended but before the flag
                // was cleared, so schedule another drain if one can deliver it.
                if (messageQueue.isNotEmpty() && isLinkConnected()) {
                    scheduleMessageProcessing()
                }
            }
        }
    }

    /**
     * Monitors fire only when the state value changes. A new reason with the same state is
     * dropped, and latestLinkState keeps its old reason. Callbacks run on the calling thread while
     * the lock is held.
     */
    private fun setLatestLinkState(newLinkState: LinkStateWithReason) {
        synchronized(lock) {
            if (latestLinkState.state != newLinkState.state) {
                latestLinkState = newLinkState
                // Iterating a copy lets a callback unsubscribe, which removes from stateMonitors,
                // without breaking this loop.
                for (monitor in stateMonitors.toList()) {
                    monitor(newLinkState.state, newLinkState.reason)
                }
            }
        }
    }

    /**
     * crossinline is required because the block is captured in the lambda passed to scheduleRead
     * rather than called directly. In both modes the block runs under the lock.
     */
    private inline fun updateTransport(crossinline block: () -> Unit) {
        if (autoAdvanceDataXPackets) {
            // Callers should not rely on synchronous delivery when auto-advance is enabled.
            ioScheduler.scheduleRead {
                synchronized(lock) {
                    block()
                }
            }
        } else {
            synchronized(lock) {
                block()
            }
        }
    }

    /**
     * Not routed through updateTransport, so a new lease is resolved before this returns, even in
     * auto-advance mode. The lease callback receives ACTIVE before resolveConnection runs, so it
     * fires before any monitor sees the resulting state change. The return inside synchronized is
     * allowed because synchronized is inline.
     */
    override fun createLinkLease(
        targetState: Int,
        attribution: Int,
        leaseStateCallback: (LeaseState) -> Unit,
    ): Subscription =
        synchronized(lock) {
            if (disposed.get()) {
                return ConcreteSubscription(
                    propertyName = "linkLeases",
                    unsubscribe = {},
                )
            }
            val leaseId = UUID.randomUUID()
            val link =
                LinkLease(
                    id = leaseId,
                    targetState = targetState,
                    attribution = attribution,
                    leaseStateCallback = leaseStateCallback,
                    block = {
                        synchronized(lock) {
                            // A lease released twice finds nothing the second time, so the
                            // connection is resolved only once per lease.
                            if (linkLeases.remove(leaseId) != null) {
                                resolveConnection()
                            }
                        }
                    },
                )
            // The lease is registered before resolveConnection so that the new target is counted.
            linkLeases[leaseId] = link
            leaseStateCallback(LeaseState.ACTIVE)
            resolveConnection()
            return link
        }

    /** Dispose the device and clean up resources */
    internal fun dispose() {
        // Only the first call acts. REMOVED is set first, so both endpoints reject later sends
        // with InternalError, and resolveConnection leaves the state unchanged because its REMOVED
        // branch does nothing. The queue is then cleared and both endpoints are closed.
        if (disposed.compareAndSet(false, true)) {
            setLatestLinkState(
                LinkStateWithReason(
                    LinkState.REMOVED,
                    ACDCReason(
                        resultCode = 3000,
                        resultMessage = "Simulated unpairing device",
                        type = ACDCReasonType.NORMAL,
                    ),
                )
            )
            resolveConnection()
            messageQueue.clear()
            connection.close()
            simulatedWearableConnection.close()
        }
    }

    /**
     * Send handler for the wearable side. It reads the state without the lock. Packets are flagged
     * isFromPhone = false and are delivered to connection. When the link is down, nothing is
     * queued and InternalError is returned.
     */
    override val simulatedWearableConnection: Connection =
        Connection { header, data ->
            when (latestLinkState.state) {
                LinkState.LOW,
                LinkState.MEDIUM,
                LinkState.HIGH,
                ->
                    Error.Ok.also {
                        // Queue the message for processing
                        enqueueMessage(header, data, isFromPhone = false)

                        if (autoAdvanceDataXPackets) {
                            // Trigger processing if needed
                            scheduleMessageProcessing()
                        }
                    }

                LinkState.REMOVED,
                LinkState.DISCONNECTED,
                LinkState.CONNECTING,
                LinkState.CONNECTING_UNSURE,
                -> Error.InternalError
            }
        }

    /**
     * Delivers only wearable-originated packets to the phone side and leaves phone packets queued.
     * It does nothing while the link is down, and the packets stay queued until a later call.
     * Delivery callbacks run while the lock is held.
     */
    override fun advanceInboundDataXPackets() {
        synchronized(lock) {
            when (latestLinkState.state) {
                LinkState.LOW,
                LinkState.MEDIUM,
                LinkState.HIGH,
                ->
                    processMessagesFromWearable()
                LinkState.REMOVED,
                LinkState.DISCONNECTED,
                LinkState.CONNECTING,
                LinkState.CONNECTING_UNSURE,
                -> Unit
            }
        }
    }

    /**
     * Phone-to-wearable counterpart of advanceInboundDataXPackets, with the same link-state gate
     * and locking.
     */
    override fun advanceOutboundDataXPackets() {
        synchronized(lock) {
            when (latestLinkState.state) {
                LinkState.LOW,
                LinkState.MEDIUM,
                LinkState.HIGH,
                ->
                    processMessagesFromPhone()
                LinkState.REMOVED,
                LinkState.DISCONNECTED,
                LinkState.CONNECTING,
                LinkState.CONNECTING_UNSURE,
                -> Unit
            }
        }
    }

    /**
     * Delivers both directions in the single queue's FIFO order.
     */
    override fun advanceDataXPackets() {
        synchronized(lock) {
            when (latestLinkState.state) {
                LinkState.LOW,
                LinkState.MEDIUM,
                LinkState.HIGH,
                ->
                    processQueuedMessages()
                LinkState.REMOVED,
                LinkState.DISCONNECTED,
                LinkState.CONNECTING,
                LinkState.CONNECTING_UNSURE,
                -> Unit
            }
        }
    }

    /**
     * Read without the lock, so the value may change right after it is returned.
     */
    override val state: LinkState
        get() = latestLinkState.state

    /**
     * The new callback is invoked at once, under the lock and before this returns, with the
     * current state and its stored reason; before any change that is DISCONNECTED with the initial
     * reason. Unsubscribing removes the first matching entry, so a lambda registered twice needs
     * two unsubscribes.
     */
    override fun monitorState(linkStateCallback: (LinkState, ACDCReason) -> Unit): Subscription =
        synchronized(lock) {
            if (disposed.get()) {
                return ConcreteSubscription(
                    propertyName = "stateMonitors",
                    unsubscribe = {},
                )
            }
            stateMonitors.add(linkStateCallback)

            // Immediately call with current state
            linkStateCallback(latestLinkState.state, latestLinkState.reason)

            return ConcreteSubscription(
                propertyName = "stateMonitors",
                unsubscribe = {
                    synchronized(lock) {
                        stateMonitors.remove(linkStateCallback)
                    }
                },
            )
        }

    /**
     * Send handler for the phone side. Packets are flagged isFromPhone = true and are delivered to
     * simulatedWearableConnection; when the link is down, InternalError is returned and nothing is
     * queued.
     */
    override val connection: Connection =
        Connection { header, data ->
            when (latestLinkState.state) {
                LinkState.LOW,
                LinkState.MEDIUM,
                LinkState.HIGH,
                ->
                    Error.Ok.also {
                        // Queue the message for processing
                        enqueueMessage(header, data, isFromPhone = true)

                        if (autoAdvanceDataXPackets) {
                            // Trigger processing if needed
                            scheduleMessageProcessing()
                        }
                    }

                LinkState.REMOVED,
                LinkState.DISCONNECTED,
                LinkState.CONNECTING,
                LinkState.CONNECTING_UNSURE,
                -> Error.InternalError
            }
        }

    /**
     * Sets the flag, then re-resolves. For example, while DISCONNECTED with a targetState 2 lease,
     * simulateHigh(true) produces CONNECTING, then HIGH; while HIGH with no other usable level,
     * simulateHigh(false) produces DISCONNECTED.
     */
    override fun simulateHigh(connected: Boolean) = updateTransport {
        connectHigh = connected
        resolveConnection()
    }

    /**
     * Same flow as simulateHigh for LOW, which applies only to leases with targetState 0.
     */
    override fun simulateLow(connected: Boolean) = updateTransport {
        connectLow = connected
        resolveConnection()
    }

    /**
     * Same flow as simulateHigh for MEDIUM, which applies only to leases with targetState 1.
     */
    override fun simulateMedium(connected: Boolean) = updateTransport {
        connectMedium = connected
        resolveConnection()
    }
}
