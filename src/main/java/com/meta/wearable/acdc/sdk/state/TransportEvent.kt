package com.meta.wearable.acdc.sdk.state

/** Connection state events for specific devices - What happened to a specific connection */
internal enum class TransportEvent {
  // Connection state is uncertain
  UNCERTAIN_CONNECTION,
  // Event is disconnected
  DISCONNECTED,
  // Connected
  CONNECTED,
}
