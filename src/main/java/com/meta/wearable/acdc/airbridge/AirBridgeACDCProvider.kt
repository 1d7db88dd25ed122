/*
 * Keeps AirBridge told of each device the manager reports. A connection reports the UUID as paired
 * the first time it is seen, then as connected, and keeps one link-state subscription for it. A
 * disconnection disposes that subscription and reports the disconnect. pairedDevices lets each
 * pairing and unpairing be reported once per UUID.
 */
package com.meta.wearable.acdc.airbridge

import com.facebook.wearable.airbridge.AirBridge
import com.facebook.wearable.airbridge.AirBridgeApi
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Forwards the devices and link states that a [LinkedAppManager] reports to [AirBridge]. Building
 * it loads AirBridge, so without its native library getInstance throws [UnsatisfiedLinkError].
 */
class AirBridgeACDCProvider
private constructor(linkedAppManager: LinkedAppManager, private val airBridge: AirBridgeApi) {

  companion object {
    @Volatile private var instance: AirBridgeACDCProvider? = null

    /** The first call's manager is the one followed; later calls return the same provider. */
    fun getInstance(linkedAppManager: LinkedAppManager): AirBridgeACDCProvider =
        instance
            ?: synchronized(this) {
              // The instance is read again under the lock, so two racing first calls build only
              // one provider.
              instance
                  ?: AirBridgeACDCProvider(linkedAppManager, AirBridge.getInstance()).also {
                    instance = it
                  }
            }
  }

  // device UUID -> subscription to that device's link state
  private val stateSubscriptions = ConcurrentHashMap<UUID, Subscription>()
  private val pairedDevices = ConcurrentHashMap.newKeySet<UUID>()

  init {
    linkedAppManager.getSelfStableId().takeIf { it.isNotEmpty() }?.let { airBridge.onSelfStableIdSet(it) }
  }

  // Initializers run in declaration order, so the self stable id is sent before this subscription
  // starts.
  private val deviceSubscription: Subscription =
      linkedAppManager.monitorDevices { device, isConnected ->
        val uuid = device.metadata.deviceUUID
        if (isConnected) {
          if (pairedDevices.add(uuid)) {
            airBridge.onDevicePaired(
                uuid.toString(),
                device.metadata.deviceStableId.joinToString("") { "%02x".format(it) },
                device.metadata.deviceType,
            )
          }
          airBridge.onDeviceConnected(uuid.toString(), device.connection?.handle ?: 0L)
          stateSubscriptions.put(
                  uuid,
                  device.monitorState { state, _ ->
                    airBridge.onLinkStateChanged(uuid.toString(), state.ordinal)
                    if (state == LinkState.REMOVED && pairedDevices.remove(uuid)) {
                      airBridge.onDeviceUnpaired(uuid.toString())
                    }
                  },
              )
              ?.dispose()
        } else {
          stateSubscriptions.remove(uuid)?.dispose()
          airBridge.onDeviceDisconnected(uuid.toString())
        }
      }
}
