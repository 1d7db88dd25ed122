package com.meta.wearable.acdc.sdk.state

import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the latest BLE and BTC transport events of one device. Each flow replays its latest
 * event and starts at UNCERTAIN_CONNECTION, so a collector that combines it always has a value.
 * An update equal to the current event is not emitted again.
 */
internal class DeviceConnectivityStateMachine(private val address: String) {
  private val bleEventFlow = newEventFlow()
  private val btcEventFlow = newEventFlow()

  fun getBleEventFlow(): MutableSharedFlow<TransportEvent> = bleEventFlow

  fun getBtcEventFlow(): MutableSharedFlow<TransportEvent> = btcEventFlow

  fun updateBLE(event: TransportEvent) {
    update("BLE", bleEventFlow, event)
  }

  fun updateBTC(event: TransportEvent) {
    update("BTC", btcEventFlow, event)
  }

  private fun update(name: String, flow: MutableSharedFlow<TransportEvent>, event: TransportEvent) {
    val previous = flow.replayCache.lastOrNull()
    if (previous != event) {
      ACDCLog.i(TAG, "[$address] $name changed from $previous to $event")
      flow.tryEmit(event)
    }
  }

  private fun newEventFlow(): MutableSharedFlow<TransportEvent> =
      MutableSharedFlow<TransportEvent>(
              replay = 1,
              extraBufferCapacity = 2,
              onBufferOverflow = BufferOverflow.DROP_OLDEST,
          )
          .apply { tryEmit(TransportEvent.UNCERTAIN_CONNECTION) }

  companion object {
    private const val TAG = "DeviceConnectivityStateMachine"
  }
}
