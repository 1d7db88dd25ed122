/*
 * Wraps a glasses-only action so it can serve as a handler taking glasses and a JSON object.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses
import org.json.JSONObject

internal class GlassesActionHandler(private val action: (MockGlasses) -> Unit) :
    (MockGlasses, JSONObject) -> MockDeviceTestResponse {
  /**
   * The JSON argument is never read; ok() is returned once the action returns.
   */
  override fun invoke(glasses: MockGlasses, unused: JSONObject): MockDeviceTestResponse {
    action(glasses)
    return MockDeviceTestResponse.ok()
  }
}
