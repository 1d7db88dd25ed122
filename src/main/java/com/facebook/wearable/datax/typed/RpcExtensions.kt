package com.facebook.wearable.datax.typed

import com.facebook.wearable.common.threading.ThreadUtil
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import java.io.Closeable
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Returns a [Flow] representing the RPC response(s). The RPC request is sent once the flow is
 * collected. Be mindful to match the number of requests with the number of `collect` calls and
 * responses.
 *
 * The [Flow] captures [ProtocolException] from the underlying transport and rethrows it upon
 * `collect`.
 */
fun <Request : Any, Response : Any> Connection.queryRpc(
    spec: RpcSpec<Request, Response>
): Flow<Response> = channelFlow {
  ThreadUtil.assertOnNonUiThread()
  var finished = false

  fun deliverResponse(typeId: Int, buffer: ByteBuffer?) {
    if (typeId == spec.responseTypeId) {
      // A null buffer fails checkNotNull, so the flow closes with that exception; trySendBlocking
      // blocks the transport callback while the flow's buffer is full.
      runCatching { spec.deserialize(checkNotNull(buffer)) }.onSuccess { trySendBlocking(it) }.onFailure { close(it) }
    } else {
      close(
          ProtocolException(
              Error.BadType,
              "serviceId=${spec.serviceId}",
          ))
    }
  }

  // With a response buffer type, chunks are reassembled before deliverResponse runs; otherwise
  // each received buffer is delivered as is.
  val typed = spec.responseBufferTypeId?.let { ChunkedClientHandler(setOf(it), ::deliverResponse) }
  val channel = openChannel(spec.serviceId)
  channel.onReceived = { buffer ->
    typed?.onReceived(buffer) ?: deliverResponse(buffer.type, buffer.bytes)
  }
  // An Ok error marks a normal end of responses; setting finished keeps the later onClosed from
  // reporting ServiceLost.
  channel.onError = {
    finished = true
    if (it.error == Error.Ok) {
      close()
    } else {
      close(it)
    }
  }
  // Reaching close without a prior onError means the service went away mid-query, so the flow
  // fails with ServiceLost rather than completing.
  channel.onClosed = {
    if (!finished) {
      close(ProtocolException(Error.ServiceLost, "serviceId=${spec.serviceId}"))
    } else {
      close()
    }
  }
  try {
    channel.sendRequest(spec)
  } catch (e: Throwable) {
    channel.close()
    throw e
  }

  // Runs when the flow closes or the collector cancels, so the channel never outlives collection.
  awaitClose { channel.close() }
}

/** Serializes the spec's request and sends it, in chunks when the spec names a buffer type. */
private fun <Request : Any> LocalChannel.sendRequest(spec: RpcSpec<Request, *>) {
  val requestBytes = spec.serialize(spec.request)
  val requestBufferTypeId = spec.requestBufferTypeId
  if (requestBufferTypeId != null) {
    sendChunked(requestBufferTypeId, spec.requestTypeId, requestBytes)
  } else {
    send(TypedBuffer(spec.requestTypeId, requestBytes))
  }
}

/**
 * Stops observing RPC response(s) upon calling [Closeable.close]. Be mindful to match the number
 * of requests with the number of responses and close calls.
 */
fun <Request : Any, Response : Any> Connection.rpc(
    spec: RpcSpec<Request, Response>,
    resultHandler: (Result<Response>) -> Unit
): Closeable {
  val channelRef = AtomicReference<LocalChannel>()
  fun deliverResponse(typeId: Int, buffer: ByteBuffer?) {
    // getAndSet(null) lets only the first of response, error, close or send failure reach
    // resultHandler; every later path finds null and does nothing.
    channelRef.getAndSet(null)?.let { channel ->
      (if (typeId == spec.responseTypeId) runCatching { spec.deserialize(checkNotNull(buffer)) }
      else Result.failure(ProtocolException(Error.BadType, "serviceId=${spec.serviceId}")))
          .let { resultHandler(it) }
      channel.close()
    }
  }

  val typed = spec.responseBufferTypeId?.let { ChunkedClientHandler(setOf(it), ::deliverResponse) }
  val channel = openChannel(spec.serviceId)
  channel.onReceived = { buffer ->
    typed?.onReceived(buffer) ?: deliverResponse(buffer.type, buffer.bytes)
  }
  channel.onError = {
    channelRef.getAndSet(null)?.let { channel ->
      resultHandler(Result.failure(it))
      channel.close()
    }
  }
  channel.onClosed = {
    if (channelRef.getAndSet(null) != null) {
      resultHandler(Result.failure(ProtocolException(Error.ServiceLost, "serviceId=${spec.serviceId}")))
    }
  }
  // Set only after all callbacks are wired and before sending, so a reply that arrives at once can
  // still be delivered.
  channelRef.set(channel)

  try {
    channel.sendRequest(spec)
  } catch (e: ProtocolException) {
    channelRef.getAndSet(null)?.let { channel ->
      resultHandler(Result.failure(e))
      channel.close()
    }
  }

  return channel
}

/**
 * Sends the RPC request on [ioDispatcher] and suspends until the response arrives. If no response
 * arrives within [timeoutMs], the channel is closed and [TimeoutCancellationException] is thrown.
 */
suspend fun <Request : Any, Response : Any> Connection.rpc(
    spec: RpcSpec<Request, Response>,
    ioDispatcher: CoroutineDispatcher,
    timeoutMs: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS),
): Response {
  val deferred = CompletableDeferred<Response>()
  return withContext(ioDispatcher) {
    val rpc = rpc(spec) { it.onSuccess(deferred::complete).onFailure(deferred::completeExceptionally) }
    try {
      withTimeout(timeoutMs) { deferred.await() }
    } catch (e: CancellationException) {
      // Closing stops observing, so a late reply no longer reaches the awaited result.
      rpc.close()
      throw e
    }
  }
}
