package com.meta.wearable.dat.camera.photo.internal

import android.util.Log
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice

// Receives metadata for a photo captured via the Capture DWA Service. Communicates over the
// CAPTURE_SERVICE channel (18).
//
// Protocol:
//   Phone → Glass: ENUMERATE_CAPTURES_REQUEST (type 1) — empty payload
//   Glass → Phone: NOTIFY_CAPTURE_REQUEST (type 6) — FlatBuffer with a captures array
//
// The asset IDs are extracted from the raw FlatBuffer and delivered together with the raw bytes
// to the metadata callback.
internal class MetadataReceiver {
  fun setMetadataCallback(callback: ((MetadataPayload) -> Unit)?) {
    metadataCallback = callback
  }

  fun start(device: LinkedDevice) {
    Log.i(TAG, "Starting MetadataReceiver")
    // The lock makes start idempotent: a second call returns here and sends no second
    // ENUMERATE_CAPTURES_REQUEST.
    synchronized(lock) {
      if (channel != null) {
        Log.i(TAG, "MetadataReceiver already started")
        return
      }

      // CAPTURE_SERVICE channel
      val openedChannel = device.connection?.openChannel(18)
      if (openedChannel == null) {
        Log.e(TAG, "No connection available for the CAPTURE_SERVICE channel")
        return
      }

      openedChannel.setOnReceived { buffer -> handleReceivedMessage(buffer) }
      openedChannel.setOnError { error -> Log.e(TAG, "Channel error: $error") }
      openedChannel.setOnClosed {
        Log.i(TAG, "Channel closed")
        // Clearing the channel when the remote side closes lets a later start open a fresh one
        // instead of returning early.
        synchronized(lock) { channel = null }
      }

      channel = openedChannel
    }

    // Send ENUMERATE_CAPTURES_REQUEST to start receiving capture notifications
    sendEnumerateCapturesRequest()
  }

  fun stop() {
    Log.i(TAG, "Stopping MetadataReceiver")
    synchronized(lock) {
      channel?.let { ch ->
        ch.setOnReceived(null)
        ch.setOnError(null)
        ch.setOnClosed(null)
      }
      channel = null
      // With the callback cleared, a notification parsed concurrently is dropped rather than
      // delivered after stop.
      metadataCallback = null
    }
  }

  private fun handleReceivedMessage(buffer: TypedBuffer) {
    when (buffer.type) {
      // NOTIFY_CAPTURE_REQUEST
      6 -> {
        try {
          // A message with no payload is ignored.
          val data = buffer.bytes ?: return
          val bytes = ByteArray(data.remaining())
          data.get(bytes)
          // The copy advances the buffer position, so it is reset to zero afterwards.
          data.rewind()

          val assetIDs = NotifyCaptureReader.extractAssetIDs(bytes)

          if (assetIDs.isEmpty()) {
            Log.w(TAG, "Received capture notification with no asset IDs")
            return
          }

          Log.i(TAG, "Received capture notification with ${assetIDs.size} asset(s)")

          // Deliver the asset IDs together with the raw bytes
          metadataCallback?.invoke(MetadataPayload(assetIDs, bytes))
        } catch (e: Exception) {
          Log.e(TAG, "Failed to parse NOTIFY_CAPTURE_REQUEST", e)
        }
      }
      else -> {
        Log.d(TAG, "Ignoring message type: ${buffer.type}")
      }
    }
  }

  /** Sends an ENUMERATE_CAPTURES_REQUEST to the Capture DWA Service over the CAPTURE_SERVICE channel. */
  private fun sendEnumerateCapturesRequest() {
    val ch: LocalChannel?
    synchronized(lock) { ch = channel }
    try {
      // ENUMERATE_CAPTURES_REQUEST with an empty payload
      ch?.send(TypedBuffer(1))
      Log.i(TAG, "ENUMERATE_CAPTURES_REQUEST sent")
    } catch (e: Exception) {
      Log.e(TAG, "Failed to send ENUMERATE_CAPTURES_REQUEST", e)
    }
  }

  private companion object {
    const val TAG = "DAT:CAPTURE:MetadataReceiver"
  }

  private var channel: LocalChannel? = null
  private val lock = Any()
  @Volatile private var metadataCallback: ((MetadataPayload) -> Unit)? = null
}
