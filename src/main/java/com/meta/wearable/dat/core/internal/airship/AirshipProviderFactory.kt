package com.meta.wearable.dat.core.internal.airship

import android.content.Context
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.airship.ACDCAirship
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.airship.analytics.noop.NoOpARCFileTransferLogger
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.util.UUID

/**
 * Creates the Airship receiver provider. All Airship initialization logic is centralized here.
 */
public class AirshipProviderFactory {
  /**
   * Builds the Airship receiver provider. Centralizes all ACDC and Airship initialization concerns.
   *
   * @param context Android context for initialization
   * @return Configured Airship provider
   */
  public fun build(context: Context): AirshipReceiverProvider {
    // ACDC is created with a no-op event logger, so its analytics events are not recorded. It must
    // exist before the Airship provider is built, since that provider is created from it.
    val noOpEventLogger = NoOpACDCEventLogger()
    val acdc = ACDC.getInstance(context, noOpEventLogger)
    // Airship file-transfer logging is likewise a no-op.
    return ACDCAirship.getInstance(context, acdc, NoOpARCFileTransferLogger())
  }

  /**
   * Looks the device up through the global Wearables device manager.
   */
  public fun getDeviceScopeUuid(device: DeviceIdentifier): UUID? {
    return getDeviceScopeUuid(Wearables.deviceManager, device)
  }

  /**
   * Returns null when the device is not linked, has no metadata, or has no UUID.
   */
  internal fun getDeviceScopeUuid(deviceManager: DeviceManager, device: DeviceIdentifier): UUID? =
      deviceManager.getLinkedDevice(device)?.metadata?.deviceUUID
}
