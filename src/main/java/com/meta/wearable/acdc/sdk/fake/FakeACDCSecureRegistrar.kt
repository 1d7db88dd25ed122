package com.meta.wearable.acdc.sdk.fake

import com.facebook.wearable.airshield.security.PrivateKey
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription

/**
 * Registrar that stands in for the companion app. Registration and unregistration answer before
 * they return, succeeding or failing as [simulateRegistrationOutcome] last set (success at first).
 * A successful call changes the registered state and tells the state monitors.
 */
class FakeACDCSecureRegistrar : ACDCSecureRegistrar {
  private val lock = Any()
  private var registered = false
  private var nextOutcomeSuccess = true
  private val stateMonitors = mutableListOf<(Boolean) -> Unit>()
  private val appKey: PrivateKey by lazy { PrivateKey.generate() }

  /** Sets whether the following registrations and unregistrations succeed. */
  fun simulateRegistrationOutcome(success: Boolean) {
    synchronized(lock) { nextOutcomeSuccess = success }
  }

  override fun registerLinkableApp(
      registrationCallback: (result: Result<Unit, ACDCRegistrationError>) -> Unit
  ) {
    registrationCallback(answer(registered = true))
  }

  override fun unregisterLinkableApp(
      unregistrationCallback: (result: Result<Unit, ACDCRegistrationError>) -> Unit
  ) {
    unregistrationCallback(answer(registered = false))
  }

  private fun answer(registered: Boolean): Result<Unit, ACDCRegistrationError> {
    val monitors =
        synchronized(lock) {
          if (!nextOutcomeSuccess) {
            ACDCLog.i(TAG, "Simulated failure to set registered=$registered")
            return Result.failure(ACDCRegistrationError.UNKNOWN_ERROR)
          }
          if (this.registered == registered) {
            return Result.success(Unit)
          }
          this.registered = registered
          stateMonitors.toList()
        }
    ACDCLog.i(TAG, "Simulated registered=$registered")
    monitors.forEach { it(registered) }
    return Result.success(Unit)
  }

  /** The callback is told the current state at once, then every change. */
  override fun monitorState(stateCallback: (Boolean) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          stateMonitors.add(stateCallback)
          registered
        }
    stateCallback(current)
    return ConcreteSubscription("stateMonitors") {
      synchronized(lock) { stateMonitors.remove(stateCallback) }
    }
  }

  override fun getOrGenerateKeyHex(): String =
      appKey.recoverPublicKey().serialize().fold("") { hex, byte -> hex + "%02x".format(byte) }

  companion object {
    private const val TAG = "FakeACDCSecureRegistrar"
  }
}
