/*
 * Tests the Wearables entry point, which is initialized before and reset after each test so no
 * state carries over. One test walks the permission contract: with no handler it reports the
 * companion app missing, and with a handler it returns the handler's answer. It also checks how
 * parseResult maps the companion's reply intent. The other test attaches a fake linked-app manager
 * and checks that a session needs a connected device and that a second one for the same device is
 * refused.
 */
package com.meta.wearable.dat.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.fake.FakeLinkedAppManagerImpl
import com.meta.wearable.dat.core.internal.device.awaitTrue
import com.meta.wearable.dat.core.internal.permissions.PermissionRequestHandler
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WearablesTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()

  @Before
  fun setUp() {
    Wearables.initialize(context)
  }

  @After
  fun tearDown() {
    Wearables.reset()
  }

  @Test
  fun permissionRequestGoesToTheRegisteredHandlerElseNeedsTheCompanionApp() {
    val contract = Wearables.RequestPermissionContract()

    // No handler is registered yet, so the synchronous result carries META_AI_NOT_INSTALLED.
    assertEquals(
        PermissionError.META_AI_NOT_INSTALLED,
        contract.getSynchronousResult(context, Permission.CAMERA)?.value?.errorOrNull(),
    )

    // Once a handler is set, getSynchronousResult returns its answer directly.
    Wearables.getInstance().permissionRequestHandler = PermissionRequestHandler {
      DatResult.success(PermissionStatus.Granted)
    }
    assertEquals(
        PermissionStatus.Granted,
        contract.getSynchronousResult(context, Permission.CAMERA)?.value?.getOrNull(),
    )

    // The companion app's answer: one-time and permanent grants count, anything else is a denial.
    val answer = Intent().putExtra("permission_granted", "ALLOW_ONCE")
    assertEquals(PermissionStatus.Granted, contract.parseResult(Activity.RESULT_OK, answer).getOrNull())
    // A null intent with RESULT_OK still parses as Denied, not as an error.
    assertEquals(PermissionStatus.Denied, contract.parseResult(Activity.RESULT_OK, null).getOrNull())
  }

  @Test
  fun sessionNeedsAConnectedDeviceAndOnlyOnePerDevice() {
    val linkedAppManager = FakeLinkedAppManagerImpl(FakeACDCSecureRegistrar())
    Wearables.deviceManager.attachFake(linkedAppManager)
    // The final true turns on automatic packet advancing for this device.
    val device = linkedAppManager.pairFakeDevice("glasses", 258, true)
    val id = DeviceIdentifier(device.metadata.deviceStableId)
    val selector =
        object : DeviceSelector {
          override fun activeDevice() = id

          override fun activeDeviceFlow() = flowOf(id)
        }

    // The device is paired but no radio is simulated, so it is not yet eligible.
    assertEquals(DeviceSessionError.NO_ELIGIBLE_DEVICE, Wearables.createSession(selector).errorOrNull())

    device.simulateLow(true)
    // awaitTrue polls until the metadata shows CONNECTED; creating the session before that would
    // race the link coming up.
    awaitTrue { Wearables.getDevicesMetadata()[id]?.value?.linkState == LinkState.CONNECTED }
    assertNotNull(Wearables.createSession(selector).getOrNull())
    assertEquals(DeviceSessionError.SESSION_ALREADY_EXISTS, Wearables.createSession(selector).errorOrNull())
  }
}
