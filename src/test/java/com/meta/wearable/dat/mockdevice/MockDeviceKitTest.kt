/*
 * Exercises MockDeviceKit end to end through the public Wearables API: pairing, device metadata,
 * wear, fold and power changes, sessions, registration, permissions and voice actions. Each test
 * enables the kit, pairs simulated glasses and then observes the results only through Wearables
 * flows and calls. Teardown disables the kit and resets Wearables, so no state carries into the
 * next test. waitFor does the waiting: it pumps the Robolectric main looper and sleeps until a
 * condition holds or ten seconds pass. Suspending calls run on IO through background, and
 * awaitValue reads them back while still pumping the looper.
 */
package com.meta.wearable.dat.mockdevice

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.HingeState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.voiceinvocations.startVoiceInvocationsStream
import com.meta.wearable.dat.core.voiceinvocations.types.actions.LaunchApp
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** An app's view of the simulated glasses: every step goes through Wearables. */
@RunWith(RobolectricTestRunner::class)
class MockDeviceKitTest {
  /**
   * Each test gets the kit through the application context.
   */
  private val kit = MockDeviceKit.getInstance(ApplicationProvider.getApplicationContext())

  @After
  fun tearDown() {
    // Runs after each test, whether it passed or failed, so the next test starts with the kit
    // disabled and Wearables reset.
    kit.disable()
    Wearables.reset()
  }

  @Test
  fun pairedGlassesAreListedWithTypeAndCompatibility() {
    kit.enable(MockDeviceKitConfig(true, true))
    val glasses = pairWornGlasses()

    assertTrue(glasses.deviceIdentifier in Wearables.getDevices().value)
    assertEquals(DeviceType.RAYBAN_META, device(glasses).deviceType)
    assertEquals(DeviceCompatibility.COMPATIBLE, device(glasses).compatibility)
  }

  @Test
  fun doffFoldAndPowerOffChangeWhatTheSdkReports() {
    kit.enable(MockDeviceKitConfig(true, true))
    val glasses = pairWornGlasses()
    // Worn and open are confirmed first, so each later check sees a real change of state.
    awaitDevice(glasses) { it.donState == DonState.DONNED && it.hingeState == HingeState.OPEN }

    glasses.doff()
    awaitDevice(glasses) { it.donState == DonState.DOFFED }
    glasses.fold()
    awaitDevice(glasses) { it.hingeState == HingeState.CLOSED }
    glasses.powerOff()
    // Powering off shows up as a disconnected link.
    awaitDevice(glasses) { it.linkState == LinkState.DISCONNECTED }
  }

  @Test
  fun sessionStartsAndStopsAndACaptouchHoldEndsIt() {
    kit.enable(MockDeviceKitConfig(true, true))
    val glasses = pairWornGlasses()

    val session = startSession()
    session.stop()
    // A stop requested by the app ends the first session before a second one is started.
    waitFor { session.state.value == DeviceSessionState.STOPPED }

    val next = startSession()
    // A captouch tap-and-hold on the glasses ends the running session from the device side.
    glasses.services.captouch.tapAndHold()
    waitFor { next.state.value == DeviceSessionState.STOPPED }
  }

  @Test
  fun sessionsFollowWhetherTheGlassesAreWorn() {
    kit.enable(MockDeviceKitConfig(true, true))
    val glasses = pairWornGlasses()
    glasses.doff()
    awaitDevice(glasses) { it.donState == DonState.DOFFED }

    val refused = Wearables.createSession(AutoDeviceSelector()).getOrThrow()
    // The error subscription starts before start() is called, so the refusal is not missed.
    val error = background { refused.errors.first() }
    refused.start()
    waitFor { refused.state.value == DeviceSessionState.STOPPED }
    // DeviceSession's error collector starts after the start request is sent and is not ordered
    // against the stop that the refusal triggers, so the refusal may surface as either error.
    assertTrue(
        error.awaitValue() in
            setOf(DeviceSessionError.NO_ELIGIBLE_DEVICE, DeviceSessionError.SESSION_ENDED_BY_DEVICE))

    // Once the glasses are worn again a session starts, and folding them stops it.
    glasses.don()
    val session = startSession()
    glasses.fold()
    waitFor { session.state.value == DeviceSessionState.STOPPED }
  }

  @Test
  fun pairingNeedsTheKitEnabledAndUnpairingRemovesTheDevice() {
    // Pairing while the kit is disabled returns NotEnabled as an error value instead of throwing.
    assertEquals(
        MockDeviceKitError.NotEnabled,
        kit.pairGlasses(GlassesModel.RAYBAN_META).errorOrNull(),
    )
    kit.enable(MockDeviceKitConfig(true, true))
    val glasses = pairWornGlasses()

    kit.unpairDevice(glasses)
    waitFor { glasses.deviceIdentifier !in Wearables.getDevices().value }
    // Unpairing also empties the kit's own list of paired devices.
    assertTrue(kit.pairedDevices.isEmpty())
  }

