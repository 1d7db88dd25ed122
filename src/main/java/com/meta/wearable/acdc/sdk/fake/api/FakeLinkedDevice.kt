package com.meta.wearable.acdc.sdk.fake.api

import com.facebook.wearable.datax.Connection
import com.meta.wearable.acdc.sdk.api.LinkedDevice

/**
 * Represents a simulated linked device for testing purposes.
 *
 * This interface allows for control over connection behavior and data transfer timing
 * in tests.
 */
interface FakeLinkedDevice : LinkedDevice {

  /** A simulated DataX connection to the wearable device. */
  val simulatedWearableConnection: Connection

  /** Manually advances all internal DataX packet sequences. */
  fun advanceDataXPackets()

  /** Advances only inbound DataX packets from the simulated device. */
  fun advanceInboundDataXPackets()

  /** Advances only outbound DataX packets to the simulated device. */
  fun advanceOutboundDataXPackets()

  /** Simulates high connection. */
  fun simulateHigh(connected: Boolean)

  /** Simulates medium connection. */
  fun simulateMedium(connected: Boolean)

  /** Simulates low connection. */
  fun simulateLow(connected: Boolean)
}
