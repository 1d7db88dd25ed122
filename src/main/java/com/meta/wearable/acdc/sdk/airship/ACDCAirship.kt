/*
 * Lazily builds one process-wide AirshipReceiverProvider, wiring the given device manager to a
 * receiver factory made from the context and logger.
 */
package com.meta.wearable.acdc.sdk.airship

import android.content.Context
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import com.meta.wearable.airship.multiscope.AirshipReceiverFactoryImpl

public class ACDCAirship {
  public companion object {
    private lateinit var airshipReceiverProvider: AirshipReceiverProvider
    /**
     * Guards the initialization check so that concurrent first calls create only one provider.
     */
    private val instanceCreationLock: Any = Any()

    public fun getInstance(
        context: Context,
        acdc: LinkedAppManager,
        logger: ARCFileTransferLogger,
    ): AirshipReceiverProvider = synchronized(instanceCreationLock) {
      // Later calls skip this branch and return the first provider, ignoring their arguments.
      if (!this::airshipReceiverProvider.isInitialized) {
        airshipReceiverProvider = AirshipReceiverProviderImpl(
          acdc,
          AirshipReceiverFactoryImpl(context, logger),
        )
      }
      airshipReceiverProvider
    }
  }
}
