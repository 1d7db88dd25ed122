/*
 * Each createSocket call wraps a new socket from the injected ISocketFactory. connect reads the
 * current address and port from the shared flow and fails with reason 1012 on a negative port.
 * Otherwise it connects on the IO dispatcher with a 10-second timeout, and an IOException also
 * maps to 1012. Once connected, buildLink wraps the socket's streams as a WiredLink. write and
 * close act on the socket directly.
 */
package com.meta.wearable.acdc.sdk.socketfactory.tcp

import com.meta.common.monad.railway.Result
import com.meta.connectivity.transport.Link
import com.meta.connectivity.transport.WiredLink
import com.meta.link.core.transport.type.TransportType
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.internal.ISocketFactory
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.socket.GenericSocket
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Makes the sockets of one link tier over TCP, to the address and port that [addressPortFlow]
 * holds when the socket connects. The tier's [transportType] only labels it.
 */
internal class TcpSocketFactory(
    tag: String,
    private val linkState: LinkState,
    private val transportType: TransportType,
    private val bluetoothDeviceAddress: String?,
    private val socketFactory: ISocketFactory,
    private val addressPortFlow: MutableStateFlow<Pair<InetAddress, Int>>,
    private val isWired: Boolean,
) {
  private val TAG = "$tag: TcpSocketFactory-$linkState"

  fun createSocket(): GenericSocket = TcpSocket()

  private inner class TcpSocket : GenericSocket {
    private val socket: Socket = socketFactory.buildSocket()

    override suspend fun connect(): Result<Unit, ACDCReason> {
      // The flow is read once per attempt, so a port that changes during connect does not affect
      // this attempt.
      val (address, port) = addressPortFlow.value
      // A negative port means none has been announced. Returning here also avoids the
      // IllegalArgumentException that InetSocketAddress throws for a port outside 0 to 65535.
      if (port < 0) {
        return Result.failure(
            ACDCReason(
                1012,
                "The $linkState socket has no port to connect to yet.",
                ACDCReasonType.UNSURE,
            ))
      }
      ACDCLog.i(
          TAG,
          "Connecting $transportType (wired=$isWired, device=$bluetoothDeviceAddress) to $address:$port",
      )
      // Socket.connect blocks, so it runs on Dispatchers.IO. A timeout raises
      // SocketTimeoutException, which is an IOException and also maps to reason 1012.
      return withContext(Dispatchers.IO) {
        try {
          socket.connect(InetSocketAddress(address, port), CONNECTION_TIMEOUT_MS)
          Result.success(Unit)
        } catch (e: IOException) {
          ACDCLog.e(TAG, "Connection to $address:$port failed", e)
          Result.failure(
              ACDCReason(
                  1012,
                  "The $linkState socket failed due to an IOException upon initial connection: ${e.message}",
                  ACDCReasonType.UNSURE,
              ))
        }
      }
    }

    // Call this only after connect succeeds, because getInputStream throws on a socket that is not
    // connected. The two sizes set the buffers of the wrapping streams.
    override fun buildLink(readBufferSize: Int, writeBufferSize: Int): Link =
        WiredLink(
            inputStream = BufferedInputStream(socket.getInputStream(), readBufferSize),
            outputStream = BufferedOutputStream(socket.getOutputStream(), writeBufferSize),
        )

    override fun write(bytes: ByteArray) {
      // Writes go straight to the socket's output stream and skip the link's buffered stream. An
      // IOException reaches the caller.
      socket.getOutputStream().write(bytes)
    }

    override fun close() {
      try {
        // A failed close is logged and not rethrown, so teardown can call close without handling
        // errors.
        socket.close()
      } catch (e: IOException) {
        ACDCLog.w(TAG, "Closing the socket failed", e)
      }
    }
  }

  companion object {
    /**
     * The timeout for the initial connect, in milliseconds.
     */
    private const val CONNECTION_TIMEOUT_MS = 10_000
  }
}
