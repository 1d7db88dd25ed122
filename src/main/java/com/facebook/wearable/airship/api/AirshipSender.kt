package com.facebook.wearable.airship.api

import java.util.UUID

/**
 * The caller supplies the uuid when sending. That same uuid is the key for dropFile, setPriority
 * and setMinLink afterwards. sendFileAtPath collapses the outcome to a Boolean, while
 * sendFileAtPathWithResult keeps the reason, e.g. QUEUE_ERROR. As with the receiver, observers
 * stay registered until their lease is disposed. activeLink is mutable at runtime.
 */
interface AirshipSender {
  /**
   * Drop a file from the send queue.
   *
   * @param uuid The uuid of the file to drop
   */
  fun dropFile(uuid: UUID)

  /**
   * Send a file at the specified path through AirShip.
   *
   * @param path Local path of the file to send through AirShip
   * @param namespace Namespace from which to send the file with metadata
   * @param name Destination name of the file
   * @param priority Priority of the file
   * @param minLink Minimum Link that the file should be sent over
   * @param sendStyle Should file be modified in place, or moved to a temporary cache location
   * @return true if the file was successfully added to the queue, false otherwise
   */
  fun sendFileAtPath(
      path: String,
      uuid: UUID,
      namespace: String,
      name: String,
      priority: Int,
      minLink: AirshipLinkType,
      sendStyle: AirshipSendStyle
  ): Boolean

  /**
   * Send a file at the specified path through AirShip with explicit result code.
   *
   * @param path Local path of the file to send through AirShip
   * @param namespace Namespace from which to send the file with metadata
   * @param name Destination name of the file
   * @param priority Priority of the file
   * @param minLink Minimum Link that the file should be sent over
   * @param sendStyle Should file be modified in place, or moved to a temporary cache location
   * @return AirshipSendResult indicating success or failure details
   */
  fun sendFileAtPathWithResult(
      path: String,
      uuid: UUID,
      namespace: String,
      name: String,
      priority: Int,
      minLink: AirshipLinkType,
      sendStyle: AirshipSendStyle
  ): AirshipSendResult

  /** Specify an entity to user of the stack. */
  fun addObserver(observer: AirshipObserver, namespace: String): AirshipLease

  /**
   * List files in queue and in-transfer.
   *
   * @param namespace Only return files in the queue under the specified namespace
   * @param firstN Limit the return to the first N files
   * @return List of [AirshipFileInfo] that are queued
   */
  fun listFiles(namespace: String, firstN: Int = 0): List<AirshipFileInfo>

  /** Change the priority of a given queued transfer */
  fun setPriority(uuid: UUID, priority: Int)

  /** Change the min link type of a given queued transfer */
  fun setMinLink(uuid: UUID, link: AirshipLinkType)

  /** The current minimum link preference. */
  var activeLink: AirshipLinkType
}
