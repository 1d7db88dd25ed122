/*
 * Tests VoiceInvocationsStreamImpl against a fake partner service on the glasses. Whatever init
 * result it sends, the service follows it straight away with an action asking to launch the
 * partner app. Every buffer the phone sends back is recorded and looked up by its type. A
 * DeviceSelector that always names the fake glasses ties the stream to them, and the stream's work
 * runs on Dispatchers.IO. Teardown closes the stream before stopping the device manager.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import androidx.test.core.app.ApplicationProvider
import com.facebook.wearable.datax.TypedBuffer
import com.meta.smartglasses.partnerecosystem.AIAction
import com.meta.smartglasses.partnerecosystem.AIActionResponse
import com.meta.smartglasses.partnerecosystem.AIActionsInitResponse
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.FakeGlasses
import com.meta.wearable.dat.core.internal.device.GlassesService
import com.meta.wearable.dat.core.internal.device.awaitTrue
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.voiceinvocations.types.SessionState
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import com.meta.wearable.dat.core.voiceinvocations.types.actions.LaunchApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceInvocationsStreamTest {
  /**
   * Read when the init request arrives, so a test sets it before calling stream.start().
   */
  private var initResult = AIActionsInitResponse.InitResult.SUCCESS

  // The glasses' partner service answers the init (type 1) and then asks to launch the app (type 4).
  private val partner =
      GlassesService(9012) { channel, buffer ->
        if (buffer.type == 1) {
          val init = AIActionsInitResponse.newBuilder().setInitResult(initResult).build()
          channel.send(TypedBuffer(2, init.toByteArray()))
          // This action is sent after the init response even when the init is rejected.
          val action = AIAction.newBuilder().setRequestId("request-1").setAction("start_partner_app").build()
          channel.send(TypedBuffer(4, action.toByteArray()))
        }
      }
  private val glasses = FakeGlasses(DeviceManager(), partner)
  private val stream =
      VoiceInvocationsStreamImpl(
          ApplicationProvider.getApplicationContext(),
          glasses.deviceManager,
          object : DeviceSelector {
            override fun activeDevice() = glasses.id

            override fun activeDeviceFlow() = flowOf(glasses.id)
          },
          Dispatchers.IO,
      )

  @After
  fun tearDown() {
    stream.close()
    glasses.deviceManager.stop()
  }

  @Test
  fun launchAppIsAnsweredOnce() = runBlocking {
    stream.start()

    // The timeout bounds the wait at 5 s, and the cast fails the test if the first invocation is
    // not a LaunchApp.
    val launch = withTimeout(5_000) { stream.invocations.first() } as LaunchApp
    launch.responseHandle.sendSuccess("opened")
    // A second answer on the same handle is refused and returns false.
    assertFalse(launch.responseHandle.sendFailure("again"))

    // The response comes back as a type 5 buffer; single also confirms that only one was sent, so
    // the refused failure never left the phone.
    awaitTrue { partner.received.any { it.type == 5 } }
    val response = AIActionResponse.parseFrom(partner.received.single { it.type == 5 }.bytes)
    // The response carries the request id of the action it answers.
    assertEquals("request-1", response.requestId)
    assertEquals(AIActionResponse.ResultCode.SUCCESS, response.actionResult.resultCode)
  }

  @Test
  fun initRejectedByTheGlassesIsReported() = runBlocking {
    initResult = AIActionsInitResponse.InitResult.SDK_UPDATE_REQUIRED
    stream.start()

    assertEquals(VoiceInvocationError.INIT_REQUEST_ERROR, withTimeout(5_000) { stream.errors.first() })
    // A rejected init is reported as an error but leaves the stream in STARTED.
    assertEquals(SessionState.STARTED, stream.state.value)
  }
}
