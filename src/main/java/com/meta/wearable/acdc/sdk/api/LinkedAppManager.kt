package com.meta.wearable.acdc.sdk.api

import java.io.PrintWriter

/** Manages linked apps and the system connection. */
interface LinkedAppManager {

  /** Returns the stable device ID of this device in a hex string. */
  fun getSelfStableId(): String = ""

  /** Starts the Linked App Manager. */
  fun start()

  /** Stops the Linked App Manager. */
  fun stop()

  /**
   * Listens to changes in the state of the linked device.
   *
   * @param deviceCallback invoked when the state of the linked device changes.
   * @return a [Subscription] that removes the listener when disposed
   */
  fun monitorDevices(deviceCallback: (LinkedDevice, Boolean) -> Unit): Subscription

  /**
   * Listens to its own state of the linked app.
   *
   * @param stateCallback invoked when the state of the linked app changes.
   * @return a [Subscription] that removes the listener when disposed
   */
  fun monitorState(stateCallback: (ACDCState) -> Unit): Subscription

  /** Dumps the current ACDC state. */
  fun dump(writer: PrintWriter)
}