  @Test
  fun registrationFollowsTheSimulatedOutcome() {
    // No glasses are paired for this test; only the registration flow is used.
    kit.enable(MockDeviceKitConfig())
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The stream is subscribed before any attempt, so the first error it emits is the refused one.
    val error = background { Wearables.getRegistrationErrorStream().first() }

    kit.simulateRegistrationOutcome(false)
    Wearables.startRegistration(activity)
    assertEquals(RegistrationError.FAILED_TO_REGISTER, error.awaitValue())
    // The test only requires that the failed attempt does not leave the state REGISTERED.
    assertNotEquals(RegistrationState.REGISTERED, Wearables.getRegistrationState().value)

    kit.simulateRegistrationOutcome(true)
    Wearables.startRegistration(activity)
    waitFor { Wearables.getRegistrationState().value == RegistrationState.REGISTERED }
  }

  @Test
  fun permissionStatusAndRequestsAnswerAsTheKitSets() {
    kit.enable(MockDeviceKitConfig(true, false))
    pairWornGlasses()
    val context = ApplicationProvider.getApplicationContext<Context>()

    // Under this config camera reads Denied until the kit changes it.
    assertEquals(PermissionStatus.Denied, checkPermission(Permission.CAMERA))
    kit.permissions.set(Permission.CAMERA, PermissionStatus.Granted)
    assertEquals(PermissionStatus.Granted, checkPermission(Permission.CAMERA))

    kit.permissions.setRequestResult(Permission.MICROPHONE, PermissionStatus.Denied)
    val contract = Wearables.RequestPermissionContract()
    // getSynchronousResult answers from the preset request result without launching anything, and
    // the !! requires that such an answer exists.
    val denied = contract.getSynchronousResult(context, Permission.MICROPHONE)!!.value
    assertEquals(PermissionStatus.Denied, denied.getOrThrow())
    // The status check reads Denied for the microphone as well.
    assertEquals(PermissionStatus.Denied, checkPermission(Permission.MICROPHONE))
  }

  @Test
  fun launchAppVoiceActionReachesTheStreamAndItsResponseGoesBack() {
    kit.enable(MockDeviceKitConfig(true, true))
    val voice = pairWornGlasses().services.voiceInvocation
    val stream = Wearables.startVoiceInvocationsStream(AutoDeviceSelector())
    // Waits until the stream is connected to the glasses' voice service before simulating an
    // action.
    waitFor { voice.hasConnectedApps() }

    val requestId = voice.simulateLaunchAppAction()
    val launch = background { stream.invocations.first() as LaunchApp }.awaitValue()
    // The first answer on the handle is sent and returns true.
    assertTrue(background { launch.responseHandle.sendSuccess("opened") }.awaitValue())
    // The glasses side confirms the response in a log line; matching the exact message ties it to
    // this request id and to success.
    waitFor {
      ShadowLog.getLogsForTag("VoiceInvocationService").any {
        it.msg == "Action response: requestId=$requestId, success=true"
      }
    }
    // Closed here because teardown does not close the stream.
    stream.close()
  }

  private fun pairWornGlasses(): MockGlasses {
    val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrThrow()
    // Worn before the link comes up: the glasses build a state push before sending it, so a
    // snapshot built just before a don can arrive after the don's own push.
    glasses.don()
    glasses.powerOn()
    // The wait also covers compatibility, which the test at the top of the file reads right after
    // pairing.
    awaitDevice(glasses) {
      it.linkState == LinkState.CONNECTED && it.compatibility == DeviceCompatibility.COMPATIBLE
    }
    return glasses
  }

  private fun startSession(): DeviceSession {
    val session = Wearables.createSession(AutoDeviceSelector()).getOrThrow()
    session.start()
    waitFor { session.state.value == DeviceSessionState.STARTED }
    return session
  }

  /**
   * The permission check suspends, so it runs through background while the main looper keeps being
   * pumped.
   */
  private fun checkPermission(permission: Permission): PermissionStatus =
      background { Wearables.checkPermissionStatus(permission) }.awaitValue().getOrThrow()

  private fun device(glasses: MockGlasses): Device =
      Wearables.getDevicesMetadata().getValue(glasses.deviceIdentifier).value

  private fun awaitDevice(glasses: MockGlasses, condition: (Device) -> Boolean) = waitFor {
    // The safe call makes a device that is not yet listed read as false, where device() with
    // getValue would throw.
    Wearables.getDevicesMetadata()[glasses.deviceIdentifier]?.value?.let(condition) == true
  }

  /**
   * UNDISPATCHED runs the block on the calling thread until its first suspension, so a
   * subscription made here is in place before the next line; the rest continues on IO.
   */
  private fun <T> background(block: suspend () -> T) =
      CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { block() }

  private fun <T> Deferred<T>.awaitValue(): T {
    // By the time runBlocking is entered the result is already complete, so it returns at once;
    // the waiting happens in waitFor, which keeps the main looper running.
    waitFor { isCompleted }
    return runBlocking { await() }
  }

  /** Runs the main looper until [condition] holds, for at most ten seconds. */
  private fun waitFor(condition: () -> Boolean) {
    // Each pass checks the deadline, runs the pending main-looper tasks and then sleeps 10 ms to
    // let work on other threads progress.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline)
      ShadowLooper.idleMainLooper()
      Thread.sleep(10)
    }
  }
}
