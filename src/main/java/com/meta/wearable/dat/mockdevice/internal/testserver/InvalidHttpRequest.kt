/*
 * Carries an error response for an HTTP request that was rejected.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal class InvalidHttpRequest(
    val response: MockDeviceTestResponse,
) : Exception()
