/*
 * Passes every LinkedAppManager call to the real manager and, when a fake is attached, passes
 * device monitoring, start and stop to the fake too. A device monitor is registered with both
 * managers under one random UUID. One Subscription removes both registrations. A lock wraps the
 * caller's callback, so calls from the two sources never overlap. At construction the object
 * registers itself for dumps, which go only to the real manager.
 */
package com.meta.wearable.acdc.sdk

import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedAppManager
import com.meta.wearable.acdc.sdk.provider.ACDCDumper
import com.meta.wearable.acdc.sdk.provider.ACDCDumperRegistry
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.io.PrintWriter
import java.util.UUID

/**
 * Forwards calls to the real [LinkedAppManager] and, when present, to a fake one.
 */
class LinkedAppManagerMux(
    private val realAcdc: LinkedAppManager,
) : LinkedAppManager, ACDCDumper {
  /**
   * While this is null, monitoring, start and stop reach realAcdc only.
   */
  private var fakeAcdc: FakeLinkedAppManager? = null

  /**
   * Keyed by the mux subscription ID. Each entry holds the real subscription, which may be null,
   * together with the wrapped callback.
   */
  private val realDeviceMonitors =
      mutableMapOf<UUID, Pair<Subscription?, (LinkedDevice, Boolean) -> Unit>>()
  private val fakeDeviceMonitors = mutableMapOf<UUID, Subscription>()

  /**
   * Protects both monitor maps during registration and disposal.
   */
  private val deviceMonitorLock = Any()
  // Serializes device callbacks coming from the real and fake managers
  private val deviceCallbackLock = Any()

  init {
    ACDCDumperRegistry.register(this)
  }

  override fun dump(writer: PrintWriter) {
    realAcdc.dump(writer)
  }

  override fun getSelfStableId(): String = realAcdc.getSelfStableId()

  override fun monitorDevices(deviceCallback: (LinkedDevice, Boolean) -> Unit): Subscription
  {
    synchronized(deviceMonitorLock) {
      // Because of this wrapper, a callback from the real manager and one from the fake run one
      // after the other, never at the same time.
      val muxCallback: (LinkedDevice, Boolean) -> Unit = { device, connected ->
        synchronized(deviceCallbackLock) {
          deviceCallback(device, connected)
        }
      }

      val muxSubId = UUID.randomUUID()
      realDeviceMonitors[muxSubId] = realAcdc.monitorDevices(muxCallback) to muxCallback
      // If the fake returns a null subscription, return@apply skips storing it, so only the real
      // entry exists for this ID.
      fakeAcdc?.apply {
        fakeDeviceMonitors[muxSubId] =
            monitorDevices(muxCallback) ?: return@apply
      }

      // Disposal removes the ID from both maps under the lock. A second dispose finds nothing left
      // and does nothing.
      return ConcreteSubscription("realDeviceMonitors") {
        synchronized(deviceMonitorLock) {
          realDeviceMonitors.remove(muxSubId)?.let {
            it.first?.dispose()
          }

          fakeDeviceMonitors.remove(muxSubId)?.dispose()
        }
      }
    }
  }

  override fun monitorState(stateCallback: (ACDCState) -> Unit): Subscription =
      realAcdc.monitorState(stateCallback)

  override fun start() {
    // The fake starts only after the real start returns. If the real start throws, the fake is
    // never started.
    realAcdc.start().let {
      fakeAcdc?.start()
    }
  }

  override fun stop() {
    realAcdc.stop().let {
      fakeAcdc?.stop()
    }
  }}
