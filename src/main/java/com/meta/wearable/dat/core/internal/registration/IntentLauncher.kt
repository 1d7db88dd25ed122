package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

/**
 * Attestation values and usesTools only take effect when register is true; IntentLauncherImpl
 * leaves them out of unregistration intents.
 */
internal interface IntentLauncher {

  /**
   * Builds a registration intent to launch the appropriate registration activity.
   *
   * @param activity The activity context used for package verification.
   * @param register If true, creates a registration intent; otherwise creates an unregistration.
   * @param packageName The application's package identifier.
   * @param applicationName Human-readable application name passed to the registration flow.
   * @param attestationSessionId The attestation session identifier.
   * @param attestationCertChain The attestation certificate chain.
   * @param linkingFlowId An optional linking flow identifier.
   * @return A [DatResult] containing a registration intent or an error.
   */
  fun buildRegistrationIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String,
      publicKeySha: String,
      attestationSessionId: String? = null,
      attestationCertChain: String? = null,
      linkingFlowId: String? = null,
      usesTools: Boolean = false,
  ): DatResult<RegistrationData, RegistrationError>
}
