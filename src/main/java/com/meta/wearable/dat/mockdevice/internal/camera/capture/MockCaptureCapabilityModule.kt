/*
 * Builds one MockCaptureCapabilityHandler from its constructor arguments. createHandler returns
 * that same instance on every call, so all callers share its active flag. onDisconnect clears the
 * flag through resetState, and capture requests are then rejected until the handler is activated
 * again.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import java.util.UUID

internal class MockCaptureCapabilityModule(
    deviceUuid: UUID,
    captureConfiguration: CaptureConfigurationProvider,
    mediaManagementService: MediaManagementService?,
    captureFileDelivery: CaptureFileDelivery,
    isPermissionGranted: (String) -> Boolean,
) : CapabilityModule {

  override val capability = Capability.CAPABILITY_CAPTURE

  private val handler: MockCaptureCapabilityHandler =
      MockCaptureCapabilityHandler(
          deviceUuid = deviceUuid,
          captureConfiguration = captureConfiguration,
          mediaManagementService = mediaManagementService,
          captureFileDelivery = captureFileDelivery,
          isPermissionGranted = isPermissionGranted,
      )

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }
}
