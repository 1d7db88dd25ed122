/*
 * Adapts the MockVoiceInvocationKit API to a VoiceInvocationService, forwarding each call to it
 * and logging the two simulate calls before they are sent.
 */
package com.meta.wearable.dat.mockdevice.internal.voiceinvocations

import com.facebook.debug.log.BLog
import com.meta.wearable.dat.mockdevice.api.voiceinvocations.MockVoiceInvocationKit

class MockVoiceInvocationKitImpl(
    private val voiceInvocationService: VoiceInvocationService,
) : MockVoiceInvocationKit {

  override fun hasConnectedApps(): Boolean {
    return voiceInvocationService.hasConnectedClients()
  }

  /**
   * Returns the service's id string, or null when no client channel is connected and so nothing
   * was sent.
   */
  override fun simulateIncompleteAction(): String? {
    BLog.d(TAG, "Simulating incomplete action")
    return voiceInvocationService.sendIncompleteAction()
  }

  override fun simulateLaunchAppAction(): String? {
    BLog.d(TAG, "Simulating launch app action")
    return voiceInvocationService.sendLaunchAppAction()
  }

  private companion object {
    private const val TAG = "MockVoiceInvocationKitImpl"
  }
}
