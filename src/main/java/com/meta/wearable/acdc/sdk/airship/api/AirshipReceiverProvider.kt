/*
 * Exposes receiver lookup by scope UUID and a diagnostic dump to a PrintWriter.
 */
package com.meta.wearable.acdc.sdk.airship.api

import com.facebook.wearable.airship.api.AirshipReceiver
import java.io.PrintWriter
import java.util.UUID

public interface AirshipReceiverProvider {
  public fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver

  public fun dump(writer: PrintWriter)
}
