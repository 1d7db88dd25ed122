/*
 * Wraps a Bluetooth socket that a factory builds for this session UUID and runs the connect, retry
 * and shutdown cycle around it. connect makes one attempt and then up to two retries, and each
 * attempt gets a new socket from the factory. Each attempt runs a timer that closes the socket if
 * it is still connecting when the time runs out. close sets a disposed flag, which blocks later
 * connects and stops pending retries. buildLink and write always act on the socket from the most
 * recent attempt.
 */
package com.meta.wearable.acdc.sdk.socket.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothSocket
import com.meta.common.monad.railway.Result
import com.meta.connectivity.transport.Link
import com.meta.connectivity.transport.StreamLink
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.auth.closeSafely
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.socket.GenericSocket
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A delegate for a [BluetoothSocket] */
class BluetoothSocketWrapper(
    private val coroutineScope: CoroutineScope,
    private val bluetoothSocketFactory: (UUID) -> Result<BluetoothSocket, ACDCReason>,
    internal val session: UUID,
    private val targetLinkState: LinkState,
    private val gatt: BluetoothGatt? = null,
) : GenericSocket {
  /**
   * Socket from the latest successful factory call; it stays null until the first one and is
   * swapped on each retry.
   */
  private var currentBluetoothSocket: BluetoothSocket? = null
  /**
   * Set only by close and never cleared, so the wrapper cannot be reused after it is closed.
   */
  private val disposed = AtomicBoolean(false)

  private suspend fun connectAttempt(): Result<Unit, ACDCReason> {
    // Closes the previous attempt's socket before a new one takes its place, so retries do not
    // leave old sockets open.
    currentBluetoothSocket?.closeSafely()
    return bluetoothSocketFactory(session).thenSuspending { bluetoothSocket ->
      currentBluetoothSocket = bluetoothSocket

      // Initial connection timeout job
      val timeoutJob =
          coroutineScope.launch {
            // Closing the socket from another coroutine aborts the blocking connect() call, which
            // then ends in the IOException branch.
            delay(BluetoothSocketWrapperConst.CONNECTION_TIMEOUT_MS)
            bluetoothSocket.closeSafely()
          }
      try {
        bluetoothSocket.connect()
        // Stopping the timer before the isConnected check keeps it from closing a socket that has
        // just connected.
        timeoutJob.cancelAndJoin()
        if (!bluetoothSocket.isConnected) {
          val connectionTimeoutMs = BluetoothSocketWrapperConst.CONNECTION_TIMEOUT_MS
          ACDCLog.e(TAG, "[session=$session] Connection timed out after $connectionTimeoutMs milliseconds")
          return@thenSuspending Result.failure(
              ACDCReason(
                  1042,
                  "The $targetLinkState socket initial connection timed out after $connectionTimeoutMs milliseconds.",
                  ACDCReasonType.UNSURE))
        }
        return@thenSuspending Result.success(Unit)
      } catch (ioException: IOException) {
        ACDCLog.e(TAG, "[session=$session] Initial connection failed", ioException)
        return@thenSuspending Result.failure(
            ACDCReason(
                1012,
                """
                The $targetLinkState socket failed due to an IOException upon initial connection.
                This is usually normal. This means the connection is not available to the device
                such as being too far away, offline, or this $targetLinkState is not running on the
                device: ${ioException.message}"))
                """
                    .trimIndent(),
                ACDCReasonType.UNSURE))
      } finally {
        // Runs on every exit path; cancelAndJoin waits until the timer coroutine has fully ended.
        timeoutJob.cancelAndJoin()
      }
    }
  }

  override suspend fun connect(): Result<Unit, ACDCReason> {
    // A closed wrapper fails with 1037 and never calls the factory.
    if (disposed.get()) {
      return Result.failure(
          ACDCReason(
              1037,
              """
                The $targetLinkState socket failed because it has been closed before a connection
                attempt. From this point, bluetoothSocket.connect() will not work. This error
                likely indicates that a bluetooth socket is being held for longer than its
                intended lifecycle.
                """
                  .trimIndent(),
              ACDCReasonType.REGRETTABLE_ERROR))
    }

    var attemptResult = connectAttempt()
    var attemptCount = 0
    // Allows three attempts at most; the retry waits grow linearly, so they are 4000 ms and then
    // 8000 ms.
    while (attemptCount < BluetoothSocketWrapperConst.CONNECTION_RETRY_COUNT &&
        !attemptResult.isSuccess) {
      attemptCount++
      val retryDelayMs = BluetoothSocketWrapperConst.CONNECTION_RETRY_DELAY_MS * attemptCount.toLong()
      ACDCLog.i(
          TAG,
          "[session=$session] Connection attempt failed. Retrying, attempt=$attemptCount, delay=$retryDelayMs",
      )
      delay(retryDelayMs)
      // If close ran during the wait, retrying stops and the last failure is returned.
      if (disposed.get()) break
      attemptResult = connectAttempt()
    }
    return attemptResult
  }

  /**
   * Throws IllegalStateException when no socket exists yet or StreamLink cannot build from it.
   */
  override fun buildLink(readBufferSize: Int, writeBufferSize: Int): Link {
    val socket = currentBluetoothSocket
    if (socket != null) {
      StreamLink.fromBluetoothSocket(socket, readBufferSize, writeBufferSize)?.let {
        return it
      }
    }
    error("bluetooth socket not available!")
  }

  override fun write(bytes: ByteArray) {
    // Does nothing before a socket exists; stream IOExceptions reach the caller.
    currentBluetoothSocket?.outputStream?.write(bytes)
  }

  override fun close() {
    // The flag is set first so that a connect loop running at the same time sees it after its
    // current delay.
    disposed.set(true)
    currentBluetoothSocket?.closeSafely()
    gatt?.close()
  }

  ///////////////////////////////////////////////////////////////////////////
  // Private
  ///////////////////////////////////////////////////////////////////////////

  private object BluetoothSocketWrapperConst {
    const val CONNECTION_TIMEOUT_MS = 10_000L
    const val CONNECTION_RETRY_COUNT = 2
    const val CONNECTION_RETRY_DELAY_MS = 4_000L
  }

  companion object {
    private const val TAG = "BluetoothSocketWrapper"
  }
}
