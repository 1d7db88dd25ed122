package com.meta.wearable.dat.mockdevice.internal.transport

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer

/**
 * Extension functions for safely sending messages on RemoteChannels. These handle the case where
 * the channel may have been disconnected.
 */

/** Safely sends a buffer on the channel, catching any exceptions if the channel is closed. */
fun RemoteChannel.trySend(buffer: TypedBuffer) {
  // Every exception from send is logged and swallowed, so the caller never learns that delivery
  // failed and nothing is retried.
  try {
    send(buffer)
  } catch (e: Exception) {
    BLog.e(TAG, "Failed to send on channel $id (likely closed): ${e.message}")
  }
}

/** Safely sends an error on the channel, catching any exceptions if the channel is closed. */
fun RemoteChannel.trySend(error: Error) {
  try {
    // The same rule applies to errors: a failed send is only logged.
    send(error)
  } catch (e: Exception) {
    BLog.e(TAG, "Failed to send error on channel $id (likely closed): ${e.message}")
  }
}

private const val TAG = "MockDeviceChannel"
