/*
 * Callbacks that LazyDataXService forwards to; each one defaults to doing nothing.
 */
package com.facebook.wearable.datax

interface DataXServiceDelegate {
  fun onConnected(channel: RemoteChannel) {}
  fun onDisconnected(channel: RemoteChannel) {}
  fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {}
  fun onUnregister() {}
}
