// Stands in for the native DataX service: registered on a Connection under its id, it is told of
// each channel the peer opens to that id, of what arrives on it and of its end.
package com.facebook.wearable.datax

open class Service(val id: Int) {
  open fun onConnected(channel: RemoteChannel) {}

  open fun onDisconnected(channel: RemoteChannel) {}

  open fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {}

  /** Called when the Connection the service is registered on closes. */
  open fun onUnregister() {}
}
