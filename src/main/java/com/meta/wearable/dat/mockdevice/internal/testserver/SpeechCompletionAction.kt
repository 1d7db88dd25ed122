/*
 * Calls simulateCompletion on the glasses' speech service, as a reusable glasses action.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal object SpeechCompletionAction : (MockGlasses) -> Unit {
  override fun invoke(glasses: MockGlasses) {
    glasses.services.speech.simulateCompletion()
  }
}
