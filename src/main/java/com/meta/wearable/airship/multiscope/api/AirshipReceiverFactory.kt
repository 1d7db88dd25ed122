/*
 * Declares how callers register a scope with a Connection, get a receiver bound to that scope's
 * UUID, purge the scope and dump state.
 */
package com.meta.wearable.airship.multiscope.api

import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.datax.Connection
import java.io.PrintWriter
import java.util.UUID

interface AirshipReceiverFactory {
  fun dump(writer: PrintWriter)

  fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver

  fun purgeScope(scopeUUID: UUID)

  fun registerScope(scopeUUID: UUID, connection: Connection)
}
