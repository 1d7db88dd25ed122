/*
 * Checks that RegistrationManagerImpl's registration state and error stream follow the outcome a
 * fake secure registrar reports. A fake intent launcher built on the same registrar is attached,
 * so each registration request goes through that launcher to the registrar. Every request is
 * followed by idling the Robolectric main looper, so the posted work has run before the state is
 * read.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.mockdevice.internal.FakeIntentLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RegistrationManagerImplTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).create().get()
  private val registrar = FakeACDCSecureRegistrar()
  /**
   * attachFake swaps in both fakes, and they share one registrar instance, so the outcome
   * simulated on it decides the result.
   */
  private val manager =
      RegistrationManagerImpl().apply { attachFake(registrar, FakeIntentLauncher(registrar)) }

  @Test
  fun stateFollowsTheRegistrarThroughRegisterAndUnregister() {
    manager.askRegistration(activity, register = true)
    // Idling runs the work posted to the main looper, so the state read next reflects the finished
    // request.
    ShadowLooper.idleMainLooper()
    assertEquals(RegistrationState.REGISTERED, manager.registrationState.value)

    manager.askRegistration(activity, register = false)
    ShadowLooper.idleMainLooper()
    assertEquals(RegistrationState.UNAVAILABLE, manager.registrationState.value)
  }

  @Test
  fun aRefusedRegistrationEndsUnavailableWithItsError() {
    val errors = mutableListOf<RegistrationError>()
    // An Unconfined launch runs the collector at once on this thread, so it is subscribed before
    // the request below.
    val collector = CoroutineScope(Dispatchers.Unconfined)
    collector.launch { manager.registrationErrorStream.collect { errors.add(it) } }
    // Set before asking, so the attempt that follows is refused.
    registrar.simulateRegistrationOutcome(false)

    manager.askRegistration(activity, register = true)
    ShadowLooper.idleMainLooper()

    assertEquals(RegistrationState.UNAVAILABLE, manager.registrationState.value)
    assertEquals(listOf(RegistrationError.FAILED_TO_REGISTER), errors)
    // The collector never ends on its own, so it is cancelled here.
    collector.cancel()
  }
}
