/*
 * Dispatches typed messages from many remote channels to per-type handlers. Chunked messages are
 * reassembled the same way as on the client side, but with a separate chunk list for each channel.
 * State is keyed by channel.handle and exists only between onConnected and onDisconnected, and
 * messages outside that window are dropped. Handlers are built from registered factories on the
 * first completed message of their type on a channel, reused afterward, and disposed when the
 * channel disconnects.
 */
package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer

class ChunkedServiceHandler(
    private val bufferTypeIds: Set<Int> = emptySet(),
) {
    private val handlerFactories = LinkedHashMap<Int, (RemoteChannel) -> MessageHandler>()
    private val channelStates = LinkedHashMap<Long, ChannelState>()

    var onBufferConflict: ((channel: RemoteChannel, buffered: Int, conflicting: Int) -> Unit)? = null
    var onUnknownMessage: ((channel: RemoteChannel, type: Int, data: ByteBuffer) -> Unit)? = null

    fun handle(typeId: Int, factory: (RemoteChannel) -> MessageHandler) {
        // Registering the same typeId again replaces the earlier factory, while handlers already
        // created stay in use.
        handlerFactories[typeId] = factory
    }

    fun onConnected(channel: RemoteChannel) {
        channelStates[channel.handle] = ChannelState()
    }

    fun onDisconnected(channel: RemoteChannel) {
        // Disposes this channel's handlers in the order they were created.
        channelStates.remove(channel.handle)?.handlers?.forEach { it.value.dispose() }
    }

    fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
        val typeId = buffer.type
        val bytes = buffer.bytes ?: return
        val state = channelStates[channel.handle] ?: return

        if (typeId in bufferTypeIds) {
            if (state.chunks.isNotEmpty() && state.activeBufferType != typeId) {
                state.chunks.clear()
                state.chunkedSize = 0
                onBufferConflict?.invoke(channel, state.activeBufferType, typeId)
            }

            state.activeBufferType = typeId

            val remaining = bytes.remaining()
            val chunk = ByteArray(remaining).also { bytes.get(it) }
            state.chunks.add(chunk)
            state.chunkedSize += remaining
        } else {
            val assembled: ByteBuffer
            if (state.chunks.isNotEmpty()) {
                val remaining = bytes.remaining()
                val chunk = ByteArray(remaining).also { bytes.get(it) }

                val buffer = ByteBuffer.allocateDirect(state.chunkedSize + remaining)
                state.chunks.forEach { buffer.put(it) }
                buffer.put(chunk)
                buffer.flip()

                state.chunks.clear()
                state.chunkedSize = 0
                state.activeBufferType = 0

                assembled = buffer
            } else {
                assembled = bytes
            }

            // Chunk state has already been reset at this point, so an unknown completing type
            // still consumes the pending run.
            val factory = handlerFactories[typeId]
            if (factory == null) {
                onUnknownMessage?.invoke(channel, typeId, assembled)
                return
            }

            // getOrPut calls the factory only once per channel and type.
            val handler = state.handlers.getOrPut(typeId) { factory.invoke(channel) }
            handler.handle(channel, assembled)
        }
    }

    interface MessageHandler {
        fun handle(channel: RemoteChannel, data: ByteBuffer)

        /**
         * Defaults to doing nothing, so handlers that hold no resources need not override it.
         */
        fun dispose() = Unit
    }

    /**
     * Holds one channel's handler cache and open chunk run.
     */
    private class ChannelState {
        val handlers: MutableMap<Int, MessageHandler> = LinkedHashMap()
        val chunks: ArrayList<ByteArray> = ArrayList()
        var activeBufferType = 0
        var chunkedSize = 0
    }
}
