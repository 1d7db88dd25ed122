/*
 * Immutable snapshot that the wearables screens render, starting unavailable with no devices and
 * no error; isRegistered holds only for REGISTERED.
 */
package com.fenlavio.capture.wearables

import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.RegistrationState

data class WearablesUiState(
    val registrationState: RegistrationState = RegistrationState.UNAVAILABLE,
    val devices: List<DeviceIdentifier> = emptyList(),
    val recentError: RecentError? = null,
) {
  val isRegistered: Boolean
    get() = registrationState == RegistrationState.REGISTERED
}
