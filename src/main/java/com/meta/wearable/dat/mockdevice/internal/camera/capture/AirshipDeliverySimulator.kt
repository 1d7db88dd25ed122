package com.meta.wearable.dat.mockdevice.internal.camera.capture

import java.util.UUID

/**
 * Test seam that delivers a complete staged file to the [FakeAirshipReceiver] registered for a
 * scope.
 */
public interface AirshipDeliverySimulator {
  /**
   * The shown caller invokes this only after filePath is fully written, with fileSize equal to its
   * length.
   */
  public fun simulateFileDelivery(
      scopeUuid: UUID,
      fileUuid: UUID,
      namespace: String,
      fileName: String,
      fileSize: Long,
      filePath: String,
  )
}
