package com.facebook.wearable.airbridge

/** connection functionality that is exposed by the AirBridge binary. */
interface AirBridgeApi {
  /**
   * Called when a device connection has been established.
   *
   * @param deviceUUID the UUID of the device
   * @param connectionHandle an opaque handle to the connection
   */
  fun onDeviceConnected(deviceUUID: String, connectionHandle: Long)

  /**
   * Called when a device connection has been lost.
   *
   * @param deviceUUID the UUID of the device
   */
  fun onDeviceDisconnected(deviceUUID: String)

  /**
   * Called when a device is paired.
   *
   * @param deviceUUID the UUID of the device
   * @param deviceStableId the Stable ID of the device
   * @param deviceType the type of the device
   */
  fun onDevicePaired(
      deviceUUID: String,
      deviceStableId: String,
      deviceType: Int,
  )

  /**
   * Called when a device is unpaired.
   *
   * @param deviceUUID UUID of the device that is unpaired
   */
  fun onDeviceUnpaired(deviceUUID: String)

  /**
   * Notify airbridge when the link state of a device changes.
   *
   * @param deviceUUID the UUID of the device
   * @param linkState the State of the Link
   */
  fun onLinkStateChanged(
      deviceUUID: String,
      linkState: Int,
  )

  /**
   * Notify airbridge of the Stable ID for this device.
   *
   * @param selfStableId the stable ID for this device
   */
  fun onSelfStableIdSet(selfStableId: String)
}
