/*
 * Adapts a receiver factory to the AirshipReceiverProvider interface and keeps the factory's
 * scopes in step with the device connection changes that the LinkedAppManager reports. Scopes are
 * keyed by each device's UUID, so lookups and dumps go straight to the factory.
 */
package com.meta.wearable.acdc.sdk.airship

import com.facebook.wearable.airship.api.AirshipReceiver
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.airship.multiscope.api.AirshipReceiverFactory
import java.io.PrintWriter
import java.util.UUID

internal class AirshipReceiverProviderImpl(
    private val acdc: LinkedAppManager,
    private val airshipReceiverFactory: AirshipReceiverFactory,
) : AirshipReceiverProvider {
  // Registers a receiver scope for each connected device and purges it on disconnect.
  private val acdcDeviceMonitorSubscription: Subscription =
      acdc.monitorDevices {
            // Monitoring starts during construction, so the factory gets scope updates from the
            // moment this object exists.
            linkedDevice,
            isDeviceConnected,
        ->
        if (isDeviceConnected) {
          airshipReceiverFactory.registerScope(
              linkedDevice.metadata.deviceUUID,
              linkedDevice.connection,
          )
        } else {
          airshipReceiverFactory.purgeScope(linkedDevice.metadata.deviceUUID)
        }
      }

  /**
   * Scope UUIDs here are the device UUIDs registered by the monitor.
   */
  override fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver =
      airshipReceiverFactory.getReceiverForScope(scopeUUID)

  override fun dump(writer: PrintWriter) {
    airshipReceiverFactory.dump(writer)
  }
}
