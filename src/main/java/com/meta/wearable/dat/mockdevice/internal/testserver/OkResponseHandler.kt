/*
 * Answers every test request with a plain OK response, whatever the request holds.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal object OkResponseHandler : (MockDeviceTestRequest) -> MockDeviceTestResponse {
  override fun invoke(it: MockDeviceTestRequest): MockDeviceTestResponse =
      MockDeviceTestResponse.ok()
}
