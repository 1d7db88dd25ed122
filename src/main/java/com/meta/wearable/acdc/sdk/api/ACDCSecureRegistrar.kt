/*
 * Declares callback-based registration and unregistration of a linkable app, each reporting a
 * Result<Unit, ACDCRegistrationError>, plus a Boolean state watch returning a Subscription and a
 * hex key getter.
 */
package com.meta.wearable.acdc.sdk.api

import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.common.ACDCRegistrationError

interface ACDCSecureRegistrar {
  fun registerLinkableApp(
      registrationCallback: (result: Result<Unit, ACDCRegistrationError>) -> Unit
  )

  fun unregisterLinkableApp(
      unregistrationCallback: (result: Result<Unit, ACDCRegistrationError>) -> Unit
  )

  fun monitorState(stateCallback: (Boolean) -> Unit): Subscription

  fun getOrGenerateKeyHex(): String
}
