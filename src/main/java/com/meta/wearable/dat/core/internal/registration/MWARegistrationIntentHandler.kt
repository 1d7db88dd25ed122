package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.IntentCompat
import com.meta.wearable.dat.core.registration.RegistrationRequest
import com.meta.wearable.dat.core.registration.RegistrationRequestError
import com.meta.wearable.dat.core.types.DatResult

/**
 * Handles incoming intents that MWA uses to initiate DAT registration requests.
 *
 * This handler validates the `beginRegistration` extras against the configured MetaAppId, parses
 * them into a [RegistrationRequest], and invokes the supplied callback with it.
 *
 * @property configuredMetaAppId The MetaAppId configured for this app.
 * @property continueRegistrationAction Runs when [RegistrationRequest.continueRegistration] is
 *   called.
 */
class MWARegistrationIntentHandler(
    private val configuredMetaAppId: String,
    private val continueRegistrationAction: (Activity) -> Unit,
) {
  /** Retrieves the cancel callback [PendingIntent] from an MWA-initiated intent. */
  private fun getCancelCallback(intent: Intent): PendingIntent? {
    // Returns null when the extra is missing or is not a PendingIntent.
    return IntentCompat.getParcelableExtra(
        intent,
        "com.meta.wearable.dat.extra.MWA_INITIATED_DAT_CANCEL_CALLBACK",
        PendingIntent::class.java,
    )
  }

  /**
   * Handles the provided intent, which may or may not be a registration request from MWA.
   *
   * @param intent The intent to be processed.
   * @param onRegistrationRequest Invoked if a registration request is staged.
   * @return `true` if the intent carried a valid registration request, `false` if the intent
   *   wasn't a registration request.
   */
  internal fun handleIntent(
      intent: Intent,
      onRegistrationRequest: (RegistrationRequest) -> Unit,
  ): DatResult<Boolean, RegistrationRequestError> {
    val action = intent.getStringExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_ACTION")
    // A missing or different action means the intent is not a registration request: it returns
    // success(false) and leaves the extras untouched.
    if (action != "beginRegistration") {
      return DatResult.success(false)
    }

    // A blank configured id can never match a request, so this is reported as a configuration
    // error before the extras are read.
    if (configuredMetaAppId.isBlank()) {
      return DatResult.failure(RegistrationRequestError.CONFIGURATION_INVALID)
    }

    val requestMetaAppId = intent.getStringExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_META_APP_ID")
    val flowId = intent.getStringExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_FLOW_ID")
    // A missing version defaults to 0, which fails the check below, so only version 1 is accepted.
    val protocolVersion = intent.getIntExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_PROTOCOL_VERSION", 0)
    val cancelCallback = getCancelCallback(intent)
    // All five conditions must hold; any failure returns INVALID_REQUEST and leaves the extras on
    // the intent.
    if (requestMetaAppId.isNullOrBlank() ||
        requestMetaAppId != configuredMetaAppId ||
        flowId.isNullOrBlank() ||
        protocolVersion != 1 ||
        cancelCallback == null) {
      return DatResult.failure(RegistrationRequestError.INVALID_REQUEST)
    }

    val registrationRequest =
        RegistrationRequest(
            flowId = flowId,
            protocolVersion = protocolVersion,
            continueAction = { activity ->
              try {
                // Exceptions from the action become REGISTRATION_FAILED instead of propagating to
                // the caller of continueRegistration.
                continueRegistrationAction.invoke(activity)
                DatResult.success(Unit)
              } catch (error: Exception) {
                DatResult.failure(RegistrationRequestError.REGISTRATION_FAILED, error)
              }
            },
            cancelAction = {
              try {
                // send throws CanceledException if the PendingIntent was cancelled; this is
                // reported as CANCELLATION_FAILED.
                cancelCallback.send()
                DatResult.success(Unit)
              } catch (error: PendingIntent.CanceledException) {
                DatResult.failure(RegistrationRequestError.CANCELLATION_FAILED, error)
              }
            },
        )

    // Consume the flow-initiation extras.
    intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_ACTION")
    intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_META_APP_ID")
    intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_FLOW_ID")
    intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_PROTOCOL_VERSION")
    intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_CANCEL_CALLBACK")
    // The extras are removed before the callback, so handling the same Intent again returns
    // success(false) instead of staging a second request.
    onRegistrationRequest(registrationRequest)
    return DatResult.success(true)
  }
}
