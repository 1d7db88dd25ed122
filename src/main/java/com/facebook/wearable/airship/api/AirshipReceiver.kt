package com.facebook.wearable.airship.api

import java.util.UUID

/**
 * There is no remove method. Disposing the returned lease is the only way shown here to end a
 * delegate or observer registration. Unlike the sender side, dropFile here reports a Boolean.
 */
interface AirshipReceiver {
  /**
   * Specify an entity to which to delegate the decision-making of whether to accept or decline a
   * file transfer and how to write that information.
   *
   * @param delegate Observer of the delegate
   * @param namespace The delegate to register's namespace
   * @return The lease for the delegate's existence
   */
  fun setDelegate(delegate: AirshipDelegate, namespace: String): AirshipLease

  /**
   * Specify an entity to user of the stack. Will not be used to decide whether to accept or decline
   * a file.
   *
   * @param observer Observer of the transferred file
   * @param namespace The registering namespace
   * @return The lease for the observer's existence
   */
  fun addObserver(observer: AirshipObserver, namespace: String): AirshipLease

  /** Change the priority of a given queued transfer */
  fun setPriority(uuid: UUID, priority: Int)

  /** Immediately drop the specified file */
  fun dropFile(uuid: UUID): Boolean
}
