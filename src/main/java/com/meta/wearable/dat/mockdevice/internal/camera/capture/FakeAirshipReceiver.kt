/*
 * Stands in for an Airship receiver for one scope. It keeps only the last delegate given to
 * setDelegate, and simulateFileDelivery replays a whole transfer to that delegate in one call.
 * Leases, observers, drops and priorities are accepted but have no effect. A delegate must be set
 * before delivery, or the file is ignored without any log.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.api.AirshipLease
import com.facebook.wearable.airship.api.AirshipObserver
import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.airship.api.NoOpAirshipLease

import java.util.UUID

/**
 * One per in-process scope (registered via
 * [FakeAirshipReceiverProvider.getReceiverForScope]).
 */
public class FakeAirshipReceiver : AirshipReceiver {

  /**
   * Volatile so that a delegate set on one thread is seen by a delivery on another. Each
   * setDelegate call replaces the previous delegate, whatever namespace it names.
   */
  @Volatile private var delegate: AirshipDelegate? = null

  override fun setDelegate(delegate: AirshipDelegate, namespace: String): AirshipLease {
    this.delegate = delegate
    return NoOpAirshipLease
  }

  override fun addObserver(observer: AirshipObserver, namespace: String): AirshipLease {
    return NoOpAirshipLease
  }

  /** No-op for the fake. */
  override fun dropFile(uuid: UUID): Boolean = false

  /** No-op for the fake. */
  override fun setPriority(uuid: UUID, priority: Int) {
    // no-op
  }

  public fun simulateFileDelivery(fileInfo: AirshipFileInfo, filePath: String) {
    // The field is read once into a local, so the whole sequence below talks to one delegate even
    // if setDelegate runs meanwhile.
    val delegate = this.delegate ?: return
    // If the delegate rejects the file, none of the callbacks below run.
    if (!delegate.shouldAccept(fileInfo)) return

    delegate.onStarted(fileInfo)
    // Progress is reported as complete at once, for example 2048 of 2048 bytes, because the file
    // is already staged at filePath.
    delegate.onProgress(fileInfo, fileInfo.size) // immediate full progress
    delegate.onComplete(fileInfo)
    delegate.acceptCompletedTransfer(fileInfo, filePath)
  }
}
