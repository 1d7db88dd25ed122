package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * Controller responsible for managing Wearables sessions and their associated capabilities.
 * Ensures that only compatible devices can use sessions and capabilities.
 */
internal class SessionManager(
    private val deviceManager: DeviceManager,
    val appId: String,
    val idGenerator: (DeviceIdentifier) -> String = { _ ->
      java.util.UUID.randomUUID().toString()
    },
    /** Returns true when dev mode is enabled. */
    val isDevMode: () -> Boolean = { false },
    /** Meta-assigned App ID, if any. */
    val metaAppId: String? = null,
) {
  private val datSessions = mutableMapOf<DeviceIdentifier, DATSession>()
  private val channels = mutableMapOf<DeviceIdentifier, SessionChannel>()
  private val reconnectHandlers =
      mutableMapOf<DeviceIdentifier, MutableMap<SessionHandle, () -> Unit>>()
  private val messageHandlers =
      mutableMapOf<DeviceIdentifier, MutableMap<Int, (TypedBuffer) -> Unit>>()
  private val lock = Any()

  internal fun getDeviceMetadata(device: DeviceIdentifier): Device? {
    return deviceManager.getDeviceMetadata(device)
  }

  internal fun getDwaVersionCode(device: DeviceIdentifier): StateFlow<Long?> {
    return getOrMakeSession(device).dwaVersionCode
  }

  internal fun getDwaVersionName(device: DeviceIdentifier): StateFlow<String?> {
    return getOrMakeSession(device).dwaVersionName
  }

  /**
   * Returns the shared DWA capability channel for the given device if a session is active, or null.
   */
  internal fun getOrCreateDwaChannel(device: DeviceIdentifier): DwaCapabilityChannel? =
      synchronized(lock) { channels[device]?.getOrCreateSharedDwaChannel() }

  // This reuses the device's existing DATSession and creates one with a generated id only on first
  // use.
  internal fun getOrMakeSession(device: DeviceIdentifier): DATSession =
      synchronized(lock) {
        datSessions.getOrPut(device) { DATSession(deviceManager, idGenerator(device), device) }
      }

  internal fun notifySessionReconnected(device: DeviceIdentifier) {
    // Handlers are copied under the lock and run after it is released, so no callback runs while
    // the lock is held.
    val handlers =
        synchronized(lock) { reconnectHandlers[device]?.values?.toList() ?: emptyList() }
    handlers.forEach { handler -> handler() }
  }

  internal fun pauseSession(device: DeviceIdentifier) {
    // Inside synchronized, return exits pauseSession, so nothing is sent without both a session
    // and a channel.
    val (channel, sessionId) =
        synchronized(lock) {
          val session = datSessions[device] ?: return
          val channel = channels[device] ?: return
          Pair(channel, SessionId(session.id))
        }
    channel.requestPauseSession(sessionId)
  }

  /** Reacquires the session link lease on this device's active channel, if any. */
  internal fun reacquireSessionLinkLease(device: DeviceIdentifier) {
    synchronized(lock) { channels[device]?.reacquireSessionLinkLease() }
  }

  internal fun registerMessageHandler(
      device: DeviceIdentifier,
      handler: (TypedBuffer) -> Unit,
      messageType: Int,
  ) {
    synchronized(lock) {
      val handlersForType = messageHandlers.getOrPut(device) { mutableMapOf() }
      // Each device keeps one handler per message type. Registering the same type again replaces
      // the earlier handler.
      handlersForType[messageType] = handler
    }
  }

  internal fun registerReconnectHandler(
      device: DeviceIdentifier,
      sessionHandle: SessionHandle,
      handler: () -> Unit,
  ) {
    synchronized(lock) {
      // Each handle keeps one reconnect handler. Registering again replaces it.
      reconnectHandlers.getOrPut(device) { mutableMapOf() }[sessionHandle] = handler
    }
  }

  private fun stopSession(device: DeviceIdentifier, sessionHandle: SessionHandle) {
    val (sessionId, channel) =
        synchronized(lock) {
          val s = datSessions[device] ?: return
          val removed = s.removeCapabilitySession(sessionHandle)
          reconnectHandlers[device]?.let { handlers ->
            handlers.remove(sessionHandle)
            if (handlers.isEmpty()) {
              reconnectHandlers.remove(device)
            }
          }
          // The reconnect handler for this handle is dropped even when removeCapabilitySession
          // returns false. Only a true result removes the channel and sends a stop request.
          if (!removed) return
          val pair = Pair(SessionId(s.id), channels[device])
          // The channel leaves the map before the stop request is sent, so a later startSession
          // builds a fresh channel. The old channel's onFinish then leaves that new entry alone.
          channels.remove(device)
          pair
        }

    channel?.requestStopSession(sessionId)
  }

  /** Releases the session link lease on this device's active channel, if any. */
  internal fun releaseSessionLinkLease(device: DeviceIdentifier) {
    synchronized(lock) { channels[device]?.releaseSessionLinkLease() }
  }

  internal fun resumeSession(device: DeviceIdentifier) {
    val (channel, sessionId) =
        synchronized(lock) {
          val session = datSessions[device] ?: return
          val channel = channels[device] ?: return
          Pair(channel, SessionId(session.id))
        }
    channel.requestResumeSession(sessionId)
  }

  /**
   * Attempt to start a new session with the given device.
   *
   * @param onSessionStopped Optional callback invoked when the session is stopped through the
   *   returned handle. Defaults to no-op.
   * @return A handle to observe session state and errors, and manage the session lifecycle.
   */
  fun startSession(
      device: DeviceIdentifier,
      onSessionStopped: () -> Unit = {},
      onHeartbeat: ((HeartbeatEvent) -> Unit)? = null,
  ): SessionHandle {
    val (sessionHandle, activeChannel, sessionId) =
        synchronized(lock) {
          val compatibility = deviceManager.getDeviceMetadata(device)?.compatibility
          val session = getOrMakeSession(device)
          val sessionHandle =
              SessionHandle(session.state, session.errors) { handle ->
                stopSession(device, handle)
                onSessionStopped()
              }
          // When addCapabilitySession returns false, the handle is returned without resetting the
          // session id, checking compatibility or sending a start request.
          if (!session.addCapabilitySession(sessionHandle)) {
            return sessionHandle
          }

          // The id is reset before the channel is looked up, so the start request below carries
          // the new id.
          session.resetSessionId(idGenerator(device))

          // Missing metadata gives a null compatibility and is treated as incompatible. The
          // capability session added above stays registered.
          if (compatibility != DeviceCompatibility.COMPATIBLE) {
            BLog.e(TAG, "DATSession: startSession: Device is incompatible. Could not start Session.")
            return sessionHandle
          }
          val activeChannel =
              channels.getOrPut(device) {
                // onFinish needs the instance it belongs to, so a finished channel only removes
                // itself from channels and never a newer channel created later for the same
                // device.
                lateinit var self: SessionChannel
                self =
                    SessionChannel(
                        deviceManager = deviceManager,
                        device = device,
                        datSession = session,
                        onDeactivated = {
                          synchronized(lock) {
                            if (channels[device] === self) {
                              channels.remove(device)
                              // Clear stale reconnect handlers so notifySessionReconnected()
                              // won't call handlers belonging to the dead session.
                              reconnectHandlers.remove(device)
                            }
                          }
                        },
                        onUnsupportedMessageType = { message ->
                          synchronized(lock) {
                            // The handler runs while the lock is held.
                            messageHandlers[device]?.get(message.type)?.invoke(message)
                          }
                        },
                        onSessionReconnected = { notifySessionReconnected(device) },
                        onHeartbeat = onHeartbeat,
                    )
                self
              }
          Triple(sessionHandle, activeChannel, SessionId(session.id))
        }
    // The start request is sent outside the lock. isDevMode is read again on every start.
    activeChannel.requestStartSession(sessionId, device.identifier, appId, isDevMode(), metaAppId)
    return sessionHandle
  }

  companion object {
    private const val TAG = "DAT:CORE:SessionManager"

    /**
     * Attempts to start a session through the shared [SessionManager].
     *
     * @param onSessionStopped Optional callback invoked when the session is stopped through the
     *   returned handle. Defaults to no-op.
     * @see SessionManager.startSession
     */
    fun startSession(
        device: DeviceIdentifier,
        onSessionStopped: () -> Unit = {},
        onHeartbeat: ((HeartbeatEvent) -> Unit)? = null,
    ): SessionHandle {
      return Wearables.sessionManager.startSession(
          device,
          onSessionStopped,
          onHeartbeat,
      )
    }
  }
}
