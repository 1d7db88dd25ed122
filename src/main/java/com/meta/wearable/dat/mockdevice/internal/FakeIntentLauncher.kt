/*
 * Stands in for the registration intent step by calling the fake registrar directly and then
 * reporting the request as already handled, so no intent is built or launched. Registering turns a
 * failed callback result into FAILED_TO_REGISTER. Unregistering ignores its callback and always
 * reports success. The activity and all app and attestation arguments go unused.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.app.Activity
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.dat.core.internal.registration.IntentLauncher
import com.meta.wearable.dat.core.internal.registration.RegistrationData
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

/**
 * A fake implementation of [IntentLauncher] that registers and unregisters directly through a
 * [FakeACDCSecureRegistrar] instead of building an intent.
 */
internal class FakeIntentLauncher(private val fakeRegistrar: FakeACDCSecureRegistrar) :
  IntentLauncher {
  override fun buildRegistrationIntent(
    activity: Activity,
    register: Boolean,
    packageName: String,
    applicationName: String,
    metaAppId: String,
    publicKeySha: String,
    attestationSessionId: String?,
    attestationCertChain: String?,
    linkingFlowId: String?,
    usesTools: Boolean,
  ): DatResult<RegistrationData, RegistrationError> {
    if (register) {
      // Starts as true, so failure is reported only if the callback has already run with a
      // non-success result by the time registerLinkableApp returns.
      var success = true
      fakeRegistrar.registerLinkableApp { result -> success = result.isSuccess }
      if (!success) {
        return DatResult.failure(RegistrationError.FAILED_TO_REGISTER)
      }
    } else {
      fakeRegistrar.unregisterLinkableApp {}
    }
    return DatResult.success(RegistrationData.AlreadyHandled)
  }
}
