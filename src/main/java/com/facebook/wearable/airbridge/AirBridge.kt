/*
 * Forwards device connection, pairing, link-state and self stable ID events from Kotlin into
 * native code through one shared instance. getInstance builds that instance lazily with
 * double-checked locking. Construction calls nativeCreate once and keeps the returned handle. Each
 * AirBridgeApi override passes that handle and its own arguments straight to the matching external
 * function, with no checks or state of its own.
 */
package com.facebook.wearable.airbridge

class AirBridge private constructor() : JniHell(), AirBridgeApi {

  companion object {

    // single instance of AirBridge
    @Volatile private var instance: AirBridge? = null

    /** Get a AirBridge instance. */
    fun getInstance(): AirBridge =
        instance
            ?: synchronized(this) {
              // Reading the instance again under the lock means two threads that both saw null on
              // the unlocked check still create only one AirBridge.
              instance
                  ?: AirBridge().also {
                    instance = it
                  }
            }
  }

  /**
   * Set during construction, so nativeCreate runs once per AirBridge; every native call takes this
   * handle as its first argument.
   */
  val nativeHandle: Long = nativeCreate()

  private external fun nativeCreate(): Long

  private external fun nativeOnDeviceConnected(
      handle: Long,
      deviceUUID: String,
      connectionHandle: Long
  )

  private external fun nativeOnDeviceDisconnected(handle: Long, deviceUUID: String)

  private external fun nativeOnDevicePaired(
      handle: Long,
      deviceUUID: String,
      deviceStableId: String,
      deviceType: Int
  )

  private external fun nativeOnDeviceUnpaired(handle: Long, deviceUUID: String)

  private external fun nativeOnLinkStateChanged(handle: Long, deviceUUID: String, linkState: Int)

  private external fun nativeOnSelfStableIdSet(handle: Long, selfStableId: String)

  override fun onDeviceConnected(deviceUUID: String, connectionHandle: Long) {
    nativeOnDeviceConnected(nativeHandle, deviceUUID, connectionHandle)
  }

  override fun onDeviceDisconnected(deviceUUID: String) {
    nativeOnDeviceDisconnected(nativeHandle, deviceUUID)
  }

  override fun onDevicePaired(
      deviceUUID: String,
      deviceStableId: String,
      deviceType: Int
  ) {
    nativeOnDevicePaired(nativeHandle, deviceUUID, deviceStableId, deviceType)
  }

  override fun onDeviceUnpaired(deviceUUID: String) {
    nativeOnDeviceUnpaired(nativeHandle, deviceUUID)
  }

  override fun onLinkStateChanged(deviceUUID: String, linkState: Int) {
    nativeOnLinkStateChanged(nativeHandle, deviceUUID, linkState)
  }

  override fun onSelfStableIdSet(selfStableId: String) {
    nativeOnSelfStableIdSet(nativeHandle, selfStableId)
  }
}
