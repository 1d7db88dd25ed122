/*
 * Tests how SessionChannel ends a session start when the DWA version in the start response is too
 * old, or when the DWA never becomes ready. The fake remote session service answers each
 * SESSION_START_REQUEST with SUCCESS, echoing the request's session id and the current dwaVersion.
 * Each test builds a channel bound to a DATSession, runs it through start and compares the
 * SessionErrors collected. The errors go into a copy-on-write list because the collector and the
 * assertions may touch it from different threads.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.wearable.datax.TypedBuffer
import com.meta.coreux.session.proto.MessageType
import com.meta.coreux.session.proto.SessionStartRequest
import com.meta.coreux.session.proto.SessionStartResponse
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.FakeGlasses
import com.meta.wearable.dat.core.internal.device.GlassesService
import com.meta.wearable.dat.core.internal.device.awaitTrue
import com.meta.wearable.dat.core.session.DeviceSessionState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionChannelTest {
  /**
   * Read each time a start request is answered, so a test changes it before calling start.
   */
  private var dwaVersion = "1.0"

  // The glasses answer every start with success and the DWA version set above; they run no DWA.
  private val glasses =
      FakeGlasses(
          DeviceManager(),
          GlassesService(SessionChannel.REMOTE_SESSION_SERVICE) { channel, buffer ->
            if (buffer.type == MessageType.SESSION_START_REQUEST.ordinal) {
              val response =
                  SessionStartResponse.newBuilder()
                      .setSessionId(SessionStartRequest.parseFrom(buffer.bytes).sessionId)
                      .setStatus(SessionStartResponse.Status.SUCCESS)
                      .setDwaVersionName(dwaVersion)
              channel.send(TypedBuffer(MessageType.SESSION_START_RESPONSE.ordinal, response.build().toByteArray()))
            }
          },
      )
  /**
   * The session whose state the helper waits on and whose errors the tests collect.
   */
  private val datSession = DATSession(glasses.deviceManager, "session-1", glasses.id)
  private val errors = CopyOnWriteArrayList<SessionError>()
  private val scope = CoroutineScope(Dispatchers.Unconfined)

  private fun start(channel: SessionChannel) {
    // UNDISPATCHED subscribes the collector before requestStartSession runs, so no error raised
    // during the start is missed.
    scope.launch(start = CoroutineStart.UNDISPATCHED) { datSession.errors.collect { errors += it } }
    channel.requestStartSession(SessionId(datSession.id), "glasses", "app")
    // Both tests expect the start to fail, so the helper waits for STOPPED rather than STARTED.
    awaitTrue { datSession.state.value == DeviceSessionState.STOPPED }
  }

  @After
  fun tearDown() {
    scope.cancel()
    glasses.deviceManager.stop()
  }

  @Test
  fun dwaBelowTheMinimumVersionEndsTheStartWithUpdateRequired() {
    // The glasses answer the start with this version instead of 1.0.
    dwaVersion = "0.9"

    start(SessionChannel(glasses.deviceManager, glasses.id, datSession, onUnsupportedMessageType = {}))

    assertEquals(listOf(SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED), errors.toList())
  }

  @Test
  fun dwaThatNeverAnswersEndsTheStartedSessionAsUnavailable() {
    // The clock jumps past the 15 s readiness window after the first probe.
    var now = 0L
    // Each read returns the current value and then adds 20,000 ms: the first read gives 0 and the
    // second gives 20,000, which is already past the window.
    val clock = { now.also { now += 20_000L } }

    start(
        SessionChannel(
            glasses.deviceManager,
            glasses.id,
            datSession,
            onUnsupportedMessageType = {},
            elapsedRealtimeMs = clock,
        ))

    assertEquals(listOf(SessionError.START_ERROR_DWA_UNAVAILABLE), errors.toList())
  }
}
