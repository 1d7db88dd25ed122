/*
 * Sends heartbeat events to every connected channel at a fixed interval while at least one channel
 * is bound and sending is enabled. The connect and disconnect callbacks change the channel map
 * under lock and then restart the ticker, which replaces the previous coroutine and launches a new
 * one only if channels remain. Each tick copies the channel list under lock, builds one
 * HeartbeatEvent with the next sequence number, and sends the same encoded buffer to each channel.
 */
package com.meta.wearable.dat.mockdevice.internal.dwa

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import com.meta.wearable.dat.dwa.protos.SignalQuality
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * [DwaChannelListener] that sends [HeartbeatEvent] keep-alives on every channel bound to the DWA
 * service.
 *
 * Liveness is channel-based: heartbeats stop when no channel is bound.
 */
internal class DwaHeartbeatEmitter(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : DwaChannelListener {

  private val lock = Any()

  /** Keyed by channel id. */
  private val channels = mutableMapOf<Int, RemoteChannel>()

  private var enabled = true
  /**
   * Read only under lock; the ticker captures intervalMs when it launches, so a running loop keeps
   * the interval in effect at its last restart.
   */
  private var intervalMs = 1000L
  private var signalQuality = SignalQuality.SIGNAL_QUALITY_EXCELLENT
  private var rawSignalStrength = -50
  private var batteryLevel = 100

  /**
   * Shared across restarts and channels, so numbers keep rising: the first heartbeat carries 0 and
   * the next 1, even after all channels drop and one reconnects.
   */
  private val sequenceNumber = AtomicLong(0)

  @Volatile
  private var tickerJob: Job? = null

  private fun buildHeartbeat(): HeartbeatEvent {
    val quality: SignalQuality
    val strength: Int
    val battery: Int
    // Copies the fields under lock so one heartbeat never mixes values from before and after a
    // concurrent change.
    synchronized(lock) {
      quality = signalQuality
      strength = rawSignalStrength
      battery = batteryLevel
    }

    return HeartbeatEvent.newBuilder()
        .setSequenceNumber(sequenceNumber.getAndIncrement())
        .setSignalQuality(quality)
        .setRawSignalStrength(strength)
        .setBatteryLevel(battery)
        .build()
  }

  private fun restartTickerIfEnabled() {
    val oldJob: Job?
    synchronized(lock) {
      oldJob = tickerJob
      tickerJob = null
      tickerJob =
          if (channels.isNotEmpty() && enabled) {
            val tickInterval = intervalMs
            // Sends one heartbeat at once, then one every tickInterval; with 1000 ms, a connect at
            // t=0 gives beats at 0, 1000 and 2000 ms.
            scope.launch {
              tickIfStillRunning()
              while (isActive) {
                delay(tickInterval)
                if (!isActive) break
                tickIfStillRunning()
              }
            }
          } else {
            null
          }
    }
    // Cancelled after the lock is released; cancellation is cooperative, so the old loop stops at
    // its next delay or isActive check.
    oldJob?.cancel()
  }

  private fun sendHeartbeat(channels: List<RemoteChannel>) {
    val heartbeat = buildHeartbeat()
    val event =
        DwaEvent.newBuilder()
            .setProtocolVersion(1)
            .setTimestampMs(System.currentTimeMillis())
            .setHeartbeat(heartbeat)
            .build()

    val bytes = event.toByteArray().copyOf()
    val buffer = TypedBuffer(3, bytes)

    for (channel in channels) {
      channel.trySend(buffer)
    }
  }

  private fun tickIfStillRunning() {
    val list =
        synchronized(lock) {
          // Returning from inside synchronized releases the lock, so a disabled emitter sends
          // nothing even while its job is still running.
          if (!enabled) {
            return
          }
          channels.values.toList()
        }
    if (list.isEmpty()) {
      return
    }
    sendHeartbeat(list)
  }

  override fun onChannelConnected(channel: RemoteChannel) {
    synchronized(lock) { channels[channel.id] = channel }
    BLog.d(TAG, "Channel ${channel.id} bound")
    restartTickerIfEnabled()
  }

  override fun onChannelDisconnected(channel: RemoteChannel) {
    synchronized(lock) { channels.remove(channel.id) }
    BLog.d(TAG, "Channel ${channel.id} unbound")
    restartTickerIfEnabled()
  }

  private companion object {
    const val TAG = "DAT:MockHeartbeatEmitter"
  }
}
