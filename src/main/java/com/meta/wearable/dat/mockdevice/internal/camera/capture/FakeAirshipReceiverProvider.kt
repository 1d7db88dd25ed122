/*
 * Hands out one FakeAirshipReceiver per scope UUID and routes simulated deliveries to the receiver
 * already made for that scope. Receivers are created only on request and are never removed.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.api.AirshipReceiver
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider

import java.io.PrintWriter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

public class FakeAirshipReceiverProvider : AirshipReceiverProvider, AirshipDeliverySimulator {

  /**
   * getOrPut on this ConcurrentHashMap returns the same receiver for a scope once it is stored, so
   * later lookups share its delegate.
   */
  private val receivers = ConcurrentHashMap<UUID, FakeAirshipReceiver>()

  override fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver =
      receivers.getOrPut(scopeUUID) { FakeAirshipReceiver() }

  override fun dump(writer: PrintWriter) {
    writer.println("FakeAirshipReceiverProvider (mock) — ${receivers.size} scope(s)")
  }

  override fun simulateFileDelivery(
      scopeUuid: UUID,
      fileUuid: UUID,
      namespace: String,
      fileName: String,
      fileSize: Long,
      filePath: String,
  ) {
    // A delivery for a scope that never called getReceiverForScope is dropped, because this lookup
    // does not create a receiver.
    val receiver = receivers[scopeUuid] ?: return
    receiver.simulateFileDelivery(
        fileInfo = AirshipFileInfo(fileUuid, namespace, fileName, fileSize),
        filePath = filePath,
    )
  }
}
