/*
 * Creates one ReceiveCoordinatorCallbackMuxer per factory, built from the app's files directory
 * path and the given logger, and hands it to every receiver the factory builds. Registering,
 * purging and dumping scopes are forwarded to that muxer, so every scope of this factory goes
 * through one coordinator.
 */
package com.meta.wearable.airship.multiscope

import android.content.Context
import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.airship.multiscope.ReceiveCoordinatorCallbackMuxer
import com.facebook.wearable.datax.Connection
import com.meta.wearable.airship.MultiScopeAirshipReceiverImpl
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import com.meta.wearable.airship.multiscope.api.AirshipReceiverFactory
import java.io.PrintWriter
import java.util.UUID

class AirshipReceiverFactoryImpl(context: Context, logger: ARCFileTransferLogger) :
    AirshipReceiverFactory {
  private val receiverCoordinatorCallbackMuxer =
      ReceiveCoordinatorCallbackMuxer(context.filesDir.absolutePath, logger)

  override fun dump(writer: PrintWriter) {
    receiverCoordinatorCallbackMuxer.dump(writer)
  }

  override fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver {
    // Returns a new wrapper on each call that holds only the scope UUID and the shared muxer; this
    // call does not register the scope.
    return MultiScopeAirshipReceiverImpl(scopeUUID, receiverCoordinatorCallbackMuxer)
  }

  override fun purgeScope(scopeUUID: UUID) {
    receiverCoordinatorCallbackMuxer.purgeScope(scopeUUID)
  }

  override fun registerScope(scopeUUID: UUID, connection: Connection) {
    receiverCoordinatorCallbackMuxer.registerScope(scopeUUID, connection)
  }
}
