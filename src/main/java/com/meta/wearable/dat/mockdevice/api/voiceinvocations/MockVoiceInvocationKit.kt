package com.meta.wearable.dat.mockdevice.api.voiceinvocations

/** Mock kit for simulating voice invocation interactions. */
interface MockVoiceInvocationKit {
  /**
   * Simulates a voice invocation action request with an incomplete action.
   *
   * @return The message ID of the simulated action, or null when no app is connected.
   */
  fun simulateIncompleteAction(): String?

  /**
   * Simulates a voice invocation action request with a LaunchApp action.
   *
   * @return The message ID of the simulated action, or null when no app is connected.
   */
  fun simulateLaunchAppAction(): String?

  /**
   * Returns whether there are connected apps.
   *
   * @return true if at least one app is connected.
   */
  fun hasConnectedApps(): Boolean
}
