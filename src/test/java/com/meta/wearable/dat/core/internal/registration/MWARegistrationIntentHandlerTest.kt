/*
 * Tests the handler for the companion app's begin-registration intent. The stage helper builds
 * such an intent with meta app id "1234", matching the handler's, and checks that handleIntent
 * returns true. It then returns the request passed to the callback. One test checks that a request
 * continues once, after which cancelling reports ALREADY_HANDLED. The other checks that cancelling
 * sends the companion's PendingIntent and reports CANCELLATION_FAILED once that PendingIntent has
 * itself been cancelled.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.meta.wearable.dat.core.registration.RegistrationRequest
import com.meta.wearable.dat.core.registration.RegistrationRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MWARegistrationIntentHandlerTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).create().get()
  private var continuedWith: Activity? = null
  /**
   * The continuation records the activity it was given, so the test can check which one continued
   * the registration.
   */
  private val handler = MWARegistrationIntentHandler("1234", { continuedWith = it })

  private fun companionIntent(cancel: PendingIntent): Intent =
      Intent()
          .putExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_ACTION", "beginRegistration")
          .putExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_META_APP_ID", "1234")
          .putExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_FLOW_ID", "flow-1")
          .putExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_PROTOCOL_VERSION", 1)
          .putExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_CANCEL_CALLBACK", cancel)

  private fun stage(cancel: PendingIntent): RegistrationRequest {
    var request: RegistrationRequest? = null
    // request!! below relies on the callback having run before handleIntent returns.
    val result = handler.handleIntent(companionIntent(cancel)) { request = it }
    assertEquals(true, result.getOrNull())
    return request!!
  }

  /**
   * A broadcast PendingIntent stands in the intent's cancel-callback extra.
   */
  private fun cancelCallback(): PendingIntent =
      PendingIntent.getBroadcast(activity, 0, Intent("cancel"), PendingIntent.FLAG_IMMUTABLE)

  @Test
  fun continueRunsTheRegistrationOnceOnly() {
    val request = stage(cancelCallback())

    assertTrue(request.continueRegistration(activity).isSuccess)
    assertSame(activity, continuedWith)
    assertEquals(
        RegistrationRequestError.ALREADY_HANDLED, request.cancelRegistration().errorOrNull())
  }

  @Test
  fun cancelSendsTheCompanionCallbackAndFailsWhenItIsGone() {
    assertTrue(stage(cancelCallback()).cancelRegistration().isSuccess)

    // Cancelling the PendingIntent first makes sending it fail.
    val gone = cancelCallback().apply { cancel() }
    assertEquals(
        RegistrationRequestError.CANCELLATION_FAILED, stage(gone).cancelRegistration().errorOrNull())
  }
}
