package com.meta.wearable.dat.core.internal.device

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Requests peer build info from linked devices over a DataX channel.
 * This queries the device for its SOC build number via a GetInfo message.
 */
internal class PeerBuildInfoRequester {

  private companion object {
    const val TAG = "DAT:CORE:PeerBuildInfoRequester"
    const val PEER_BUILD_INFO_CHANNEL_ID = 100
  }

  /**
   * Requests the peer build info (SOC build number) from the linked device.
   *
   * @param linkedDevice The accessory device from acdc sdk
   * @param deviceIdentifier The device identifier
   * @param timeout How long to wait for a response
   * @return The SOC build number string if successful, error otherwise
   */
  suspend fun requestFirmwareVersion(
      linkedDevice: LinkedDevice,
      deviceIdentifier: DeviceIdentifier,
      timeout: Duration = 5.seconds,
  ): DatResult<String, PeerBuildInfoRequestError> {
    // On timeout this yields null, which maps to TIMEOUT, and the cancellation closes the channel
    // through invokeOnCancellation.
    return withTimeoutOrNull(timeout) {
      suspendCancellableCoroutine { continuation ->
        val connection = linkedDevice.connection
        if (connection == null) {
          BLog.w(TAG, "No connection available for device $deviceIdentifier")
          continuation.resume(
              DatResult.failure(PeerBuildInfoRequestError.CONNECTION_NOT_AVAILABLE), null)
          return@suspendCancellableCoroutine
        }

        // Each call opens its own channel on this id. Every path below closes it: a reply, a
        // channel error, a send failure, or cancellation.
        val channel = connection.openChannel(PEER_BUILD_INFO_CHANNEL_ID)

        // Handle cancellation
        continuation.invokeOnCancellation { channel.close() }

        // Set up response handler
        channel.onReceived = { buffer ->
          BLog.d(TAG, "Received peer build info response from $deviceIdentifier: ${buffer.type}")

          try {
            // A null result covers a wrong type, missing bytes or a parse failure, and is reported
            // as INVALID_RESPONSE.
            val peerBuildInfo = parsePeerBuildInfoResponse(buffer)
            if (peerBuildInfo != null) {
              BLog.i(TAG, "Device $deviceIdentifier socBuildNumber: $peerBuildInfo")
              continuation.resume(DatResult.success(peerBuildInfo), null)
            } else {
              BLog.w(TAG, "socBuildNumber is null for $deviceIdentifier")
              continuation.resume(
                  DatResult.failure(PeerBuildInfoRequestError.INVALID_RESPONSE), null)
            }
          } catch (e: Exception) {
            BLog.e(TAG, "Error processing firmware response for $deviceIdentifier", e)
            continuation.resume(
                DatResult.failure(PeerBuildInfoRequestError.FIRMWARE_REQUEST_FAILED, e), null)
          } finally {
            // One reply ends the exchange, so the channel is closed whatever the parse outcome.
            channel.close()
          }
        }

        // Set up error handler
        channel.onError = { error ->
          BLog.e(TAG, "Error in peer build info channel for $deviceIdentifier", error)
          channel.close()
          continuation.resume(
              DatResult.failure(PeerBuildInfoRequestError.PROTOCOL_ERROR, error), null)
        }

        // Set up closed handler
        channel.onClosed = { BLog.d(TAG, "Peer build info channel closed for $deviceIdentifier") }

        // Send peer build info request
        try {
          val buffer = createGetInfoRequestMessage()
          channel.send(buffer)
          BLog.d(TAG, "Peer build info request sent to $deviceIdentifier")
        } catch (e: ProtocolException) {
          BLog.e(TAG, "Protocol error sending peer build info request to $deviceIdentifier", e)
          channel.close()
          continuation.resume(DatResult.failure(PeerBuildInfoRequestError.PROTOCOL_ERROR, e), null)
        } catch (e: IllegalStateException) {
          BLog.e(TAG, "Invalid state when sending peer build info request to $deviceIdentifier", e)
          channel.close()
          continuation.resume(DatResult.failure(PeerBuildInfoRequestError.PROTOCOL_ERROR, e), null)
        }
      }
    }
        ?: DatResult.failure(PeerBuildInfoRequestError.TIMEOUT)
  }

  /**
   * Creates a GetInfo request message (type 1). This is an empty message
   * that triggers the device to respond with its device info.
   */
  internal fun createGetInfoRequestMessage(): TypedBuffer {
    // GetInfo carries no payload. A zero-length direct buffer with type 1 is the whole request.
    val emptyBuffer = ByteBuffer.allocateDirect(0)
    return TypedBuffer(1, emptyBuffer)
  }

  /**
   * Parses the protobuf response (type 3) from the device and extracts the SOC build number.
   */
  internal fun parsePeerBuildInfoResponse(buffer: TypedBuffer): String? {
    return try {
      // Verify the response type
      if (buffer.type != 3) {
        // Any type other than 3 is rejected rather than parsed as device info.
        BLog.w(TAG, "Unexpected response type ${buffer.type}, expected 3")
        return null
      }

      val bytes = buffer.bytes
      if (bytes == null) {
        BLog.w(TAG, "Buffer bytes is null")
        return null
      }

      // Either a null result or a thrown exception here ends as null from this method, never as an
      // exception.
      val deviceInfo = PeerBuildInfoProtos.parseDeviceInfo(bytes)
      deviceInfo?.socBuildNumber
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to parse peer build info response", e)
      null
    }
  }
}
