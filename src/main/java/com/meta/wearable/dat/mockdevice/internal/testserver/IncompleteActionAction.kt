/*
 * Runs the voice invocation service's simulateIncompleteAction on the glasses and hands its return
 * value to the router's requestIdResponse to build the reply.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses
import org.json.JSONObject

internal class IncompleteActionAction(private val router: MockDeviceTestRouter) :
    (MockGlasses, JSONObject) -> MockDeviceTestResponse {
  /**
   * The JSON argument is never read.
   */
  override fun invoke(glasses: MockGlasses, unused: JSONObject): MockDeviceTestResponse =
      router.requestIdResponse(glasses.services.voiceInvocation.simulateIncompleteAction())
}
