/*
 * Turns a pairing error into a bad-request response whose message is "failed to pair device: "
 * followed by the error's description.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError

internal object PairFailureResponder : (MockDeviceKitError, Throwable?) -> MockDeviceTestResponse {
  override fun invoke(error: MockDeviceKitError, e: Throwable?): MockDeviceTestResponse =
      MockDeviceTestResponse.badRequest("failed to pair device: ${error.description}")
}
