/*
 * Binds one scope UUID to the shared ReceiveCoordinatorCallbackMuxer, so several receivers can
 * share one coordinator. Each observer or delegate registration is forwarded with that UUID
 * attached, and the muxer supplies the lease.
 */
package com.meta.wearable.airship

import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipLease
import com.facebook.wearable.airship.api.AirshipObserver
import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.airship.multiscope.ReceiveCoordinatorCallbackMuxer
import java.util.UUID

class MultiScopeAirshipReceiverImpl(
    private val scopeUUID: UUID,
    private val receiverCoordinatorCallbackMuxer: ReceiveCoordinatorCallbackMuxer,
) : AirshipReceiver {

  override fun addObserver(observer: AirshipObserver, namespace: String): AirshipLease {
    return receiverCoordinatorCallbackMuxer.addObserver(scopeUUID, observer, namespace)
  }

  override fun dropFile(uuid: UUID): Boolean {
    // Reports false for every UUID, whatever the file's state.
    return false
  }

  override fun setDelegate(delegate: AirshipDelegate, namespace: String): AirshipLease {
    return receiverCoordinatorCallbackMuxer.setDelegate(scopeUUID, delegate, namespace)
  }

  /**
   * Has an empty body, so the priority is ignored.
   */
  override fun setPriority(uuid: UUID, priority: Int) {
    // Not supported
  }
}
