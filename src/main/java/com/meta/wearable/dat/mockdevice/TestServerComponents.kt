/*
 * Bundles the test server with its request router so MockDeviceKit caches, stops and resets them
 * together.
 */
package com.meta.wearable.dat.mockdevice

import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestRouter
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestServer

internal class TestServerComponents(
    val router: MockDeviceTestRouter,
    val server: MockDeviceTestServer,
)
