package com.meta.wearable.dat.core.internal.registration

import android.content.Intent

/**
 * Success payload of buildRegistrationIntent; IntentLauncherImpl only ever returns LaunchIntent.
 */
internal sealed class RegistrationData {
  // If a launch intent needs to be fired
  data class LaunchIntent(val intent: Intent) : RegistrationData()
  // If the registration is handled without needing to launch an intent
  object AlreadyHandled : RegistrationData()
}
