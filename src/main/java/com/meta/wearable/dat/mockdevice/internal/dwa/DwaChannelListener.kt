package com.meta.wearable.dat.mockdevice.internal.dwa

import com.facebook.wearable.datax.RemoteChannel

/**
 * Callback for DWA channel lifecycle events. Implement this to react when the host app connects or
 * disconnects so you can start or stop using the channel.
 */
internal interface DwaChannelListener {
  /** Called when the DWA channel has been created and is ready for use. */
  fun onChannelConnected(channel: RemoteChannel)

  /** Called when the DWA channel has been disconnected. */
  fun onChannelDisconnected(channel: RemoteChannel)
}
