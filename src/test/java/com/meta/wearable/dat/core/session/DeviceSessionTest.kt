/*
 * Drives a DeviceSession against fake glasses and checks how a stop or a thermal update sent by
 * the glasses either ends the session or only warns. The fake remote session service answers each
 * start with success, remembers the session id and the channel the start came on, and keeps the
 * channel of the device-state subscription. The tests then push SESSION_STOP or
 * DEVICE_STATE_UPDATE messages back down those channels. startSession must run first: it
 * subscribes to errors, starts the session and waits for STARTED. Teardown stops the session,
 * cancels the collector and stops the device manager.
 */
package com.meta.wearable.dat.core.session

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.proto.DeviceState
import com.meta.coreux.session.proto.DeviceStateUpdate
import com.meta.coreux.session.proto.MessageType
import com.meta.coreux.session.proto.SessionStartRequest
import com.meta.coreux.session.proto.SessionStartResponse
import com.meta.coreux.session.proto.SessionStop
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.FakeGlasses
import com.meta.wearable.dat.core.internal.device.GlassesService
import com.meta.wearable.dat.core.internal.device.awaitTrue
import com.meta.wearable.dat.core.internal.session.SessionChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.types.DeviceSessionError
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceSessionTest {
  /**
   * Set on the glasses side when a start request arrives, and null until then.
   */
  private var sessionChannel: RemoteChannel? = null
  /**
   * Set when the session subscribes to device state; sendThermal waits for it to be set.
   */
  private var stateChannel: RemoteChannel? = null
  /**
   * The id from the last start request, echoed in the response and later in the SESSION_STOP.
   */
  private var sessionId = ""

  // The glasses end of the remote session service: starts every session and keeps the channels.
  private val glasses =
      FakeGlasses(
          DeviceManager(),
          GlassesService(SessionChannel.REMOTE_SESSION_SERVICE) { channel, buffer ->
            when (buffer.type) {
              MessageType.SESSION_START_REQUEST.ordinal -> {
                sessionId = SessionStartRequest.parseFrom(buffer.bytes).sessionId
                sessionChannel = channel
                val response =
                    SessionStartResponse.newBuilder()
                        .setSessionId(sessionId)
                        .setStatus(SessionStartResponse.Status.SUCCESS)
                        .setDwaVersionName("1.0")
                channel.send(reply(MessageType.SESSION_START_RESPONSE, response.build().toByteArray()))
              }
              // The subscription gets no reply here; the channel is only kept so updates can be
              // sent on it later.
              MessageType.DEVICE_STATE_SUBSCRIBE_REQUEST.ordinal -> stateChannel = channel
            }
          },
      )
  private val scope = CoroutineScope(Dispatchers.Unconfined)
  private val session =
      DeviceSession(
          glasses.id,
          SessionManager(glasses.deviceManager, "app"),
          {},
          deviceInfo = glasses.deviceManager.getOrCreateDeviceInfo(glasses.id),
      )
  private val errors = CopyOnWriteArrayList<DeviceSessionError>()

  /**
   * Message types travel as their enum ordinal, which is the same value the handler compares
   * buffer.type against.
   */
  private fun reply(type: MessageType, bytes: ByteArray) = TypedBuffer(type.ordinal, bytes)

  private fun startSession() {
    // UNDISPATCHED subscribes before start() runs, so errors raised early are collected.
    scope.launch(start = CoroutineStart.UNDISPATCHED) { session.errors.collect { errors += it } }
    session.start()
    awaitTrue { session.state.value == DeviceSessionState.STARTED }
  }

  private fun sendThermal(level: DeviceState.ThermalLevel) {
    // The subscription can arrive after the session reports STARTED, so this waits for its
    // channel.
    awaitTrue { stateChannel != null }
    val update = DeviceStateUpdate.newBuilder().setDeviceState(DeviceState.newBuilder().setThermalLevel(level))
    stateChannel!!.send(reply(MessageType.DEVICE_STATE_UPDATE, update.build().toByteArray()))
  }

  @After
  fun tearDown() {
    session.stop()
    scope.cancel()
    glasses.deviceManager.stop()
  }

  @Test
  fun stopSentByTheGlassesEndsTheSessionWithItsError() {
    startSession()

    sessionChannel!!.send(
        reply(MessageType.SESSION_STOP, SessionStop.newBuilder().setSessionId(sessionId).build().toByteArray()))

    // Both conditions are awaited because the state change and the error need not land at the same
    // moment.
    awaitTrue { session.state.value == DeviceSessionState.STOPPED && errors.isNotEmpty() }
    // The test checks all entries rather than exactly one, so a repeated report of the same error
    // still passes.
    assertTrue(errors.all { it == DeviceSessionError.SESSION_ENDED_BY_DEVICE })
  }

  @Test
  fun thermalShutdownStopsTheSessionWhileCriticalOnlyWarns() {
    startSession()

    sendThermal(DeviceState.ThermalLevel.THERMAL_LEVEL_CRITICAL)
    awaitTrue { errors.isNotEmpty() }
    assertEquals(listOf(DeviceSessionError.THERMAL_CRITICAL), errors.toList())
    // The CRITICAL level only produced an error, so the session is still started.
    assertEquals(DeviceSessionState.STARTED, session.state.value)

    sendThermal(DeviceState.ThermalLevel.THERMAL_LEVEL_SHUTDOWN)
    awaitTrue { session.state.value == DeviceSessionState.STOPPED }
    // The error is read with last because THERMAL_CRITICAL from the first update is still at the
    // front of the list.
    assertEquals(DeviceSessionError.THERMAL_EMERGENCY, errors.last())
  }
}
