package com.meta.wearable.dat.mockdevice.api

/**
 * Configuration for [MockDeviceKitInterface.enable].
 *
 * @param initiallyRegistered Whether the app starts registered with the simulated glasses, so no
 *   registration flow is needed.
 * @param initialPermissionsGranted Whether every permission starts granted; takes effect only
 *   together with [initiallyRegistered].
 */
data class MockDeviceKitConfig(
    val initiallyRegistered: Boolean = false,
    val initialPermissionsGranted: Boolean = false,
)
