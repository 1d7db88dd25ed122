package com.meta.wearable.dat.camera.photo.internal

import android.content.Context
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoConfiguration
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.airship.AirshipProviderFactory
import com.meta.wearable.dat.core.internal.airship.AirshipProviderRegistry
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

// Factory for creating photo capture capability instances.
//
// Airship is required: create throws IllegalStateException if no Airship provider is available.
internal class PhotoFactory(
    private val contextProvider: () -> Context = { Wearables.getContext() },
    private val linkedDeviceProvider: (DeviceSession) -> LinkedDevice? = { session ->
      session.device?.let { Wearables.deviceManager.getLinkedDevice(it) }
    },
) : CapabilityFactory<PhotoConfiguration, Photo> {

  override fun create(session: DeviceSession, config: PhotoConfiguration): Photo {
    val device = linkedDeviceProvider(session)
    // This throws IllegalStateException before anything is constructed, so there is nothing to
    // clean up.
    check(device != null) { "Cannot create capture capability: no active device on session" }

    val dataXChannel = session.getOrCreateDwaChannel()
      ?: throw IllegalStateException("No DWA channel available on session")

    // One telemetry instance is shared by the correlator and PhotoImpl.
    val telemetry = PhotoTelemetry()
    val eventCoordinator =
      PhotoEventCoordinator(
        device,
        dataXChannel,
        session.device,
        session.sessionManager,
        config.namespace,
      )
    val metadataReceiver = MetadataReceiver()
    val airshipReceiver = AirshipReceiver()
    val correlator = MediaCorrelator(telemetry)

    // Any failure while getting the Airship provider or receiver, or while building PhotoImpl,
    // tears down the coordinator and Airship receiver created above.
    return try {
      // An override registered in AirshipProviderRegistry takes precedence over the default
      // provider.
      val receiverProvider =
          (AirshipProviderRegistry.getOverride() as? AirshipReceiverProvider)
          ?: AirshipProviderFactory().build(contextProvider())
          ?: error("Airship support is not available in this build configuration")

      // Bind to the session's device UUID so this delegate only receives media from that device.
      val receiver =
          receiverProvider
              .getReceiverForScope(device.metadata.deviceUUID)
              .setDelegate(airshipReceiver, config.namespace)
      // Dispose of the lease when the Airship receiver cleans up
      airshipReceiver.cleanupAction = { receiver.dispose() }
      // PhotoImpl takes over the coordinator, both receivers and the correlator.
      PhotoImpl(
          session,
          eventCoordinator,
          metadataReceiver,
          airshipReceiver,
          correlator,
          config,
          telemetry = telemetry,
      )
    } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
      eventCoordinator.terminate()
      airshipReceiver.stop()
      // The original exception is rethrown after cleanup, so callers still see the real cause.
      throw e
    }
  }
}
