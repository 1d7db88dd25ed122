/*
 * Declares the registration contract: a state flow and an error stream for observers, a call that
 * starts a register or unregister request from an activity, and a state setter.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RegistrationManager {
  // MARK: Important APIs
  val registrationState: StateFlow<RegistrationState>
  val registrationErrorStream: Flow<RegistrationError>

  // MARK: Internal APIs
  fun askRegistration(activity: Activity, register: Boolean)

  fun setRegistration(registrationState: RegistrationState, error: RegistrationError? = null)

  // MARK: Debug configuration APIs
  val isDevMode: Boolean
}
