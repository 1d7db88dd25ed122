/*
 * Bundles one sender and one receiver as a single read-only pair.
 */
package com.facebook.wearable.airship.api

interface AirshipCapability {
  val sender: AirshipSender
  val receiver: AirshipReceiver
}
