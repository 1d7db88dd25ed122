/*
 * Holds the method, path, content type and raw body of an incoming test request.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

data class MockDeviceTestRequest(
    val method: String,
    val path: String,
    val contentType: String?,
    val body: ByteArray?,
)
