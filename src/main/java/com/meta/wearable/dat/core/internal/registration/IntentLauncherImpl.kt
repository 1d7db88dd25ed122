package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

internal class IntentLauncherImpl : IntentLauncher {
  private companion object {
    // The minimum version of MWA that supports all functionality required
    // by DAT registration flows.
    const val MIN_REGISTRATION_MWA_VERSION = "292"
  }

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
    val action = if (register) "register" else "unregister"
    val uriBuilder =
        Uri.Builder()
            .scheme("fb-viewapp")
            .authority("stella")
            .appendPath("dat")
            .appendPath("registration")
            .appendQueryParameter("appPackage", packageName)
            .appendQueryParameter("appName", applicationName)
            .appendQueryParameter("action", action)
            .appendQueryParameter("metaAppId", metaAppId)
            .appendQueryParameter("appPublicKeySha", publicKeySha)
            .appendQueryParameter("minMWAVersion", MIN_REGISTRATION_MWA_VERSION)

    // Attestation values are sent only for registration and only as a pair; if either is null,
    // neither is added.
    if (register && attestationSessionId != null && attestationCertChain != null) {
      uriBuilder
          .appendQueryParameter("attestationSessionId", attestationSessionId)
          .appendQueryParameter("attestationCertChain", attestationCertChain)
    }
    // Unlike the attestation and tools parameters, this one is added for both register and
    // unregister.
    if (linkingFlowId != null) {
      uriBuilder.appendQueryParameter("linkingFlowId", linkingFlowId)
    }
    if (register && usesTools) {
      // Only sent during registration
      uriBuilder.appendQueryParameter("toolsEnabled", "true")
    }
    val uri = uriBuilder.build()

    val intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) }
    // resolveActivity with flags 0 returns null when no activity matches the URI, and that is
    // reported as the handling app being absent; the intent is only built here, not launched.
    val metaAIExists = activity.packageManager.resolveActivity(intent, 0) != null
    return if (metaAIExists) {
      DatResult.success(RegistrationData.LaunchIntent(intent))
    } else {
      DatResult.failure(RegistrationError.META_AI_NOT_INSTALLED)
    }
  }
}
